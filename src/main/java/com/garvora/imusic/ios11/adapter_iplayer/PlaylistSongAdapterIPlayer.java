/*
 * Lists playlists, filling each item_playlist row through the view holder. Each row has two touch
 * targets: the row itself and a "more" image. A row tap is routed according to the static
 * PlaylistFragmentIPlayer.type, which is read at the moment of the tap. The more image always
 * calls onClickMorePlaylist. All three callbacks go to one OnClickPlaylistItem, which must be set
 * before any row is touched.
 */
package com.garvora.imusic.ios11.adapter_iplayer;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.fragment_iplayer.PlaylistFragmentIPlayer;
import com.garvora.imusic.ios11.model_iplayer.PlaylistSongIPlayer;
import com.garvora.imusic.ios11.viewholder_iplayer.PlaylistViewHolderIPlayer;

import java.util.ArrayList;

public class PlaylistSongAdapterIPlayer extends RecyclerView.Adapter<PlaylistViewHolderIPlayer> {
    //declare array list item playlist
    private ArrayList<PlaylistSongIPlayer> arrayList;

    //declare a interface
    private OnClickPlaylistItem onClickPlaylistItem;


    //create a interface
    public interface OnClickPlaylistItem {
        void onClickItemPlaylist(PlaylistSongIPlayer playlistSong, int position);

        /**
         * Receives only the entry's dateAdded string, not the entry itself.
         */
        void onClickItemPlaylistSongNull(String dateAdded);

        void onClickMorePlaylist(PlaylistSongIPlayer playlistSong);
    }

    //create a function set interface
    public void setOnClickPlaylistItem(OnClickPlaylistItem onClickPlaylistItem) {
        this.onClickPlaylistItem = onClickPlaylistItem;
    }

    //create function construction item playlist
    public PlaylistSongAdapterIPlayer(ArrayList<PlaylistSongIPlayer> arrayList) {
        this.arrayList = arrayList;
    }

    //create function getItemCount
    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @NonNull
    @Override
    public PlaylistViewHolderIPlayer onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playlist, parent, false);
        return new PlaylistViewHolderIPlayer(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlaylistViewHolderIPlayer holder, final int position) {
        holder.setupViewHolder(arrayList.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The static type is read when tapped, not when bound, so changing it later
                // changes what existing rows do. A value of 1 sends the whole entry and its
                // position, and any other value sends only its dateAdded.
                if (PlaylistFragmentIPlayer.type == 1) {
                    // Looks up the entry again by the position captured at bind, so it gets
                    // whatever the list holds at that index when tapped.
                    onClickPlaylistItem.onClickItemPlaylist(arrayList.get(position), position);
                } else {
                    onClickPlaylistItem.onClickItemPlaylistSongNull(arrayList.get(position).getDateAdded());
                }
            }
        });

        // The more image has its own listener, so tapping it does not also run the row's click
        // handler above.
        holder.getImgMorePlayList().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickPlaylistItem.onClickMorePlaylist(arrayList.get(position));
            }
        });

    }


}
