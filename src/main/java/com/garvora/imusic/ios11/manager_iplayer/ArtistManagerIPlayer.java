/*
 * Loads every artist from the media store on a background thread, sorted by artist name ascending,
 * and passes the list to a listener once done. For each row, arrArtist looks up a picture through
 * getImageArtist, which scans the shared SongManagerIPlayer.listAllSong for a song by the same
 * artist id. Artist images therefore depend on that song list being filled before this task runs;
 * otherwise every image is null.
 */
package com.garvora.imusic.ios11.manager_iplayer;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.garvora.imusic.ios11.model_iplayer.ArtistIPlayer;
import com.garvora.imusic.ios11.model_iplayer.SongIPlayer;

import java.util.ArrayList;

public class ArtistManagerIPlayer extends AsyncTask<Void,ArtistIPlayer, ArrayList<ArtistIPlayer>> {
    private Context context;
    private OnListenerLoadArtist onListenerLoadArtist;

    public ArtistManagerIPlayer(Context context, OnListenerLoadArtist onListenerLoadArtist) {
        this.context = context;
        this.onListenerLoadArtist=onListenerLoadArtist;
    }

    public ArrayList<ArtistIPlayer> arrArtist() {
        Cursor cursorArtist = context.getContentResolver().query(
                MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI, null, null
                , null, MediaStore.Audio.Artists.ARTIST + " ASC");

        ArrayList<ArtistIPlayer> arrArtists = new ArrayList<>();
        // A null cursor skips the loop and yields an empty list. Column indexes are looked up
        // again on every row.
        while (cursorArtist != null && cursorArtist.moveToNext()) {
            int idArtist = cursorArtist.getInt(cursorArtist.getColumnIndex(MediaStore.Audio.Artists._ID));
            String linkImage = getImageArtist(idArtist);
            String nameArtist = cursorArtist.getString(cursorArtist.getColumnIndex(MediaStore.Audio.Artists.ARTIST));
            int numberSong = cursorArtist.getInt(cursorArtist.getColumnIndex(MediaStore.Audio.Artists.NUMBER_OF_TRACKS));
            int numberAlbums = cursorArtist.getInt(cursorArtist.getColumnIndex(MediaStore.Audio.Artists.NUMBER_OF_ALBUMS));
            // The constructor takes the album count before the song count, the reverse of the read
            // order above.
            arrArtists.add(new ArtistIPlayer(idArtist,nameArtist, linkImage, numberAlbums,numberSong));


        }
        if (cursorArtist != null) {
            cursorArtist.close();
        }
        return arrArtists;
    }

    /**
     * Linear scan that returns the image of the first song whose artist id matches and whose image
     * is non-null. With n artists and m songs, one load does up to n×m comparisons. Returns null
     * when the list is null, empty or has no match.
     */
    public String getImageArtist(int artist) {
        ArrayList<SongIPlayer> listAllSong = SongManagerIPlayer.listAllSong;

        if (listAllSong != null && listAllSong.size() != 0) {
            for (int i = 0; i < listAllSong.size(); i++) {
                int idArtist = listAllSong.get(i).getIdArtist();
                if(artist == idArtist) {
                    String image = listAllSong.get(i).getImageSong();
                    if (image != null) {
                        return image;
                    }
                }
            }
        }
        return null;
    }

    @Override
    protected ArrayList<ArtistIPlayer> doInBackground(Void... voids) {
        return arrArtist();
    }

    @Override
    protected void onPostExecute(ArrayList<ArtistIPlayer> artists) {
        super.onPostExecute(artists);
        onListenerLoadArtist.onComplete(artists);
    }
    public interface OnListenerLoadArtist{
        void onComplete(ArrayList<ArtistIPlayer> artists);
    }
}
