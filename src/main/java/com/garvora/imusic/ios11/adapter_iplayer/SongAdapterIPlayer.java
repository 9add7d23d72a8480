/*
 * Shows songs as item_song rows filled by the view holder. A tap on a row passes the song, its
 * position and the adapter's whole list to one OnClickItemSongRecyclerViewIPlayer listener. The
 * list is the caller's own reference, so the row count and the list handed to the listener are the
 * same object.
 */
package com.garvora.imusic.ios11.adapter_iplayer;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.activity_iplayer.MainActivityIPlayer;
import com.garvora.imusic.ios11.callback_iplayer.OnClickItemSongRecyclerViewIPlayer;
import com.garvora.imusic.ios11.fragment_iplayer.SearchFragmentIPlayer;
import com.garvora.imusic.ios11.model_iplayer.SongIPlayer;
import com.garvora.imusic.ios11.viewholder_iplayer.SongViewHolderIPlayer;

import java.util.ArrayList;

public class SongAdapterIPlayer extends RecyclerView.Adapter<SongViewHolderIPlayer> {
    private ArrayList<SongIPlayer> items;
    /**
     * Must be set through setOnClickSongPlay before any row is tapped, since the click handler
     * calls it unchecked.
     */
    private OnClickItemSongRecyclerViewIPlayer onClickSongPlay;

    //create function set interface
    public void setOnClickSongPlay(OnClickItemSongRecyclerViewIPlayer onClickSongPlay) {
        this.onClickSongPlay = onClickSongPlay;
    }


    //create function construction song arraylist
    public SongAdapterIPlayer(ArrayList<SongIPlayer> items) {
        this.items = items;
    }


    @NonNull
    @Override
    public SongViewHolderIPlayer onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song, parent, false);
        return new SongViewHolderIPlayer(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SongViewHolderIPlayer holder, final int position) {
        // Held final so the anonymous listener can capture it. The song and position stay the ones
        // from this bind until the row is rebound.
        final SongIPlayer song = items.get(position);
        holder.setupViewHolder(song);

        //set events onclick item
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes TYPE_ALL_SONG_PLAYING, TYPE_SEARCH and the full items list, so playback
                // can continue through the list.
                onClickSongPlay.onClickItemSong(song, position, MainActivityIPlayer.TYPE_ALL_SONG_PLAYING, SearchFragmentIPlayer.TYPE_SEARCH, items);
            }
        });

    }

    //create function getItemCount
    @Override
    public int getItemCount() {
        // Read from the same list that each tap hands to the listener.
        return items.size();
    }

}
