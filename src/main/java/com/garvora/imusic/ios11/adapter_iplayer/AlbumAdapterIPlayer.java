/*
 * Shows a list of albums in a RecyclerView, inflating one item_album row per entry and letting the
 * view holder fill it from the album at that position. Taps and long presses on a row go to a
 * single OnListenerItemAlbum set through setOnListenerItemAlbum, along with the album and its
 * position. Taps also pass the typeSearch value fixed at construction. The adapter keeps a
 * reference to the caller's list, so the count and the rows follow that list whenever the adapter
 * is refreshed.
 */
package com.garvora.imusic.ios11.adapter_iplayer;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.model_iplayer.AlbumIPlayer;
import com.garvora.imusic.ios11.viewholder_iplayer.AlbumViewHolderIPlayer;

import java.util.ArrayList;

public class AlbumAdapterIPlayer extends RecyclerView.Adapter<AlbumViewHolderIPlayer> {
    //declare arraylist album
    private ArrayList<AlbumIPlayer> arrAlbums;

    /**
     * Fixed at construction and passed unchanged with every tap, but never with long presses.
     */
    private int typeSearch;

    /**
     * Must be set before the first tap or long press, because both handlers call it without a null
     * check.
     */
    private OnListenerItemAlbum onListenerItemAlbum;


    //create an interface for events click
    public interface OnListenerItemAlbum {
        void onClickItemAlbum(AlbumIPlayer album, int position, int typeSearch);

        void onLongClickItemAlbum(AlbumIPlayer album, int position);
    }

    //create function set events click
    public void setOnListenerItemAlbum(OnListenerItemAlbum onListenerItemAlbum) {
        this.onListenerItemAlbum = onListenerItemAlbum;
    }

    //create function construction gets album arraylist
    public AlbumAdapterIPlayer(ArrayList<AlbumIPlayer> arrAlbums, int typeSearch) {
        this.arrAlbums = arrAlbums;
        this.typeSearch = typeSearch;
    }

    //create function getItemCount
    @Override
    public int getItemCount() {
        return arrAlbums.size();
    }

    @NonNull
    @Override
    public AlbumViewHolderIPlayer onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album, parent, false);
        return new AlbumViewHolderIPlayer(view);

    }

    @Override
    public void onBindViewHolder(@NonNull AlbumViewHolderIPlayer holder, int position) {
        AlbumIPlayer album = arrAlbums.get(position);
        holder.setUpViewHolder(album);

        //create listener click item album
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The album and position are the ones captured when this row was bound.
                onListenerItemAlbum.onClickItemAlbum(album, position, typeSearch);
            }
        });

        //create listener long click item album
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onListenerItemAlbum.onLongClickItemAlbum(album, position);
                // Returning false leaves the long press unconsumed, so Android can also deliver
                // the tap to the click listener when the finger lifts.
                return false;
            }
        });


    }


}
