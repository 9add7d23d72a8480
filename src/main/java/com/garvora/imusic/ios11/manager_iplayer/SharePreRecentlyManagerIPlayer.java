/*
 * Keeps a list of recent entries, each carrying a song, oldest first, in memory and stores it as
 * Gson JSON in the KEY_RECENTLY preferences file under KEY_JSON_RECENTLY. getArrayRecently loads
 * the stored list into the shared field. saveRecently adds one entry and saveArrayListRecently
 * persists the list as it stands, and both write the whole list. Any stored entries not yet loaded
 * through getArrayRecently are overwritten by the next save.
 */
package com.garvora.imusic.ios11.manager_iplayer;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garvora.imusic.ios11.AppControllerIPlayer;
import com.garvora.imusic.ios11.model_iplayer.RecentlyIPlayer;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SharePreRecentlyManagerIPlayer {
    private ArrayList<RecentlyIPlayer>arrayList=new ArrayList<>();
    public static SharePreRecentlyManagerIPlayer sharePreSong;
    private SharedPreferences pref;
    public static final String KEY_RECENTLY="KEY_RECENTLY";
    public static final String KEY_JSON_RECENTLY="KEY_JSON_RECENTLY";


    public static SharePreRecentlyManagerIPlayer getInstance(){
        if(sharePreSong==null){
            sharePreSong=new SharePreRecentlyManagerIPlayer();
        }
        return sharePreSong;
    }
    public ArrayList<RecentlyIPlayer> getArrayStringAddRecently(){
        return arrayList;
    }
    public void saveRecently(RecentlyIPlayer recently){
        ArrayList<RecentlyIPlayer> arrayList =getArrayStringAddRecently();
        // Caps the list at eleven. At eleven entries the first (oldest) is dropped before adding,
        // while from ten or fewer the list just grows. Example: eleven entries with the song
        // already present go 11 to 10 to 9, then to 10 after the append.
        if(arrayList.size()>10)
            arrayList.remove(0);
        for(int i=0;i<arrayList.size();i++){
            // Entries match by the song's data path, and only the first match is removed, so a
            // replayed song moves to the end.
            if(recently.getSong().getDataSong().equals(arrayList.get(i).getSong().getDataSong())){
                arrayList.remove(i);
                break;
            }
        }
        arrayList.add(recently);
        String json = new Gson().toJson(getArrayStringAddRecently());
        pref= AppControllerIPlayer.getContext().getSharedPreferences(KEY_RECENTLY, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit=pref.edit();
        edit.putString(KEY_JSON_RECENTLY,json);
        edit.apply();
    }
    /**
     * Writes the current list unchanged, which persists any edits made directly to the live list
     * that getArrayStringAddRecently returns.
     */
    public void saveArrayListRecently(){
        String json = new Gson().toJson(getArrayStringAddRecently());
        pref= AppControllerIPlayer.getContext().getSharedPreferences(KEY_RECENTLY, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit=pref.edit();
        edit.putString(KEY_JSON_RECENTLY,json);
        edit.apply();
    }

    /**
     * Replaces the shared list with the stored one and returns it. When nothing, or an empty
     * string, is stored, it returns null and leaves the in-memory list untouched.
     */
    public ArrayList<RecentlyIPlayer>getArrayRecently(){
        pref=AppControllerIPlayer.getContext().getSharedPreferences(KEY_RECENTLY,Context.MODE_PRIVATE);
        if(pref.getString(KEY_JSON_RECENTLY,null)!=null&&!pref.getString(KEY_JSON_RECENTLY,null).equalsIgnoreCase("")) {
            String json = pref.getString(KEY_JSON_RECENTLY, null);
            Type type = new TypeToken<ArrayList<RecentlyIPlayer>>() {
            }.getType();
            arrayList =new Gson().fromJson(json, type);
            return arrayList;
        }
        return null;
    }
}
