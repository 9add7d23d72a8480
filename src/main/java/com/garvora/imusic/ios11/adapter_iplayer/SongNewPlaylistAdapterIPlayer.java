/*
 * Backs the song list of a playlist being edited, where each row shows a song with a drag handle
 * and a remove button. The adapter never changes items itself: remove taps, moves and dismissals
 * are forwarded to the OnClickItemRemoveListener, which must update the list and notify the
 * adapter. Pressing the handle starts a drag through OnStartDragListenerIPlayer, and onItemMove
 * and onItemDismiss only pass their positions on.
 */
package com.garvora.imusic.ios11.adapter_iplayer;

import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.callback_iplayer.OnStartDragListenerIPlayer;
import com.garvora.imusic.ios11.helper_iplayer.ItemTouchHelperAdapterIPlayer;
import com.garvora.imusic.ios11.model_iplayer.SongIPlayer;
import com.garvora.imusic.ios11.viewholder_iplayer.SongAddPlaylistViewHolderIPlayer;

import java.util.ArrayList;

public class SongNewPlaylistAdapterIPlayer extends RecyclerView.Adapter<SongAddPlaylistViewHolderIPlayer> implements ItemTouchHelperAdapterIPlayer {

    private ArrayList<SongIPlayer> items;
    private OnStartDragListenerIPlayer mDragStartListener;
    private OnClickItemRemoveListener onClickItemRemoveListener;

    /**
     * Must be set before any remove tap, move or dismiss, because each of those paths calls it
     * without a null check.
     */
    public void setOnClickItemRemoveListener(OnClickItemRemoveListener onClickItemRemoveListener) {
        this.onClickItemRemoveListener = onClickItemRemoveListener;
    }

    public SongNewPlaylistAdapterIPlayer(ArrayList<SongIPlayer> items, OnStartDragListenerIPlayer mDragStartListener) {
        this.items = items;
        this.mDragStartListener = mDragStartListener;
    }

    @Override
    public SongAddPlaylistViewHolderIPlayer onCreateViewHolder(ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_song_add_playlist, parent, false);

        SongAddPlaylistViewHolderIPlayer viewHolder = new SongAddPlaylistViewHolderIPlayer(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final SongAddPlaylistViewHolderIPlayer holder, final int position) {
        final SongIPlayer song = items.get(position);
        holder.setupViewHolder(song);

        holder.getImgDrag().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN starts the drag, so the drag begins as soon as the finger
                // touches the handle. Later events of the same gesture are ignored here.
                if (MotionEventCompat.getActionMasked(event) ==
                        MotionEvent.ACTION_DOWN) {
                    mDragStartListener.onStartDrag(holder);
                }

                // Returning false leaves the event unconsumed, so other touch handling on the
                // handle still receives it.
                return false;
            }
        });

        holder.getImgRemove().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition reflects moves and removals made since binding, unlike the
                // captured position. While the holder has no current position it returns
                // RecyclerView.NO_POSITION (-1), which is passed on unchanged.
                onClickItemRemoveListener.onClickRemove(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        onClickItemRemoveListener.onItemMove(fromPosition, toPosition);
    }

    @Override
    public void onItemDismiss(int position) {
        onClickItemRemoveListener.onDismiss(position);
    }

    /**
     * The implementer owns the playlist order. It must apply each remove, move and dismiss to the
     * list the adapter reads, then notify the adapter.
     */
    public interface OnClickItemRemoveListener {
        void onClickRemove(int position);

        void onItemMove(int fromPosition, int toPosition);

        void onDismiss(int position);
    }
}
