/*
 * Removes a song, matched by its data path, from the recently played list and from every favorite
 * playlist, off the main thread. The recent list is scanned first, then each playlist in turn.
 * Each removal is saved through the owning manager right after it is made, so a crash partway
 * through keeps the changes already done.
 */
package com.garvora.imusic.ios11.asynctask_iplayer;

import android.content.Context;
import android.os.AsyncTask;

import com.garvora.imusic.ios11.manager_iplayer.SharePreRecentlyManagerIPlayer;
import com.garvora.imusic.ios11.manager_iplayer.SharePreSongManagerIPlayer;
import com.garvora.imusic.ios11.model_iplayer.PlaylistSongIPlayer;
import com.garvora.imusic.ios11.model_iplayer.RecentlyIPlayer;

import java.util.ArrayList;

public class DeleteSongPlaylistRecentAsyncTaskIPlayer extends AsyncTask<Void, Void, Void> {

    /**
     * Path compared with each song's data string to pick the entries to delete.
     */
    private String pathSong;
    private Context context;

    public DeleteSongPlaylistRecentAsyncTaskIPlayer(String pathSong, Context context) {
        this.pathSong = pathSong;
        this.context = context;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        ArrayList<RecentlyIPlayer> listRecently = SharePreRecentlyManagerIPlayer.getInstance().getArrayRecently();
        // A null or empty recent list skips straight to the playlist cleanup.
        if (listRecently != null && listRecently.size() != 0) {
            for (int i = 0; i < listRecently.size(); i++) {
                if (listRecently.get(i).getSong().getDataSong().equals(pathSong)) {
                    SharePreRecentlyManagerIPlayer.getInstance().getArrayRecently().remove(i);
                    SharePreRecentlyManagerIPlayer.getInstance().saveArrayListRecently(); // save when modify
                    // Leaving here means a path stored twice loses only its first entry, and no
                    // index is read after the list has shifted.
                    break;
                }
            }
        }
        ArrayList<PlaylistSongIPlayer> arrayPlaylist = SharePreSongManagerIPlayer.getInstanceFavorite(context).getArrayPlaylist();
        // Same null and empty guard as for the recent list.
        if (arrayPlaylist != null && arrayPlaylist.size() != 0) {
            for (int i = 0; i < arrayPlaylist.size(); i++) {
                for (int j = 0; j < arrayPlaylist.get(i).getArrayList().size(); j++) {
                    if (arrayPlaylist.get(i).getArrayList().get(j).getDataSong().equals(pathSong)) {
                        SharePreSongManagerIPlayer.getInstanceFavorite(context).getArrayPlaylist().get(i).getArrayList().remove(j);
                        SharePreSongManagerIPlayer.getInstanceFavorite(context).savePlaylist();// save when modify
                        // This break exits only the inner loop, so each playlist loses at most one
                        // matching song while the outer loop still visits every playlist.
                        break;
                    }
                }

            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }
}
