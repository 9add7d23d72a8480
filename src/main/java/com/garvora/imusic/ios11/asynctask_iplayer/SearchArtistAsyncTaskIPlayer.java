/*
 * Filters a caller-supplied artist list in the background by a case-insensitive substring match on
 * artist name. The matches go to the listener's completed method on the UI thread. The keyword,
 * the source list and the listener all come through the constructor. The source list is only read;
 * matches are collected into a new list.
 */
package com.garvora.imusic.ios11.asynctask_iplayer;

import android.content.Context;
import android.os.AsyncTask;

import com.garvora.imusic.ios11.model_iplayer.ArtistIPlayer;

import java.util.ArrayList;

public class SearchArtistAsyncTaskIPlayer extends AsyncTask<Void, Void, ArrayList<ArtistIPlayer>> {

    private CharSequence keyWord;
    private ArrayList<ArtistIPlayer> artists;
    private Context context;
    private OnGetDetailSongListener onGetDetailSongListener;

    public SearchArtistAsyncTaskIPlayer(CharSequence keyWord, ArrayList<ArtistIPlayer> artists, Context context, OnGetDetailSongListener onGetDetailSongListener) {
        this.keyWord = keyWord;
        this.artists = artists;
        this.context = context;
        this.onGetDetailSongListener = onGetDetailSongListener;
    }


    @Override
    protected ArrayList<ArtistIPlayer> doInBackground(Void... voids) {
        ArrayList<ArtistIPlayer> searchArtist = new ArrayList<>();
        for (int i = 0; i < artists.size(); i++) {
            // Both sides are lowercased, so keyword "ann" matches "Joanna"; an empty keyword
            // matches every artist.
            if (artists.get(i).getNameArtist().toLowerCase().contains(keyWord.toString().toLowerCase())) {
                searchArtist.add(artists.get(i));
            }
        }
        return searchArtist;
    }

    @Override
    protected void onPostExecute(ArrayList<ArtistIPlayer> artists) {
        super.onPostExecute(artists);
        // With a null listener the result is simply dropped.
        if (onGetDetailSongListener != null) {
            onGetDetailSongListener.completed(artists);
        }
    }

    public interface OnGetDetailSongListener {
        void completed(ArrayList<ArtistIPlayer> artists);

        void error(Exception e);
    }
}
