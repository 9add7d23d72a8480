/*
 * Reads the device's audio library from MediaStore into SongIPlayer objects, ordered by the song
 * sort setting kept in SharePreSongManagerIPlayer. It then fills in each song's album art path and
 * album name from the album table. arrSong() does the work and stores its result in the static
 * listAllSong, getItemsSong() turns that list into a flat list with letter headers between groups,
 * and getSongAlbum() and getSongArtist() filter it. As an AsyncTask, the class runs arrSong() off
 * the main thread and hands the result to the listener on the main thread.
 */
package com.garvora.imusic.ios11.manager_iplayer;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.garvora.imusic.ios11.fragment_iplayer.SongFragmentIPlayer;
import com.garvora.imusic.ios11.model_iplayer.SongIPlayer;

import java.util.ArrayList;

public class SongManagerIPlayer extends AsyncTask<Void, Void, ArrayList<SongIPlayer>> {
    private OnListenerLoadSong onListenerLoadSong;
    private Context context;
    /**
     * Overwritten by every arrSong() call, including those made from getSongAlbum() and
     * getSongArtist(), so it holds the most recent scan.
     */
    public static ArrayList<SongIPlayer> listAllSong;


    public interface OnListenerLoadSong {
        void onComplete(ArrayList<SongIPlayer> list);
    }

    /**
     * The listener must be non-null, because onPostExecute() calls it without a check.
     */
    public SongManagerIPlayer(Context context, OnListenerLoadSong onListenerLoadSong) {
        this.context = context;
        this.onListenerLoadSong = onListenerLoadSong;

    }


