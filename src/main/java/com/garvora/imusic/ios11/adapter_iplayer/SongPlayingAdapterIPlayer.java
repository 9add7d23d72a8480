/*
 * Backs the reorderable now-playing queue. Moves and dismissals edit items in place, and this is
 * the same list object the constructor received, so the caller sees each change; OnMoveSuccess is
 * told afterwards. Pressing a row's drag handle starts a drag through OnStartDragListenerIPlayer,
 * and each bound holder is given the OnDragSuccess callback. Tapping a row sends the song with
 * TYPE_NOT_CHANGE_SONG to the click callback, along with items as the queue.
 */
package com.garvora.imusic.ios11.adapter_iplayer;

import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.activity_iplayer.MainActivityIPlayer;
import com.garvora.imusic.ios11.callback_iplayer.OnClickItemSongRecyclerViewIPlayer;
import com.garvora.imusic.ios11.callback_iplayer.OnStartDragListenerIPlayer;
import com.garvora.imusic.ios11.helper_iplayer.ItemTouchHelperAdapterIPlayer;
import com.garvora.imusic.ios11.model_iplayer.SongIPlayer;
import com.garvora.imusic.ios11.viewholder_iplayer.SongPlayingViewHolderIPlayer;

import java.util.ArrayList;

public class SongPlayingAdapterIPlayer extends RecyclerView.Adapter<SongPlayingViewHolderIPlayer> implements ItemTouchHelperAdapterIPlayer {
    private ArrayList<SongIPlayer> items;
    private OnClickItemSongRecyclerViewIPlayer onClickSongPlay;
    private OnStartDragListenerIPlayer mDragStartListener;
    private OnMoveSuccess onMoveSuccess;
    private SongPlayingViewHolderIPlayer.OnDragSuccess onDragSuccess;

    public void setOnClickSongPlay(OnClickItemSongRecyclerViewIPlayer onClickSongPlay) {
        this.onClickSongPlay = onClickSongPlay;
    }

    /**
     * Must be set before any move or dismiss, because both call it without a null check.
     */
    public void setOnMoveSuccess(OnMoveSuccess onMoveSuccess) {
        this.onMoveSuccess = onMoveSuccess;
    }

    public SongPlayingAdapterIPlayer(OnStartDragListenerIPlayer mDragStartListener, ArrayList<SongIPlayer> items, SongPlayingViewHolderIPlayer.OnDragSuccess onDragSuccess) {
        this.onDragSuccess = onDragSuccess;
        this.items = items;
        this.mDragStartListener = mDragStartListener;
    }

    @Override
    public SongPlayingViewHolderIPlayer onCreateViewHolder(ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_song_add_playlist, parent, false);

        SongPlayingViewHolderIPlayer viewHolder = new SongPlayingViewHolderIPlayer(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final SongPlayingViewHolderIPlayer holder, final int position) {
        final SongIPlayer song = items.get(position);
        holder.setupViewHolder(song);

        holder.getImgDrag().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEventCompat.getActionMasked(event) ==
                        MotionEvent.ACTION_DOWN) {
                    mDragStartListener.onStartDrag(holder);
                }
                // Returning true consumes every event on the handle, so a touch there is not
                // passed on to other handlers.
                return true;
            }
        });

        // Rebinding hands each recycled holder the same shared drag callback.
        holder.setOnDragSuccess(onDragSuccess);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured at bind time, with items itself as the queue.
                // setOnClickSongPlay must have been called before any tap.
                onClickSongPlay.onClickItemSong(song, position, MainActivityIPlayer.TYPE_NOT_CHANGE_SONG, -1, items);
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {

        // Removing and then inserting shifts the rows in between. For example, [A,B,C] moved from
        // 0 to 2 becomes [B,C] after the removal and [B,C,A] after the insert.
        SongIPlayer song = items.remove(fromPosition);
        items.add(toPosition, song);

        // The listener runs after the list already reflects the move, and it receives the original
        // indexes.
        onMoveSuccess.onItemMove(fromPosition, toPosition);
    }

    @Override
    public void onItemDismiss(int position) {
        // Removes by index, because the argument is an int. The listener is then told which
        // position went.
        items.remove(position);

        onMoveSuccess.onRemoveItem(position);

    }

    public interface OnMoveSuccess {
        void onItemMove(int posFrom, int posTo);

        void onRemoveItem(int position);
    }
}
