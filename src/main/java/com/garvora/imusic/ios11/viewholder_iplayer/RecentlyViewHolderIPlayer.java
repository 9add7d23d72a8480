/*
 * Holds the cover, name and artist views of the row layout shared by recently played songs and
 * albums. The constructor looks them up once and colours the name from the theme. Subclasses such
 * as the album holder fill them through the getters on each bind.
 */
package com.garvora.imusic.ios11.viewholder_iplayer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.theme_iplayer.controler.ThemeControllerIPlayer;

/**
 * đối tượng viewHolder cho bài hát nghe gần đây, trên cùng layout với album
 */
public class RecentlyViewHolderIPlayer extends RecyclerView.ViewHolder {

  private ImageView imgAlbum;
  private TextView txtName;
  private TextView txtArtist;

  public RecentlyViewHolderIPlayer(View itemView) {
    super(itemView);
    imgAlbum = itemView.findViewById(R.id.img_album);
    txtName = itemView.findViewById(R.id.txt_name_album);
    txtArtist = itemView.findViewById(R.id.txt_artist_album);
    // The title colour is applied once, when the holder is created, so a recycled row keeps the
    // colour the theme had at that moment.
    txtName.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
  }

  public ImageView getImgAlbum() {
    return imgAlbum;
  }

  public TextView getTxtName() {
    return txtName;
  }

  public TextView getTxtArtist() {
    return txtArtist;
  }
}
