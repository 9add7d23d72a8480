/*
 * Filters a caller-supplied song list in the background by a case-insensitive substring match on
 * song name. The matches go to the listener's completed method on the UI thread. The keyword, the
 * source list and the listener all come through the constructor. The source list is only read;
 * matches are collected into a new list.
 */
package com.garvora.imusic.ios11.asynctask_iplayer;

import android.content.Context;
import android.os.AsyncTask;

import com.garvora.imusic.ios11.model_iplayer.SongIPlayer;

import java.util.ArrayList;

public class SearchSongAsyncTaskIPlayer extends AsyncTask<Void, Void, ArrayList<SongIPlayer>> {

    private CharSequence keyWord;
    private ArrayList<SongIPlayer> songs;
    private Context context;
    private OnGetDetailSongListener onGetDetailSongListener;

    public SearchSongAsyncTaskIPlayer(CharSequence keyWord, ArrayList<SongIPlayer> songs, Context context, OnGetDetailSongListener onGetDetailSongListener) {
        this.keyWord = keyWord;
        this.songs = songs;
        this.context = context;
        this.onGetDetailSongListener = onGetDetailSongListener;
    }


    @Override
    protected ArrayList<SongIPlayer> doInBackground(Void... voids) {
        ArrayList<SongIPlayer> searchSong = new ArrayList<>();
        for (int i = 0; i < songs.size(); i++) {
            // Both sides are lowercased, so keyword "love" matches "Endless LOVE"; an empty
            // keyword matches every song.
            if (songs.get(i).getNameSong().toLowerCase().contains(keyWord.toString().toLowerCase())) {
                searchSong.add(songs.get(i));
            }
        }
        return searchSong;
    }

    @Override
    protected void onPostExecute(ArrayList<SongIPlayer> songIPlayers) {
        super.onPostExecute(songIPlayers);
        // With a null listener the result is simply dropped.
        if (onGetDetailSongListener != null) {
            onGetDetailSongListener.completed(songIPlayers);
        }
    }

    public interface OnGetDetailSongListener {
        void completed(ArrayList<SongIPlayer> songs);

        void error(Exception e);
    }
}