    /**
     * Runs a fresh MediaStore query on each call; when the query gives no cursor or no rows, it
     * returns an empty list rather than null.
     */
    public static ArrayList<SongIPlayer> arrSong(Context context) {
        int typeSortSong = SharePreSongManagerIPlayer.getInstanceFavorite(context).getTitleOrArtistOfSong(context);
        Cursor cursor;

        // 0 sorts by title, 1 by artist
        switch (typeSortSong) {
            case SongFragmentIPlayer.SORT_SONG:
                cursor = context.getContentResolver().
                        query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null,
                                null, null, MediaStore.Audio.AudioColumns.TITLE + " COLLATE LOCALIZED ASC");

                break;
            case SongFragmentIPlayer.SORT_ARTISTS:
                cursor = context.getContentResolver()
                        .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null,
                                null, null, MediaStore.Audio.AudioColumns.ARTIST + " COLLATE LOCALIZED ASC");
                break;
            // Any stored sort value other than the two known ones falls back to title order.
            default:
                cursor = context.getContentResolver()
                        .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null,
                                null, null, MediaStore.Audio.AudioColumns.TITLE + " COLLATE LOCALIZED ASC");
                break;

        }


        listAllSong = new ArrayList<>();
        if (cursor != null && cursor.getCount() != 0) {

            String name, singer, link, albumName;
            long duration = 0;
            int albumId, singerId, idColumn;
            // The projection is null, so column positions depend on the provider; each index is
            // looked up by name once per cursor.
            int name_column_index = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
            int singer_column_index = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST);
            int album_column_index = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM);
            int link_column_index = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
            int album_id_column_index = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID);
            int singer_id_column_index = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST_ID);
            int duration_column = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION);
            int idColumnIndex = cursor.getColumnIndex(MediaStore.Audio.Media._ID);

            while (cursor.moveToNext()) {
                albumName = cursor.getString(album_column_index);
                // Reads the column at position 4 as a string; the row is skipped when that text
                // contains "application" in any letter case, and every other row becomes a song.
                String type = cursor.getString(4);
                link = cursor.getString(link_column_index);

                name = cursor.getString(name_column_index);
                singer = cursor.getString(singer_column_index);
                albumId = cursor.getInt(album_id_column_index);
                singerId = cursor.getInt(singer_id_column_index);
                idColumn = cursor.getInt(idColumnIndex);

                duration = cursor.getLong(duration_column);
                if (!type.toLowerCase().contains("application"))
                    listAllSong.add(new SongIPlayer(idColumn, albumId, null, name, singer, link, singerId, albumName, false, duration));
            }
            // The song cursor is closed before the album query opens a second one.
            cursor.close();

            // SET IMAGE AND ALBUM NAME
            Cursor cursorAlbum = context.getContentResolver()
                    .query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Audio.Albums._ID, MediaStore.Audio.Albums.ALBUM_ART, MediaStore.Audio.Albums.ALBUM},
                            null, null, null);
            // Each album row is compared with every song by album id, so the work grows as albums
            // times songs; a song whose album id finds no row keeps the values it was built with.
            if (cursorAlbum != null) {
                while (cursorAlbum.moveToNext()) {
                    for (SongIPlayer song : listAllSong) {
                        if (cursorAlbum.getInt(0) == song.getIdAlbum()) {
                            // Column 1 is ALBUM_ART in the projection above; the album name is
                            // looked up by column name instead.
                            song.setImageSong(cursorAlbum.getString(1));
                            song.setNameAlbum(cursorAlbum.getString(cursorAlbum.getColumnIndex(MediaStore.Audio.Albums.ALBUM)));
                        }
                    }
                }
                cursorAlbum.close();
            }
            return listAllSong;
        }
        // Reached only when the cursor is null or has no rows; an empty cursor still needs
        // closing.
        if (cursor != null) {
            cursor.close();
        }
        return listAllSong;
    }

    /**
     * Rescans the library, then walks the sorted songs and inserts a header before each new first
     * letter. Example by title: 1999, Apple, avocado, Banana gives "#", 1999, 'A', Apple, avocado,
     * 'B', Banana. avocado gets no header because its first letter matches Apple's when case is
     * ignored.
     */
    public ArrayList<Object> getItemsSong() {
        listAllSong = arrSong(context);
        ArrayList<Object> obs = new ArrayList<>();
        char firstCharacter;
        int typeSortSong = SharePreSongManagerIPlayer.getInstanceFavorite(context).getTitleOrArtistOfSong(context);

        switch (typeSortSong) {
            case SongFragmentIPlayer.SORT_SONG:

                for (int i = 0; i < listAllSong.size(); i += 1) {
                    // An empty name leaves the NUL character, which is not a letter, so that song
                    // is handled like one starting with a digit or symbol.
                    firstCharacter = '\0';
                    if (!listAllSong.get(i).getNameSong().equals("")) {
                        firstCharacter = listAllSong.get(i).getNameSong().charAt(0);
                    }

                    // A non-letter name gets the "#" header only when it is first in the list;
                    // later ones are added with no header, under whichever header came before.
                    if (!Character.isLetter(firstCharacter)) {
                        if (i == 0) {
                            obs.add("#");
                            obs.add(listAllSong.get(i));
                        } else {
                            obs.add(listAllSong.get(i));
                        }
                    } else {
                        if (i != 0) {
                            // The first letter is compared with the previous song's first
                            // character, ignoring case; an empty previous name always starts a new
                            // group.
                            if (!listAllSong.get(i - 1).getNameSong().equals("")
                                    && String.valueOf(firstCharacter).equalsIgnoreCase(String.valueOf(listAllSong.get(i - 1).getNameSong().charAt(0)))) {

                                obs.add(listAllSong.get(i));

                            } else {
                                // Headers are added as Character objects while "#" is a String, so
                                // a consumer telling headers from songs must accept both types.
                                char character = listAllSong.get(i).getNameSong().toUpperCase().charAt(0);
                                obs.add(character);
                                obs.add(listAllSong.get(i));

                            }

                        } else {
                            char character = listAllSong.get(i).getNameSong().toUpperCase().charAt(0);
                            obs.add(character);
                            obs.add(listAllSong.get(i));

                        }
                    }
                }

                break;
            // Same grouping as above, keyed on the artist name instead of the title.
            case SongFragmentIPlayer.SORT_ARTISTS:
                for (int i = 0; i < listAllSong.size(); i += 1) {
                    firstCharacter = '\0';
                    if (!listAllSong.get(i).getArtistSong().equals("")) {
                        firstCharacter = listAllSong.get(i).getArtistSong().charAt(0);
                    }

                    if (!Character.isLetter(firstCharacter)) {
                        if (i == 0) {
                            obs.add("#");
                            obs.add(listAllSong.get(i));
                        } else {
                            obs.add(listAllSong.get(i));
                        }
                    } else {
                        if (i != 0) {
                            if (!listAllSong.get(i - 1).getArtistSong().equals("")
                                    && String.valueOf(firstCharacter).equalsIgnoreCase(String.valueOf(listAllSong.get(i - 1).getArtistSong().charAt(0)))) {

                                obs.add(listAllSong.get(i));

                            } else {
                                char character = listAllSong.get(i).getArtistSong().toUpperCase().charAt(0);
                                obs.add(character);
                                obs.add(listAllSong.get(i));

                            }

                        } else {
                            char character = listAllSong.get(i).getArtistSong().toUpperCase().charAt(0);
                            obs.add(character);
                            obs.add(listAllSong.get(i));

                        }
                    }
                }
                break;
        }

        // obs stays empty for any sort value outside the two cases above.
        return obs;

    }

    /**
     * Filters a fresh full scan by album id and copies each match into a new SongIPlayer, so the
     * returned songs are separate objects from those in listAllSong.
     */
    public static ArrayList<SongIPlayer> getSongAlbum(int idAlbum, Context context) {
        ArrayList<SongIPlayer> arrayList = new ArrayList<>();
        for (SongIPlayer song : arrSong(context)) {
            if (song.getIdAlbum() == idAlbum) {
                arrayList.add(new SongIPlayer(song.getId(), idAlbum, song.getImageSong(), song.getNameSong(), song.getArtistSong(),
                        song.getDataSong(), song.getIdArtist(), song.getNameAlbum(), false,
                        song.getDuration()));
            }
        }
        return arrayList;
    }

    /**
     * Same as getSongAlbum() but matches on artist id; each song keeps its own album id.
     */
    public static ArrayList<SongIPlayer> getSongArtist(int idArtist, Context context) {
        ArrayList<SongIPlayer> arrayList = new ArrayList<>();
        for (SongIPlayer song : arrSong(context)) {
            if (song.getIdArtist() == idArtist) {
                arrayList.add(new SongIPlayer(song.getId(), song.getIdAlbum(), song.getImageSong(), song.getNameSong(), song.getArtistSong(),
                        song.getDataSong(), song.getIdArtist(), song.getNameAlbum(), false,
                        song.getDuration()));
            }
        }
        return arrayList;
    }

    /**
     * Runs on the background thread, keeping the MediaStore queries off the main thread.
     */
    @Override
    protected ArrayList<SongIPlayer> doInBackground(Void... voids) {

        return arrSong(context);
    }

    /**
     * Runs on the main thread with doInBackground()'s result, so the listener can update views
     * directly.
     */
    @Override
    protected void onPostExecute(ArrayList<SongIPlayer> songs) {
        super.onPostExecute(songs);
        onListenerLoadSong.onComplete(songs);
    }
}
