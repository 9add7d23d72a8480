/*
 * Holds one artist's id, name, image link and album and song counts as an immutable value. Android
 * can pass it between components as a Parcelable through the CREATOR factory, writeToParcel and
 * the Parcel constructor, which must agree on field order.
 */
package com.garvora.imusic.ios11.model_iplayer;

import android.os.Parcel;
import android.os.Parcelable;

public class ArtistIPlayer implements Parcelable {
    private int idArtist;
    private String nameArtist;
    private int numberSong;
    private int numberAlbum;
    private String linkImage;

    /**
     * The parameter order differs from the field order: the image link comes third, then the album
     * count before the song count, so callers must pass them in that sequence.
     */
    public ArtistIPlayer(int idArtist, String nameArtist,String linkImage, int numberAlbum, int numberSong) {
        this.idArtist = idArtist;
        this.nameArtist = nameArtist;
        this.linkImage = linkImage;
        this.numberAlbum = numberAlbum;
        this.numberSong = numberSong;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them (int id, name string, album
     * count, song count); reordering either side shifts every later value.
     */
    protected ArtistIPlayer(Parcel in) {
        idArtist = in.readInt();
        nameArtist = in.readString();
        numberAlbum = in.readInt();
        numberSong = in.readInt();
    }

    public static final Creator<ArtistIPlayer> CREATOR = new Creator<ArtistIPlayer>() {
        @Override
        public ArtistIPlayer createFromParcel(Parcel in) {
            return new ArtistIPlayer(in);
        }

        @Override
        public ArtistIPlayer[] newArray(int size) {
            return new ArtistIPlayer[size];
        }
    };

    public String getLinkImage() {
        return linkImage;
    }

    public int getIdArtist() {
        return idArtist;
    }

    public String getNameArtist() {
        return nameArtist;
    }

    public int getNumberAlbum() {
        return numberAlbum;
    }

    public int getNumberSong() {
        return numberSong;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(idArtist);
        parcel.writeString(nameArtist);
        parcel.writeInt(numberAlbum);
        parcel.writeInt(numberSong);
    }
}
