/*
 * Holds the current play queue as one in-memory song list and mirrors it to a private preferences
 * file as JSON. saveSong() refills the held list and writes it, and getArraySong() reads the JSON
 * back and replaces the held list. Both take the Context from AppControllerIPlayer, so it must be
 * available before either call.
 */
package com.garvora.imusic.ios11.manager_iplayer;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garvora.imusic.ios11.AppControllerIPlayer;
import com.garvora.imusic.ios11.model_iplayer.SongIPlayer;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SharePreSongPlayingManagerIPlayer {
    public static final String KEY_SONG_PLAYING = "KEY_SONG_PLAYING";
    public static final String KEY_JSON_SONG_PLAYING = "KEY_JSON_SONG_PLAYING";

    private SharedPreferences pref;

    public static SharePreSongPlayingManagerIPlayer sharePreSong;
    private ArrayList<SongIPlayer> arrayList;

    public static SharePreSongPlayingManagerIPlayer getInstance() {
        if (sharePreSong == null) {
            sharePreSong = new SharePreSongPlayingManagerIPlayer();
        }
        return sharePreSong;
    }

    public SharePreSongPlayingManagerIPlayer() {
        arrayList = new ArrayList<>();
    }

    public ArrayList<SongIPlayer> getArrayStringSong() {
        return arrayList;
    }

    public void saveSong(ArrayList<SongIPlayer> arrayList) {
        // Copied first, since the given list may be the held one.
        ArrayList<SongIPlayer> songs = new ArrayList<>(arrayList);
        // Refilling with clear() and addAll() keeps the same list object, so callers holding
        // getArrayStringSong()'s result see the new songs.
        this.arrayList.clear();
        this.arrayList.addAll(songs);

        Gson gson = new Gson();
        String json = gson.toJson(getArrayStringSong());

        pref = AppControllerIPlayer.getContext().getSharedPreferences(KEY_SONG_PLAYING, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(KEY_JSON_SONG_PLAYING, json); // Storing string

        // Storing list
        editor.apply();
    }

    public ArrayList<SongIPlayer> getArraySong() {
        pref = AppControllerIPlayer.getContext().getSharedPreferences(KEY_SONG_PLAYING, Context.MODE_PRIVATE);
        // A missing or empty stored value returns null and leaves the current list untouched.
        if (pref.getString(KEY_JSON_SONG_PLAYING, null) != null && !pref.getString(KEY_JSON_SONG_PLAYING, null).equals("")) {

            String json = pref.getString(KEY_JSON_SONG_PLAYING, null);
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<SongIPlayer>>() {
            }.getType();
            // Replaces the held list object, so references handed out earlier no longer follow it.
            arrayList = gson.fromJson(json, type);

            return arrayList;
        }
        return null;
    }
}
