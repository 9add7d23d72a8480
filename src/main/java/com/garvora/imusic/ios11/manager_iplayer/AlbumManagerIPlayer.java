/*
 * Loads every album from the device media store on a background thread and hands the list to a
 * listener when done. doInBackground runs the query through getItemsAlbums, which reads the sort
 * choice saved in SharePreSongManagerIPlayer and turns each cursor row into an AlbumIPlayer.
 * onPostExecute then passes the list to OnListenerLoadAlbum on the main thread. getItemsAlbums can
 * also be called directly, but it performs a content-provider query and so blocks its caller.
 */
package com.garvora.imusic.ios11.manager_iplayer;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.garvora.imusic.ios11.model_iplayer.AlbumIPlayer;

import java.util.ArrayList;

public class AlbumManagerIPlayer extends AsyncTask<Void, AlbumIPlayer, ArrayList<AlbumIPlayer>> {
    private Context context;
    private OnListenerLoadAlbum onListenerLoadAlbum;

    public AlbumManagerIPlayer(Context context, OnListenerLoadAlbum onListenerLoadAlbum) {
        this.context = context;
        this.onListenerLoadAlbum=onListenerLoadAlbum;
    }

    public ArrayList<AlbumIPlayer> getItemsAlbums() {
        Cursor cursorAlbum;
        // Saved sort: 0 orders by album title and 1 by artist. Any other value falls back to album
        // title. All orders are ascending.
        int sort = SharePreSongManagerIPlayer.getInstanceFavorite(context).getTitleOrArtistOfAlbum(context);

        switch (sort) {
            case 0:
                cursorAlbum = context.getContentResolver().query(
                        MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, null, null,
                        null, MediaStore.Audio.Albums.ALBUM + " ASC");
                break;
            case 1:
                cursorAlbum = context.getContentResolver().query(
                        MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, null, null,
                        null, MediaStore.Audio.Albums.ARTIST + " ASC");
                break;
            default:
                cursorAlbum = context.getContentResolver().query(
                        MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, null, null,
                        null, MediaStore.Audio.Albums.ALBUM + " ASC");
                break;
        }

        ArrayList<AlbumIPlayer> arrAlbum = new ArrayList<>();
        // A null cursor, which query can return, yields an empty list rather than null.
        if (cursorAlbum != null) {
            // Column indexes are looked up once by literal name, before the loop. A column missing
            // from the result gives -1.
            int indexIdAlbum = cursorAlbum.getColumnIndex("_id");
            int indexTitle = cursorAlbum.getColumnIndex("album");
            int indexArtist = cursorAlbum.getColumnIndex("artist");
            int indexImage = cursorAlbum.getColumnIndex("album_art");
            int indexNumberSong=cursorAlbum.getColumnIndex("numsongs");
            while (cursorAlbum.moveToNext()) {
                int id = cursorAlbum.getInt(indexIdAlbum);
                String name = cursorAlbum.getString(indexTitle);
                String artist = cursorAlbum.getString(indexArtist);
                String image = cursorAlbum.getString(indexImage);
                int numberSong=cursorAlbum.getInt(indexNumberSong);
                arrAlbum.add(new AlbumIPlayer(id, name, artist, image,numberSong));
            }
            cursorAlbum.close();
        }
        return arrAlbum;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ArrayList<AlbumIPlayer> doInBackground(Void... voids) {
        return getItemsAlbums();
    }

    @Override
    protected void onPostExecute(ArrayList<AlbumIPlayer> albums) {
        super.onPostExecute(albums);
        onListenerLoadAlbum.onComplete(albums);
    }

    /**
     * Receives the loaded albums, which is an empty list when the query returned no cursor.
     */
    public interface OnListenerLoadAlbum{
        void onComplete(ArrayList<AlbumIPlayer> albums);
    }
}
