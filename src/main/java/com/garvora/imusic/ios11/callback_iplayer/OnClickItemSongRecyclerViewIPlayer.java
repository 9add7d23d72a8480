/*
 * Receives taps and long presses on a song item, with position and type codes; taps also pass a
 * song list.
 */
package com.garvora.imusic.ios11.callback_iplayer;

import com.garvora.imusic.ios11.model_iplayer.SongIPlayer;

import java.util.ArrayList;

public interface OnClickItemSongRecyclerViewIPlayer {
    void onClickItemSong(SongIPlayer song, int position, int type, int typeSearch, ArrayList<SongIPlayer> songs);
    void onLongClickItemSong(SongIPlayer song, int position, int type);
}
