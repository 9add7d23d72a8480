/*
 * Describes a playlist by image path, name, date-added string and list of songs, with setters to
 * change each afterwards. It can travel by Java serialization, which carries the song list because
 * SongIPlayer is Serializable, or as a Parcelable, whose writeToParcel and Parcel constructor
 * exchange the three strings.
 */
package com.garvora.imusic.ios11.model_iplayer;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class PlaylistSongIPlayer implements Serializable, Parcelable {
    private String pathImage;
    private ArrayList<SongIPlayer> arrayList;
    private String namePlaylist;
    private String dateAdded;

    /**
     * Stores the given list reference as is, so later changes the caller makes to that list show
     * up here too.
     */
    public PlaylistSongIPlayer(String pathImage, String namePlaylist, ArrayList<SongIPlayer> arrayList, String dateAdded) {
        this.pathImage = pathImage;
        this.namePlaylist = namePlaylist;
        this.arrayList = arrayList;
        this.dateAdded = dateAdded;
    }

    /**
     * Reads image path, name and date in the order writeToParcel writes them; the song list is not
     * assigned here, so getArrayList returns null for objects built this way.
     */
    protected PlaylistSongIPlayer(Parcel in) {
        pathImage = in.readString();
        namePlaylist = in.readString();
        dateAdded = in.readString();

    }

    public static final Creator<PlaylistSongIPlayer> CREATOR = new Creator<PlaylistSongIPlayer>() {
        @Override
        public PlaylistSongIPlayer createFromParcel(Parcel in) {
            return new PlaylistSongIPlayer(in);
        }

        @Override
        public PlaylistSongIPlayer[] newArray(int size) {
            return new PlaylistSongIPlayer[size];
        }
    };

    public String getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setPathImage(String pathImage) {
        this.pathImage = pathImage;
    }

    public void setArrayList(ArrayList<SongIPlayer> arrayList) {
        this.arrayList = arrayList;
    }

    public String getPathImage() {
        return pathImage;
    }

    public ArrayList<SongIPlayer> getArrayList() {
        return arrayList;
    }

    public int getId() {
        return android.R.attr.id;
    }

    public void setNamePlaylist(String namePlaylist) {
        this.namePlaylist = namePlaylist;
    }

    public String getNamePlaylist() {
        return namePlaylist;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pathImage);
        dest.writeString(namePlaylist);
        dest.writeString(dateAdded);
    }
}
