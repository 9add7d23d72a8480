/*
 * Connects ItemTouchHelper to an ItemTouchHelperAdapterIPlayer and to view holders that can show a
 * highlight. Vertical drags become onItemMove calls with adapter positions, and a swipe either way
 * becomes onItemDismiss. When a drag or swipe starts the holder is highlighted, and when it ends
 * the highlight is cleared.
 */
package com.garvora.imusic.ios11.helper_iplayer;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Drags rows up and down and swipes them away, handing both to the adapter. Drags start from
 * the row's handle, so a long press starts none.
 */
public class SimpleItemTouchHelperCallbackIPlayer extends ItemTouchHelper.Callback {

    /**
     * Receives every move and dismiss; this callback changes no list itself.
     */
    private final ItemTouchHelperAdapterIPlayer adapter;

    public SimpleItemTouchHelperCallbackIPlayer(ItemTouchHelperAdapterIPlayer adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        // Drags go only up and down, and swipes go either way along the row.
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Returning true reports the move as done, so ItemTouchHelper keeps the dragged row at the
        // target's place and may call this again as more rows are crossed.
        adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The direction is ignored, so swiping either way removes the row.
        adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The idle state comes with no holder being picked up, so only starts of a drag or swipe
        // highlight a row.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchHelperViewHolderIPlayer) {
            ((ItemTouchHelperViewHolderIPlayer) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Runs once the drag or swipe has ended, and undoes the onItemSelected highlight.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemTouchHelperViewHolderIPlayer) {
            ((ItemTouchHelperViewHolderIPlayer) viewHolder).onItemClear();
        }
    }
}
