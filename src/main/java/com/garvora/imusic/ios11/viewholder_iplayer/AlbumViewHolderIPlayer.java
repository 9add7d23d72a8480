package com.garvora.imusic.ios11.viewholder_iplayer;

import android.view.View;

import com.bumptech.glide.Glide;
import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.model_iplayer.AlbumIPlayer;

/**
 * đối tượng viewHolder cho album: bìa, tên album và ca sĩ, trên cùng layout với bài hát nghe gần
 * đây
 */
public class AlbumViewHolderIPlayer extends RecentlyViewHolderIPlayer {

  public AlbumViewHolderIPlayer(View itemView) {
    super(itemView);
  }

  public void setUpViewHolder(AlbumIPlayer album) {
    getTxtName().setText(album.getNameAlbum());
    getTxtArtist().setText(album.getNameArtistAlbum());
    Glide.with(itemView.getContext())
        .load(album.getImageAlbum())
        .error(R.drawable.ic_error_album_iplayer)
        .override(200, 200)
        .into(getImgAlbum());
  }
}
