/*
 * Callbacks for a row becoming selected and for that selection clearing.
 */
package com.garvora.imusic.ios11.helper_iplayer;

public interface ItemTouchHelperViewHolderIPlayer {

    void onItemSelected();

    void onItemClear();
}
