/*
 * Holds one album's id, name, artist, cover path and song count, and writes them to a Parcel and
 * reads them back. writeToParcel and the Parcel constructor must use the same order of types: int,
 * String, String, String, int. CREATOR rebuilds the object from that order.
 */
package com.garvora.imusic.ios11.model_iplayer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Album entry that can travel in a Parcel. All five fields are parcelled, the cover path
 * included, because the album detail loads the cover from the parcelled object.
 */
public class AlbumIPlayer implements Parcelable {
    private int idAlbum;
    private String nameAlbum;
    private String nameArtistAlbum;
    private String imageAlbum;
    private int numberSong;

    public AlbumIPlayer(int idAlbum, String nameAlbum, String nameArtistAlbum, String imageAlbum, int numberSong) {
        this.idAlbum = idAlbum;
        this.nameAlbum = nameAlbum;
        this.nameArtistAlbum = nameArtistAlbum;
        this.imageAlbum = imageAlbum;
        this.numberSong = numberSong;
    }

    /**
     * Reads in the same order writeToParcel writes.
     */
    protected AlbumIPlayer(Parcel in) {
        // A field added to one side of the parcel order but not the other shifts every read after
        // it.
        idAlbum = in.readInt();
        nameAlbum = in.readString();
        nameArtistAlbum = in.readString();
        imageAlbum = in.readString();
        numberSong = in.readInt();
    }

    /**
     * Android finds this through a public static field named CREATOR when it unparcels an album.
     */
    public static final Creator<AlbumIPlayer> CREATOR = new Creator<AlbumIPlayer>() {
        @Override
        public AlbumIPlayer createFromParcel(Parcel in) {
            return new AlbumIPlayer(in);
        }

        @Override
        public AlbumIPlayer[] newArray(int size) {
            return new AlbumIPlayer[size];
        }
    };

    public int getIdAlbum() {
        return idAlbum;
    }

    public String getNameAlbum() {
        return nameAlbum;
    }

    public String getNameArtistAlbum() {
        return nameArtistAlbum;
    }

    public String getImageAlbum() {
        return imageAlbum;
    }

    public int getNumberSong() {
        return numberSong;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(idAlbum);
        parcel.writeString(nameAlbum);
        parcel.writeString(nameArtistAlbum);
        // Parcel.writeString accepts null, and readString then returns null, so a missing cover
        // path survives the trip.
        parcel.writeString(imageAlbum);
        parcel.writeInt(numberSong);
    }
}
