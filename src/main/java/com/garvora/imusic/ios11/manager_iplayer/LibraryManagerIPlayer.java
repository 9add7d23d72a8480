/*
 * Builds the fixed list of four library entries, in the order Playlists, Artists, Albums, Songs.
 * Each call returns a new list.
 */
package com.garvora.imusic.ios11.manager_iplayer;

import com.garvora.imusic.ios11.model_iplayer.LibraryModelIPlayer;

import java.util.ArrayList;

public class LibraryManagerIPlayer {

    public ArrayList<LibraryModelIPlayer> getListLibrary() {
        ArrayList<LibraryModelIPlayer> arrayList = new ArrayList<>();
        arrayList.add(new LibraryModelIPlayer("Playlists"));
        arrayList.add(new LibraryModelIPlayer("Artists"));
        arrayList.add(new LibraryModelIPlayer("Albums"));
        arrayList.add(new LibraryModelIPlayer("Songs"));
        return arrayList;
    }

}
