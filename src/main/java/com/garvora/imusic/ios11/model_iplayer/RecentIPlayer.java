/*
 * Wraps one name string, fixed at construction and read-only afterwards.
 */
package com.garvora.imusic.ios11.model_iplayer;

public class RecentIPlayer {
    private String nameRecent;

    public RecentIPlayer(String nameRecent) {
        this.nameRecent = nameRecent;
    }

    public String getNameRecent() {
        return nameRecent;
    }
}
