/*
 * Callback asked to start dragging the given RecyclerView row holder.
 */
package com.garvora.imusic.ios11.callback_iplayer;

import android.support.v7.widget.RecyclerView;

public interface OnStartDragListenerIPlayer {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
