package com.garvora.imusic.ios11.adapter_iplayer;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.activity_iplayer.MainActivityIPlayer;
import com.garvora.imusic.ios11.callback_iplayer.OnClickItemSongRecyclerViewIPlayer;
import com.garvora.imusic.ios11.model_iplayer.RecentlyIPlayer;
import com.garvora.imusic.ios11.model_iplayer.SongIPlayer;
import com.garvora.imusic.ios11.viewholder_iplayer.RecentlyViewHolderIPlayer;

import java.util.ArrayList;

/**
 * Shows recently played entries; a parallel song list is kept for the click callback.
 */
public class RecentlyAdapterIPlayer extends RecyclerView.Adapter<RecentlyViewHolderIPlayer> {
    //declare arraylist recently
    private ArrayList<RecentlyIPlayer> arrRecently;

    //declare arraylist song
    private ArrayList<SongIPlayer> arrayList;

    //declare a interface
    private OnClickItemSongRecyclerViewIPlayer onClickSongPlay;

    //create function set interface
    public void setOnClickSongPlay(OnClickItemSongRecyclerViewIPlayer onClickSongPlay) {
        this.onClickSongPlay = onClickSongPlay;
    }

    //create function construction
    public RecentlyAdapterIPlayer(ArrayList<RecentlyIPlayer> arrRecently) {
        // Builds arrayList once from the entries, in the same order, so index i in both lists
        // refers to the same song. Later edits to arrRecently do not reach arrayList.
        this.arrRecently = arrRecently;
        arrayList = new ArrayList<>();
        for (int i = 0; i < arrRecently.size(); i++) {
            arrayList.add(arrRecently.get(i).getSong());
        }
    }

    @NonNull
    @Override
    public RecentlyViewHolderIPlayer onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the album row layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album, parent, false);
        return new RecentlyViewHolderIPlayer(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecentlyViewHolderIPlayer holder, final int position) {
        final SongIPlayer song = arrRecently.get(position).getSong();

        //set name song
        holder.getTxtName().setText(song.getNameSong());

        //set name artist
        holder.getTxtArtist().setText(song.getArtistSong());

        // Decodes artwork at 200x200 pixels and shows the error drawable if loading fails.
        Glide.with(holder.itemView.getContext())
                .load(song.getImageSong())
                .error(R.drawable.ic_error_album_iplayer)
                .override(200, 200)
                .into(holder.getImgAlbum());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes TYPE_SONG_RECENTLY and -1, together with the parallel song list.
                onClickSongPlay.onClickItemSong(song, position, MainActivityIPlayer.TYPE_SONG_RECENTLY, -1, arrayList);
            }
        });

    }

    /**
     * Replaces only the list passed to the click callback; rows and their count still come from
     * arrRecently.
     */
    public void updateData(ArrayList<SongIPlayer> songs) {
        arrayList.clear();
        arrayList.addAll(songs);
        notifyDataSetChanged();
    }


    //get size of arraylist album
    @Override
    public int getItemCount() {
        return arrRecently.size();
    }


}
