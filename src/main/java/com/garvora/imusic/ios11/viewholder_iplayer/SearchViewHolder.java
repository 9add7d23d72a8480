/*
 * Builds one section of the search results. Each setUpHolder method wraps the given list in a new
 * adapter, attaches the matching listener the holder received at construction, and passes both to
 * setUpSection with a layout manager for that kind of result. Songs and artists are stacked in one
 * column, while albums go into a two-column grid. The section title hides itself when its list is
 * empty, so an empty kind takes no space among the results.
 */
package com.garvora.imusic.ios11.viewholder_iplayer;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.adapter_iplayer.AlbumAdapterIPlayer;
import com.garvora.imusic.ios11.adapter_iplayer.ArtistAdapterIPlayer;
import com.garvora.imusic.ios11.adapter_iplayer.SongAdapterIPlayer;
import com.garvora.imusic.ios11.callback_iplayer.OnClickItemSongRecyclerViewIPlayer;
import com.garvora.imusic.ios11.model_iplayer.AlbumIPlayer;
import com.garvora.imusic.ios11.model_iplayer.ArtistIPlayer;
import com.garvora.imusic.ios11.model_iplayer.SongIPlayer;
import com.garvora.imusic.ios11.theme_iplayer.controler.ThemeControllerIPlayer;

import java.util.ArrayList;

/**
 * One section of the search results (songs, albums or artists): a title over the list. Clicks
 * in the lists are marked as coming from search (typeSearch 1).
 */
public class SearchViewHolder extends RecyclerView.ViewHolder {

  private static final int TYPE_SEARCH = 1;
  private TextView txtTitle;
  private RecyclerView recyclerView;
  /**
   * The three listeners are kept so that every later bind can hand the right one to the adapter it
   * creates.
   */
  private OnClickItemSongRecyclerViewIPlayer onClickItemSong;
  private AlbumAdapterIPlayer.OnListenerItemAlbum onListenerItemAlbum;
  private ArtistAdapterIPlayer.OnClickItemArtists onClickItemArtists;

  public SearchViewHolder(View itemView, OnClickItemSongRecyclerViewIPlayer onClickItemSong,
      AlbumAdapterIPlayer.OnListenerItemAlbum onListenerItemAlbum,
      ArtistAdapterIPlayer.OnClickItemArtists onClickItemArtists) {
    super(itemView);
    this.onClickItemSong = onClickItemSong;
    this.onListenerItemAlbum = onListenerItemAlbum;
    this.onClickItemArtists = onClickItemArtists;
    txtTitle = itemView.findViewById(R.id.txt_title_search);
    recyclerView = itemView.findViewById(R.id.recycler_search);
    txtTitle.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
  }

  private void setUpSection(String title, int size, RecyclerView.LayoutManager layoutManager,
      RecyclerView.Adapter adapter) {
    txtTitle.setText(title);
    // Only the title is hidden for an empty list. The RecyclerView still receives its adapter and
    // simply has no rows.
    txtTitle.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
  }

  public void setUpHolderSong(ArrayList<SongIPlayer> songs) {
    // A new adapter and layout manager are made on every bind, so a recycled holder never keeps
    // rows from an earlier query.
    SongAdapterIPlayer adapter = new SongAdapterIPlayer(songs);
    adapter.setOnClickSongPlay(onClickItemSong);
    setUpSection("Songs", songs.size(), new LinearLayoutManager(itemView.getContext()), adapter);
  }

  public void setUpHolderAlbum(ArrayList<AlbumIPlayer> albums) {
    AlbumAdapterIPlayer adapter = new AlbumAdapterIPlayer(albums, TYPE_SEARCH);
    adapter.setOnListenerItemAlbum(onListenerItemAlbum);
    // With a span count of 2, three albums fill two grid rows: two in the first and one in the
    // second.
    setUpSection("Albums", albums.size(), new GridLayoutManager(itemView.getContext(), 2), adapter);
  }

  public void setUpHolderArtist(ArrayList<ArtistIPlayer> artists) {
    ArtistAdapterIPlayer adapter = new ArtistAdapterIPlayer(artists, TYPE_SEARCH);
    adapter.setOnClickItemArtists(onClickItemArtists);
    setUpSection("Artists", artists.size(), new LinearLayoutManager(itemView.getContext()), adapter);
  }
}
