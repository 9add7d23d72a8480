/*
 * Pairs a song with a date string; both are fixed at construction and exposed only through
 * getters, with the song held by reference.
 */
package com.garvora.imusic.ios11.model_iplayer;

public class RecentlyIPlayer {

    private String date;
    private SongIPlayer song;

    public RecentlyIPlayer(String date, SongIPlayer song) {
        this.date = date;
        this.song = song;
    }

    public String getDate() {
        return date;
    }

    public SongIPlayer getSong() {
        return song;
    }
}
