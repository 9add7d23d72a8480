package com.garvora.imusic.ios11.adapter_iplayer;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.callback_iplayer.OnClickItemSongRecyclerViewIPlayer;
import com.garvora.imusic.ios11.model_iplayer.AlbumIPlayer;
import com.garvora.imusic.ios11.model_iplayer.ArtistIPlayer;
import com.garvora.imusic.ios11.model_iplayer.SongIPlayer;
import com.garvora.imusic.ios11.viewholder_iplayer.SearchViewHolder;

import java.util.ArrayList;

/**
 * Builds a search screen of exactly three rows, each an item_search row that shows one whole
 * section. The three sections are songs, albums and artists. All three lists and all three
 * listeners arrive through the constructor, and there are no setters, so they stay fixed for the
 * adapter's life. The listeners are handed to each view holder at creation, so clicks on items
 * inside a section are wired by the holder, not here.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchViewHolder> {
    private ArrayList<SongIPlayer> arraySongs;
    private ArrayList<AlbumIPlayer> arrAlbums;
    private ArrayList<ArtistIPlayer> arrayArtist;

    //declare variable AlbumAdapterIPlayer.OnListenerItemAlbum and ArtistAdapterIPlayer.OnClickItemArtists
    private AlbumAdapterIPlayer.OnListenerItemAlbum onListenerItemAlbum;
    private ArtistAdapterIPlayer.OnClickItemArtists onClickItemArtists;


    //declare listener for song items
    private OnClickItemSongRecyclerViewIPlayer onClickItemSongRecyclerView;

    public SearchAdapter(ArrayList<SongIPlayer> arraySongs, ArrayList<AlbumIPlayer> arrAlbums, ArrayList<ArtistIPlayer> arrayArtist, OnClickItemSongRecyclerViewIPlayer onClickItemSongRecyclerView, AlbumAdapterIPlayer.OnListenerItemAlbum onListenerItemAlbum, ArtistAdapterIPlayer.OnClickItemArtists onClickItemArtists) {
        this.arraySongs = arraySongs;
        this.arrAlbums = arrAlbums;
        this.arrayArtist = arrayArtist;
        this.onClickItemSongRecyclerView = onClickItemSongRecyclerView;
        this.onListenerItemAlbum = onListenerItemAlbum;
        this.onClickItemArtists = onClickItemArtists;
    }

    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search, parent, false);
        // Every holder gets all three listeners, because any holder may later be bound to any of
        // the three rows.
        return new SearchViewHolder(view, onClickItemSongRecyclerView, onListenerItemAlbum, onClickItemArtists);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchViewHolder holder, int position) {
        // Row 0 gets the songs, row 1 the albums, and row 2 (any other position) the artists. Each
        // call hands the whole list to the holder.
        if (position == 0) {
            holder.setUpHolderSong(arraySongs);
        } else if (position == 1) {
            holder.setUpHolderAlbum(arrAlbums);
        } else {
            holder.setUpHolderArtist(arrayArtist);
        }
    }

    @Override
    public int getItemCount() {
        // Always three rows, one per section, even when a list is empty. In that case the holder
        // simply receives the empty list.
        return 3;
    }
}
