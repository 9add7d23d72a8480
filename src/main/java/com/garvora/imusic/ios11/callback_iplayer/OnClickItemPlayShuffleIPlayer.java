/*
 * Click callback passing an item position for shuffle or play.
 */
package com.garvora.imusic.ios11.callback_iplayer;

public interface OnClickItemPlayShuffleIPlayer {
    void onClickShuffle(int pos);
    void onClickPlay(int pos);
}
