/*
 * Callbacks for removing an item at a position or moving it.
 */
package com.garvora.imusic.ios11.helper_iplayer;

public interface ItemTouchHelperAdapterIPlayer {

    void onItemDismiss(int position);

    void onItemMove(int fromPosition, int toPosition);
}
