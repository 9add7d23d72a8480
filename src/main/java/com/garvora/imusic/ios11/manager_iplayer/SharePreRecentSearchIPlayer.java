/*
 * Keeps a newest-first list of recent search entries in memory and mirrors it as Gson JSON in the
 * KEY_RECENT preferences file under KEY_JSON_RECENT. getArrayRecent loads the stored JSON into the
 * shared list, and saveRecently and clearRecent change that list and write all of it back. Because
 * saving writes only what is in memory, getArrayRecent needs to run before saveRecently, or stored
 * entries not yet loaded are overwritten.
 */
package com.garvora.imusic.ios11.manager_iplayer;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garvora.imusic.ios11.AppControllerIPlayer;
import com.garvora.imusic.ios11.model_iplayer.RecentIPlayer;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SharePreRecentSearchIPlayer {

    /**
     * Shared by all callers of getInstance. getArrayStringAddRecent returns this live list, not a
     * copy.
     */
    private ArrayList<RecentIPlayer> arrayList = new ArrayList<>();
    public static SharePreRecentSearchIPlayer sharePreSong;
    private SharedPreferences pref;
    public static final String KEY_RECENT = "KEY_RECENT";
    public static final String KEY_JSON_RECENT = "KEY_JSON_RECENT";


    public static SharePreRecentSearchIPlayer getInstance() {
        if (sharePreSong == null) {
            sharePreSong = new SharePreRecentSearchIPlayer();
        }
        return sharePreSong;
    }

    public ArrayList<RecentIPlayer> getArrayStringAddRecent() {
        return arrayList;
    }

    /**
     * Writes an empty JSON array, so getArrayRecent afterwards returns an empty list rather than
     * null.
     */
    public void clearRecent() {
        getArrayStringAddRecent().clear();
        String json = new Gson().toJson(getArrayStringAddRecent());
        pref = AppControllerIPlayer.getContext().getSharedPreferences(KEY_RECENT, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(KEY_JSON_RECENT, json);
        edit.apply();
    }

    public void saveRecently(RecentIPlayer recent) {
        ArrayList<RecentIPlayer> arrayList = getArrayStringAddRecent();
        // Caps the list at eight. At eight entries the oldest, at the end, is dropped before
        // adding. With eight entries and a name already present, the list goes 8 to 7 to 6, then
        // back to 7 after the insert.
        if (arrayList.size() > 7)
            arrayList.remove(arrayList.size() - 1);
        // Matching is by name only, and only the first match is removed.
        for (int i = 0; i < arrayList.size(); i++) {
            if (recent.getNameRecent().equals(arrayList.get(i).getNameRecent())) {
                arrayList.remove(i);
                break;
            }
        }
        arrayList.add(0, recent);
        String json = new Gson().toJson(getArrayStringAddRecent());
        pref = AppControllerIPlayer.getContext().getSharedPreferences(KEY_RECENT, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(KEY_JSON_RECENT, json);
        edit.apply();

    }

    /**
     * Replaces the in-memory list with the stored one and returns it. When nothing, or an empty
     * string, is stored, it returns null and leaves the in-memory list untouched.
     */
    public ArrayList<RecentIPlayer> getArrayRecent() {
        pref = AppControllerIPlayer.getContext().getSharedPreferences(KEY_RECENT, Context.MODE_PRIVATE);
        if (pref.getString(KEY_JSON_RECENT, null) != null && !pref.getString(KEY_JSON_RECENT, null).equalsIgnoreCase("")) {
            String json = pref.getString(KEY_JSON_RECENT, null);
            Type type = new TypeToken<ArrayList<RecentIPlayer>>() {
            }.getType();
            arrayList = new Gson().fromJson(json, type);
            return arrayList;
        }
        return null;
    }
}
