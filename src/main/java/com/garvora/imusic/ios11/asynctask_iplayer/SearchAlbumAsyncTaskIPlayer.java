/*
 * Filters a caller-supplied album list in the background by a case-insensitive substring match on
 * album name. The matches go to the listener's completed method on the UI thread. The keyword, the
 * source list and the listener all come through the constructor. The source list is only read;
 * matches are collected into a new list.
 */
package com.garvora.imusic.ios11.asynctask_iplayer;

import android.content.Context;
import android.os.AsyncTask;

import com.garvora.imusic.ios11.model_iplayer.AlbumIPlayer;

import java.util.ArrayList;

public class SearchAlbumAsyncTaskIPlayer extends AsyncTask<Void, Void, ArrayList<AlbumIPlayer>> {

    private CharSequence keyWord;
    private ArrayList<AlbumIPlayer> albums;
    private Context context;
    private OnGetDetailSongListener onGetDetailSongListener;

    public SearchAlbumAsyncTaskIPlayer(CharSequence keyWord, ArrayList<AlbumIPlayer> albums, Context context, OnGetDetailSongListener onGetDetailSongListener) {
        this.keyWord = keyWord;
        this.albums = albums;
        this.context = context;
        this.onGetDetailSongListener = onGetDetailSongListener;
    }


    @Override
    protected ArrayList<AlbumIPlayer> doInBackground(Void... voids) {
        ArrayList<AlbumIPlayer> searchAlbum = new ArrayList<>();
        for (int i = 0; i < albums.size(); i++) {
            // Both sides are lowercased, so keyword "rock" matches "Classic ROCK"; an empty
            // keyword matches every album.
            if (albums.get(i).getNameAlbum().toLowerCase().contains(keyWord.toString().toLowerCase())) {
                searchAlbum.add(albums.get(i));
            }
        }
        return searchAlbum;
    }

    @Override
    protected void onPostExecute(ArrayList<AlbumIPlayer> albums) {
        super.onPostExecute(albums);
        // With a null listener the result is simply dropped.
        if (onGetDetailSongListener != null) {
            onGetDetailSongListener.completed(albums);
        }
    }

    public interface OnGetDetailSongListener {
        void completed(ArrayList<AlbumIPlayer> albums);

        void error(Exception e);
    }
}
