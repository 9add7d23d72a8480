/*
 * Stand-in for Android's MediaStore provider, which Robolectric, the host here, does not have.
 * It answers the queries of the authority "media" on the audio, album and artist tables from the
 * WAV files of a folder laid out as <folder>/<artist>/<album>/<title>.wav (the system property
 * songs.dir, by default stubs/songs), with ids, durations read from the files, and the columns
 * named as MediaStore names them; an album's cover.png is its album art and an image of the
 * images table, as a picker hands it on. Queries (projection, selection with arguments, sort order) and
 * deletes go to an in-memory SQLite copy of those tables.
 */
package com.garvora.imusic.ios11.stubs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class MediaStoreStandIn extends ContentProvider {

    public static final String SONGS_DIR = "songs.dir";
    private SQLiteDatabase database;

    @Override
    public boolean onCreate() {
        database = SQLiteDatabase.create(null);
        // mime_type is the fifth column (index 4) of the media table, as the song list reads it.
        database.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, artist TEXT, album TEXT,"
                + " mime_type TEXT, _data TEXT, album_id INTEGER, artist_id INTEGER, duration INTEGER)");
        database.execSQL("CREATE TABLE albums (_id INTEGER PRIMARY KEY, album TEXT, artist TEXT,"
                + " album_art TEXT, numsongs INTEGER)");
        database.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT)");
        database.execSQL("CREATE TABLE artists (_id INTEGER PRIMARY KEY, artist TEXT,"
                + " number_of_tracks INTEGER, number_of_albums INTEGER)");
        File[] artists = sorted(new File(System.getProperty(SONGS_DIR, "stubs/songs")));
        for (File artist : artists) {
            ContentValues artistValues = new ContentValues();
            artistValues.put("artist", artist.getName());
            long artistId = database.insert("artists", null, artistValues);
            for (File album : sorted(artist)) {
                ContentValues albumValues = new ContentValues();
                albumValues.put("album", album.getName());
                albumValues.put("artist", artist.getName());
                File cover = new File(album, "cover.png");
                if (cover.exists()) {
                    albumValues.put("album_art", cover.getAbsolutePath());
                    ContentValues image = new ContentValues();
                    image.put("_data", cover.getAbsolutePath());
                    database.insert("images", null, image);
                }
                long albumId = database.insert("albums", null, albumValues);
                for (File song : sorted(album)) {
                    if (!song.getName().endsWith(".wav")) continue;
                    ContentValues values = new ContentValues();
                    values.put("title", song.getName().replaceFirst("\\.wav$", ""));
                    values.put("artist", artist.getName());
                    values.put("album", album.getName());
                    values.put("mime_type", "audio/x-wav");
                    values.put("_data", song.getAbsolutePath());
                    values.put("album_id", albumId);
                    values.put("artist_id", artistId);
                    values.put("duration", durationOf(song));
                    database.insert("audio", null, values);
                }
            }
        }
        database.execSQL("UPDATE albums SET numsongs = (SELECT COUNT(*) FROM audio WHERE album_id = albums._id)");
        database.execSQL("UPDATE artists SET number_of_tracks = (SELECT COUNT(*) FROM audio WHERE artist_id = artists._id),"
                + " number_of_albums = (SELECT COUNT(DISTINCT album_id) FROM audio WHERE artist_id = artists._id)");
        return true;
    }

    private static File[] sorted(File folder) {
        File[] files = folder.listFiles();
        if (files == null) return new File[0];
        Arrays.sort(files);
        return files;
    }

    /**
     * The length in milliseconds of a RIFF/WAVE file: its data size over its byte rate.
     */
    static long durationOf(File wav) {
        try (DataInputStream in = new DataInputStream(new FileInputStream(wav))) {
            byte[] header = new byte[12];
            in.readFully(header);
            long byteRate = 0;
            while (true) {
                byte[] id = new byte[4];
                in.readFully(id);
                long size = Integer.reverseBytes(in.readInt()) & 0xffffffffL;
                String chunk = new String(id, "US-ASCII");
                if (chunk.equals("fmt ")) {
                    byte[] fmt = new byte[(int) size];
                    in.readFully(fmt);
                    byteRate = (fmt[8] & 0xff) | (fmt[9] & 0xff) << 8 | (fmt[10] & 0xff) << 16 | (long) (fmt[11] & 0xff) << 24;
                } else if (chunk.equals("data")) {
                    return byteRate == 0 ? 0 : size * 1000 / byteRate;
                } else {
                    in.skipBytes((int) (size + (size & 1)));
                }
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * The table of a content://media/external/audio/{media,albums,artists} or
     * content://media/external/images/media uri.
     */
    private static String table(Uri uri) {
        List<String> segments = uri.getPathSegments();
        return segments.get(1).equals("images") ? "images" : segments.get(2).equals("media") ? "audio" : segments.get(2);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (uri.getPathSegments().size() > 3) {
            selection = "_id=?";
            selectionArgs = new String[]{uri.getLastPathSegment()};
        }
        return database.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return database.delete(table(uri), selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
