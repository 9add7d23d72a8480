/*
 * Adapts a shared list of library rows to a RecyclerView and reports taps by position. Each row's
 * view comes from item_library, LibraryViewHolderIPlayer fills it, and the row's click listener
 * calls the OnClickItemLibrary set here with the index bound at that time.
 */
package com.garvora.imusic.ios11.adapter_iplayer;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.model_iplayer.LibraryModelIPlayer;
import com.garvora.imusic.ios11.viewholder_iplayer.LibraryViewHolderIPlayer;

import java.util.ArrayList;

/**
 * Shows the library rows; a tap hands its position on.
 */
public class LibraryAdapterIPlayer extends RecyclerView.Adapter<LibraryViewHolderIPlayer> {
    /**
     * Held by reference, so changes the caller makes to this list show only after the caller
     * notifies the adapter.
     */
    private ArrayList<LibraryModelIPlayer> items;
    /**
     * Set it before the first tap, because onClick calls it without a null check.
     */
    private OnClickItemLibrary onClickItemLibrary;

    public interface OnClickItemLibrary {
        void onClickItemLibrary(int position);
    }

    public void setOnClickItemLibrary(OnClickItemLibrary onClickItemLibrary) {
        this.onClickItemLibrary = onClickItemLibrary;
    }

    public LibraryAdapterIPlayer(ArrayList<LibraryModelIPlayer> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public LibraryViewHolderIPlayer onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_library, parent, false);
        return new LibraryViewHolderIPlayer(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LibraryViewHolderIPlayer holder, final int position) {
        // The listener is replaced on each bind, so a recycled view reports the position it was
        // last bound to.
        holder.setUpViewHolder(items.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItemLibrary.onClickItemLibrary(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return items.size();
    }
}
