package com.garvora.imusic.ios11.model_iplayer;

/**
 * One row of the library: its name.
 */
public class LibraryModelIPlayer {
    private String nameLibrary;

    public LibraryModelIPlayer(String nameLibrary) {
        this.nameLibrary = nameLibrary;
    }

    public String getNameLibrary() {
        return nameLibrary;
    }
}
