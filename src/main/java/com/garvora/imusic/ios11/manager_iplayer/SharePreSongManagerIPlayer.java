/*
 * Keeps the user's playlists in an in-memory list and saves that list as one JSON string in a
 * private preferences file. It also stores integer player settings (bass, reverb, shuffle, repeat,
 * volume and sort choices) in the default shared preferences. A playlist is found by its
 * getDateAdded() string, and the first match wins. Edits change only memory until savePlaylist()
 * writes the whole list, and getArrayPlaylist() reads it back and replaces the held list. One
 * instance is shared through getInstanceFavorite(), so callers that use it see the same list.
 */
package com.garvora.imusic.ios11.manager_iplayer;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garvora.imusic.ios11.model_iplayer.PlaylistSongIPlayer;
import com.garvora.imusic.ios11.model_iplayer.SongIPlayer;
import com.garvora.imusic.ios11.service_iplayer.ServiceMediaIPlayer;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SharePreSongManagerIPlayer {
    public static final String KEY_SHARE_SONG = "SharePreSong";
    public static final String KEY_PLAYLIST = "KeyPlaylist";
    public static final String KEY_JSON_PLAYLIST = "json_data_playlist";
    public static final String KEY_JSON_SONG = "json_data_song";
    private static final String KEY_BASS = "KEY_BASS";
    private static final String KEY_REVERB = "KEY_REVERB";
    private static final String KEY_SHUFFLE = "KEY_SHUFLLE";
    private static final String KEY_REPEAT = "KEY_REPEAT";
    private static final String KEY_VALUE_VOLUME = "KEY_VALUE_VOLUME";
    private static final String KEY_SORT_TITLE_ARTIST = "KEY_SORT_TITLE_ARTIST";
    private static final String KEY_SORT_TITLE_ARTIST_SONG = "KEY_SORT_TITLE_ARTIST_SONG";
    private static final String KEY_SORT_TITLE_DATE_PLAYLIST = "KEY_SORT_TITLE_DATE_PLAYLIST";

    /**
     * Reassigned to the KEY_PLAYLIST preferences file on each save or load; only savePlaylist()
     * and getArrayPlaylist() use it.
     */
    private SharedPreferences pref;

    /**
     * Set by the first getInstanceFavorite() call, so the Context passed then is the one later
     * playlist saves and loads use; later calls ignore their argument.
     */
    public static SharePreSongManagerIPlayer sharePreSong;
    public Context context;
    /**
     * The live playlist list; the getter and setter hand out this same reference, so outside edits
     * land here directly.
     */
    private ArrayList<PlaylistSongIPlayer> arrayStringAddPlaylist;


    public static SharePreSongManagerIPlayer getInstanceFavorite(Context context) {
        if (sharePreSong == null) {
            sharePreSong = new SharePreSongManagerIPlayer(context);
        }
        return sharePreSong;
    }

    public SharePreSongManagerIPlayer(Context context) {
        this.context = context;

        arrayStringAddPlaylist = new ArrayList<>();
    }

    /**
     * Appends without checking for an entry with the same date; with a duplicate date, the lookups
     * below reach only the first of them.
     */
    public void addNamePlayList(PlaylistSongIPlayer playlistSong) {
        arrayStringAddPlaylist.add(playlistSong);
    }

    public ArrayList<PlaylistSongIPlayer> getArrayStringAddPlaylist() {
        return arrayStringAddPlaylist;
    }

    /**
     * Replaces the first playlist whose date string equals date with p; if none matches, nothing
     * changes. Only memory changes until savePlaylist() runs.
     */
    public void editPlaylist(PlaylistSongIPlayer p, String date) {
        for (int i = 0; i < arrayStringAddPlaylist.size(); i++) {
            if (arrayStringAddPlaylist.get(i).getDateAdded().equals(date)) {
                arrayStringAddPlaylist.set(i, p);
                break;
            }
        }

    }

    /**
     * Appends s to the matching playlist's song list and returns that playlist's name; when no
     * date matches it adds nothing and returns the literal "No name".
     */
    public String addSongToPlaylist(SongIPlayer s, String date) {

        for (int i = 0; i < arrayStringAddPlaylist.size(); i++) {
            if (arrayStringAddPlaylist.get(i).getDateAdded().equals(date)) {
                arrayStringAddPlaylist.get(i).getArrayList().add(s);
                return arrayStringAddPlaylist.get(i).getNamePlaylist();
            }
        }
        return "No name";
    }

    /**
     * Returns the held object itself, so changes made to it show up in the list; returns null when
     * no date matches.
     */
    public PlaylistSongIPlayer getPlaylistSong(String date) {

        for (int i = 0; i < arrayStringAddPlaylist.size(); i++) {
            if (arrayStringAddPlaylist.get(i).getDateAdded().equals(date)) {
                return arrayStringAddPlaylist.get(i);
            }
        }
        return null;
    }

    /**
     * Keeps the caller's list reference, so both sides share later changes.
     */
    public void setArrayStringAddPlaylist(ArrayList<PlaylistSongIPlayer> arrayStringAddPlaylist) {
        this.arrayStringAddPlaylist = arrayStringAddPlaylist;
    }

    /**
     * Stops after the first removal; after remove(i) the next element moves into index i, so a
     * continuing loop would skip it.
     */
    public void deleteItemPlaylist(String date) {
        for (int i = 0; i < arrayStringAddPlaylist.size(); i++) {
            if (arrayStringAddPlaylist.get(i).getDateAdded().equals(date)) {
                arrayStringAddPlaylist.remove(i);
                break;
            }
        }
    }

    /**
     * Renames in place; a date with no match changes nothing.
     */
    public void renamePlaylist(String date, String name) {
        for (int i = 0; i < arrayStringAddPlaylist.size(); i++) {
            if (arrayStringAddPlaylist.get(i).getDateAdded().equals(date)) {
                arrayStringAddPlaylist.get(i).setNamePlaylist(name);
                break;
            }
        }
    }

    /**
     * Serialises the whole in-memory list with Gson and writes it under KEY_JSON_PLAYLIST,
     * overwriting the previous JSON; apply() writes to disk in the background.
     */
    public void savePlaylist() {
        Gson gson = new Gson();
        String json = gson.toJson(getArrayStringAddPlaylist());

        pref = context.getSharedPreferences(KEY_PLAYLIST, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(KEY_JSON_PLAYLIST, json); // Storing string

        // Storing list
        editor.apply();
    }

    public ArrayList<PlaylistSongIPlayer> getArrayPlaylist() {
        pref = context.getSharedPreferences(KEY_PLAYLIST, Context.MODE_PRIVATE);
        // A missing key and an empty string are treated alike: both return null and leave the held
        // list as it was, so callers must handle null.
        if (pref.getString(KEY_JSON_PLAYLIST, null) != null && !pref.getString(KEY_JSON_PLAYLIST, null).equals("")) {

            String json = pref.getString(KEY_JSON_PLAYLIST, null);
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // PlaylistSongIPlayer objects for the list.
            Type type = new TypeToken<ArrayList<PlaylistSongIPlayer>>() {
            }.getType();
            // Replaces the held list with the decoded one, so in-memory edits not yet saved are
            // dropped.
            arrayStringAddPlaylist = gson.fromJson(json, type);

            return arrayStringAddPlaylist;
        }
        return null;
    }

    /**
     * The integer settings from here on use the Context passed in and the default shared
     * preferences, not the playlist file, and each getter supplies its own default when the key
     * was never written.
     */
    public void putBass(Context context, int value) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_BASS, value);
        editor.apply();

    }

    public int getBass(Context context) {

        // Returns -1 until a bass value has been stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_BASS,
                -1);

    }

    public void putReverb(Context context, int value) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_REVERB, value);
        editor.apply();

    }

    public int getReverb(Context context) {

        // Returns -1 until a reverb value has been stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_REVERB,
                -1);

    }

    public void putShuffle(Context context, int value) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_SHUFFLE, value);
        editor.apply();

    }

    public int getShuffle(Context context) {

        // Returns ServiceMediaIPlayer.NOT_SHUFFLE until putShuffle() has stored a value.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_SHUFFLE,
                ServiceMediaIPlayer.NOT_SHUFFLE);

    }

    public void putRepeat(Context context, int value) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_REPEAT, value);
        editor.apply();

    }

    public int getRepeat(Context context) {

        // Returns ServiceMediaIPlayer.NOT_REPEAT until putRepeat() has stored a value.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_REPEAT,
                ServiceMediaIPlayer.NOT_REPEAT);

    }

    public void putValueVolume(Context context, int value) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_VALUE_VOLUME, value);
        editor.apply();

    }

    public int getValueVolume(Context context) {

        // Returns 50 until a volume has been stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_VALUE_VOLUME,
                50);

    }

    public void putTitleOrArtistOfAlbum(Context context, int value) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_SORT_TITLE_ARTIST, value);
        editor.apply();

    }

    public int getTitleOrArtistOfAlbum(Context context) {

        // Returns 0 until a sort choice is stored; the song and playlist sort getters below use
        // the same default.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_SORT_TITLE_ARTIST,
                0);

    }

    public void putTitleOrArtistOfSong(Context context, int value) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_SORT_TITLE_ARTIST_SONG, value);
        editor.apply();

    }

    public int getTitleOrArtistOfSong(Context context) {

        return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_SORT_TITLE_ARTIST_SONG,
                0);

    }

    public void putTitleOrDateOfPlaylist(Context context, int value) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_SORT_TITLE_DATE_PLAYLIST, value);
        editor.apply();

    }

    public int getTitleOrDateOfPlaylist(Context context) {

        return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_SORT_TITLE_DATE_PLAYLIST,
                0);

    }
}
