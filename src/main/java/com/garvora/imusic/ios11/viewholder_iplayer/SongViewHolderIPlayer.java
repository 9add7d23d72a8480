/*
 * Binds one song row. The constructor finds the cover, name and artist views and colours the
 * divider and the name from the theme. setupViewHolder then fills in the texts and asks Glide for
 * the cover each time the row is bound.
 */
package com.garvora.imusic.ios11.viewholder_iplayer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.model_iplayer.SongIPlayer;
import com.garvora.imusic.ios11.theme_iplayer.controler.ThemeControllerIPlayer;

/**
 * đối tượng viewHolder cho bài hát: bìa, tên bài hát và ca sĩ
 */
public class SongViewHolderIPlayer extends RecyclerView.ViewHolder {

  private ImageView imgSong;
  private TextView txtNameSong;
  private TextView txtArtistSong;

  public SongViewHolderIPlayer(View itemView) {
    super(itemView);
    imgSong = itemView.findViewById(R.id.img_song);
    txtNameSong = itemView.findViewById(R.id.txt_name_song);
    txtArtistSong = itemView.findViewById(R.id.txt_artist_song);
    // The divider view takes the theme's line colour. Both theme colours are read once per holder,
    // not on every bind.
    itemView.findViewById(R.id.view).setBackgroundColor(ThemeControllerIPlayer.getInstance().getColorLine());
    txtNameSong.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
  }

  public void setupViewHolder(SongIPlayer song) {
    txtNameSong.setText(song.getNameSong());
    txtArtistSong.setText(song.getArtistSong());
    // Glide decodes the cover at 80 by 80 pixels and shows the error song icon if loading fails.
    // Loading into the same ImageView on a rebind replaces that view's earlier request, so a
    // recycled row does not show the previous song's cover.
    Glide.with(itemView.getContext())
        .load(song.getImageSong())
        .error(R.drawable.ic_error_song_iplayer)
        .override(80, 80)
        .into(imgSong);
  }
}
