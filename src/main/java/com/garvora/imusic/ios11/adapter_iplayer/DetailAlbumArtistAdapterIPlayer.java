package com.garvora.imusic.ios11.adapter_iplayer;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.callback_iplayer.OnClickItemSongRecyclerViewIPlayer;
import com.garvora.imusic.ios11.model_iplayer.SongIPlayer;
import com.garvora.imusic.ios11.viewholder_iplayer.DetailAlbumArtistViewHolder;

import java.util.ArrayList;

/**
 * Lists the songs of an album or artist with a 1-based track number; type is fixed at construction
 * and forwarded with every click.
 */
public class DetailAlbumArtistAdapterIPlayer extends RecyclerView.Adapter<DetailAlbumArtistViewHolder> {

    //declare arraylist songs
    private ArrayList<SongIPlayer> items;

    //declare a variable view
    private View view;

    //declare a interface
    private OnClickItemSongRecyclerViewIPlayer onClickSongPlay;

    //declare a type recyclerview
    private int type;


    //create function set interface
    public void setOnClickSongPlay(OnClickItemSongRecyclerViewIPlayer onClickSongPlay) {
        this.onClickSongPlay = onClickSongPlay;
    }

    //create function construction ArrayList list SongIPlayer and variable type
    public DetailAlbumArtistAdapterIPlayer(ArrayList<SongIPlayer> items, int type) {
        this.items = items;
        this.type = type;

    }

    //create function getItemCount
    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public DetailAlbumArtistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewArtist = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song_detail_album_artist, parent, false);
        return new DetailAlbumArtistViewHolder(viewArtist);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailAlbumArtistViewHolder holder, final int position) {

        //get item song
        final SongIPlayer song = items.get(position);

        //handler view item
        holder.getTxtNameSong().setText(song.getNameSong());

        // Shows the 1-based number, e.g. position 0 displays "1".
        holder.getTxtNumber().setText((position + 1) + "");

        //create event click to item
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over the full list so the receiver can play onward from position; -1 is
                // passed through as given.
                onClickSongPlay.onClickItemSong(song, position, type, -1, items);
            }
        });


        // setOnClickSongPlay must have been called before any click or long click.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onClickSongPlay.onLongClickItemSong(song, position, type);
                // Consumed, so releasing the finger doesn't also play the song.
                return true;
            }
        });
    }
}
