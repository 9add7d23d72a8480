/*
 * Lists songs in a dialog where tapping a row toggles its choose flag on the song object itself.
 * The selection therefore lives in the caller's song list, not in the adapter. Binding shows the
 * add image only for chosen songs. After each toggle every row is rebound, and the listener then
 * gets the tapped position.
 */
package com.garvora.imusic.ios11.adapter_iplayer;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.model_iplayer.SongIPlayer;
import com.garvora.imusic.ios11.viewholder_iplayer.SongAddViewHolderIPlayer;

import java.util.ArrayList;

public class SongAddDialogAdapterIPlayer extends RecyclerView.Adapter<SongAddViewHolderIPlayer> {
    private ArrayList<SongIPlayer> items;

    //declare a OnClickItemSongDialog
    private OnClickItemSongDialog onClickItemSongDialog;

    //create a interface
    public interface OnClickItemSongDialog {
        /**
         * Called after the flag has already been flipped and the rows refreshed.
         */
        void onItemSelectedAdd(int position);
    }

    //set interface
    public void setOnClickItemSongDialog(OnClickItemSongDialog onClickItemSongDialog) {
        this.onClickItemSongDialog = onClickItemSongDialog;
    }

    //create a function construction
    public SongAddDialogAdapterIPlayer(ArrayList<SongIPlayer> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public SongAddViewHolderIPlayer onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_song, parent, false);
        return new SongAddViewHolderIPlayer(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SongAddViewHolderIPlayer holder, final int position) {
        final SongIPlayer song = items.get(position);
        holder.setupViewHolder(song);
        // INVISIBLE hides the image but keeps its space, so the row layout does not shift when the
        // selection changes.
        if (song.isChoose()) {
            holder.getImgAdd().setVisibility(View.VISIBLE);
        } else {
            holder.getImgAdd().setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the flag on the shared song: an unchosen song becomes chosen and its image
                // shows after the rebind below, and a second tap clears it.
                if (song.isChoose()) {
                    song.setChoose(false);
                } else {
                    song.setChoose(true);
                }
                // Rebinds all rows so each image matches its flag, and does so before the callback
                // so the listener sees the updated state.
                SongAddDialogAdapterIPlayer.this.notifyDataSetChanged();
                // Only the position is sent; the listener must be set first, and the new flag is
                // on the song at that index.
                onClickItemSongDialog.onItemSelectedAdd(position);
            }
        });

    }

    //create function getItemCount
    @Override
    public int getItemCount() {
        return items.size();
    }


}
