/*
 * Listener receiving the clicked position for shuffle and play buttons.
 */
package com.garvora.imusic.ios11.callback_iplayer;

public interface OnClickItemPlayShuffleListenerIPlayer {
    void onClickButtonShuffle(int pos);
    void onClickButtonPlay(int pos);
}
