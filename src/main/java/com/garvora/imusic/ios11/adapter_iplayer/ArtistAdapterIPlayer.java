/*
 * Shows a list of artists in a RecyclerView and forwards taps and long presses on a row to one
 * OnClickItemArtists listener. The view holder fills each item_artist row from the artist at its
 * position. Each bind also records its position in lastBoundPosition, and onCreateViewHolder logs
 * that value. Taps carry the typeSearch value given at construction, while long presses carry only
 * the artist and position.
 */
package com.garvora.imusic.ios11.adapter_iplayer;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.model_iplayer.ArtistIPlayer;
import com.garvora.imusic.ios11.viewholder_iplayer.ArtistViewHolderIPlayer;

import java.util.ArrayList;

public class ArtistAdapterIPlayer extends RecyclerView.Adapter<ArtistViewHolderIPlayer> {
    //create an arraylist artist
    private ArrayList<ArtistIPlayer> items;

    //create type recyclerview processing artist
    private int typeSearch;

    //position of the last bound item
    int lastBoundPosition;


    /**
     * Public, so callers can assign it directly as well as through the setter. Either way it must
     * be non-null before a row is touched, since both handlers call it unchecked.
     */
    public OnClickItemArtists onClickItemArtists;

    //create an interface for events click
    public interface OnClickItemArtists {
        void onClickItemArtists(ArtistIPlayer artist, int position, int typeSearch);

        void onLongClickItemArtists(ArtistIPlayer artist, int poition);
    }

    //create function set events click
    public void setOnClickItemArtists(OnClickItemArtists onClickItemArtists) {
        this.onClickItemArtists = onClickItemArtists;
    }

    //create function construction from artists list and type recyclerview
    public ArtistAdapterIPlayer(ArrayList<ArtistIPlayer> items, int typeSearch) {
        this.items = items;
        this.typeSearch = typeSearch;
    }

    //create function getItemCount
    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ArtistViewHolderIPlayer onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Logs the last bound position at error level under the debug_user tag. It reads 0 until
        // the first bind, because the field starts at the int default.
        Log.e("debug_user",""+lastBoundPosition);
        View viewArtist = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_artist, parent, false);
        return new ArtistViewHolderIPlayer(viewArtist);
    }

    @Override
    public void onBindViewHolder(@NonNull ArtistViewHolderIPlayer holder, int position) {
        // Overwritten on every bind and read only by the log above. It holds the most recent
        // position bound, not the highest position or a visible one.
        lastBoundPosition = position;
        final ArtistIPlayer artist = items.get(position);
        //handler item artist
        holder.handlerItemView(artist);
        //click item artist
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the artist and position captured at bind, plus the constructor's
                // typeSearch.
                onClickItemArtists.onClickItemArtists(artist, position, typeSearch);
            }
        });
        //long click item artist
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onClickItemArtists.onLongClickItemArtists(artist, position);
                // False leaves the long press unconsumed, so a tap can also follow when the finger
                // lifts.
                return false;
            }
        });
    }

}
