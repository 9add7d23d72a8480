/*
 * Wraps one header string, set at construction and only read afterwards.
 */
package com.garvora.imusic.ios11.model_iplayer;

public class HeaderIPlayer {
    private String header;

    public HeaderIPlayer(String header) {
        this.header = header;
    }

    public String getHeader() {
        return header;
    }
}
