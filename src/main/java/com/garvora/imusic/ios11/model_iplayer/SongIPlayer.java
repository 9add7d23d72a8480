/*
 * Carries one track's ids, names, image, data string, duration and a mutable selection flag, and
 * is Serializable so it can be stored or passed whole. Besides the full constructor, a second
 * constructor fills fields from a Parcel. Only the selection flag, album name and image can change
 * after construction.
 */
package com.garvora.imusic.ios11.model_iplayer;

import android.os.Parcel;

import java.io.Serializable;

public class SongIPlayer implements Serializable {
    private int id;
    private int idAlbum;
    private String imageSong;
    private String nameSong;
    private String artistSong;
    private String dataSong;
    private int idArtist;
    private String nameAlbum;
    private boolean choose;
    private long duration;

    public long getDuration() {
        return duration;
    }

    /**
     * The argument order puts artistSong before dataSong, unlike the Parcel constructor, which
     * reads the data string before the artist name.
     */
    public SongIPlayer(int id, int idAlbum, String imageSong, String nameSong, String artistSong, String dataSong, int idArtist, String nameAlbum, boolean choose, long duration) {
        this.id = id;
        this.idAlbum = idAlbum;
        this.imageSong = imageSong;
        this.nameSong = nameSong;
        this.artistSong = artistSong;
        this.dataSong = dataSong;
        this.idArtist = idArtist;
        this.nameAlbum = nameAlbum;
        this.choose = choose;
        this.duration = duration;
    }

    /**
     * Reads id, album id, image, name, data, artist id, artist name and album name in that order,
     * so any code writing the Parcel must use the same sequence; choose stays false and duration
     * stays 0 on this path.
     */
    public SongIPlayer(Parcel in) {
        id = in.readInt();
        idAlbum = in.readInt();
        imageSong = in.readString();
        nameSong = in.readString();
        dataSong = in.readString();
        idArtist = in.readInt();
        artistSong = in.readString();
        nameAlbum = in.readString();
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public int getId() {
        return id;
    }

    public int getIdAlbum() {
        return idAlbum;
    }

    public String getImageSong() {
        return imageSong;
    }

    public String getNameSong() {
        return nameSong;
    }

    public String getArtistSong() {
        return artistSong;
    }

    public String getDataSong() {
        return dataSong;
    }

    public int getIdArtist() {
        return idArtist;
    }

    public String getNameAlbum() {
        return nameAlbum;
    }

    public void setNameAlbum(String nameAlbum) {
        this.nameAlbum = nameAlbum;
    }

    public void setImageSong(String imageSong) {
        this.imageSong = imageSong;
    }

}
