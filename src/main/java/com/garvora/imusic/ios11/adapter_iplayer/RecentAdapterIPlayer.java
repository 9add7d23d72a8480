/*
 * Adapts a shared list of recent searches to a RecyclerView and reports taps by position.
 * RecentViewHolderIPlayer fills each item_recent view, and the click listener attached on bind
 * calls OnListenerRecent with the index from that bind.
 */
package com.garvora.imusic.ios11.adapter_iplayer;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.model_iplayer.RecentIPlayer;
import com.garvora.imusic.ios11.viewholder_iplayer.RecentViewHolderIPlayer;

import java.util.ArrayList;

/**
 * Shows the recent searches; a tap hands its position on.
 */
public class RecentAdapterIPlayer extends RecyclerView.Adapter<RecentViewHolderIPlayer> {
    private ArrayList<RecentIPlayer> items;
    /**
     * Must be set before any row is tapped, as onClick calls it unchecked.
     */
    private OnListenerRecent onListenerRecent;

    public interface OnListenerRecent {
        void onClickRecent(int position);
    }

    public void setOnListenerRecent(OnListenerRecent onListenerRecent) {
        this.onListenerRecent = onListenerRecent;
    }

    public RecentAdapterIPlayer(ArrayList<RecentIPlayer> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecentViewHolderIPlayer onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent, parent, false);
        return new RecentViewHolderIPlayer(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecentViewHolderIPlayer holder, final int position) {
        // Each bind attaches a new click listener holding this bind's position, so a reused view
        // always reports its latest position.
        holder.setUpViewHolder(items.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onListenerRecent.onClickRecent(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Read straight from the shared list, so the count tracks that list's current size.
        return items.size();
    }
}
