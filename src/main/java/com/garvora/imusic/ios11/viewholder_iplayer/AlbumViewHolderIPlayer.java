package com.garvora.imusic.ios11.viewholder_iplayer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.model_iplayer.AlbumIPlayer;
import com.garvora.imusic.ios11.theme_iplayer.controler.ThemeControllerIPlayer;

/**
 * đối tượng viewHolder cho album: bìa, tên album và ca sĩ
 */
public class AlbumViewHolderIPlayer extends RecyclerView.ViewHolder {

  private ImageView imgAlbum;
  private TextView txtName;
  private TextView txtArtist;

  public AlbumViewHolderIPlayer(View itemView) {
    super(itemView);
    imgAlbum = itemView.findViewById(R.id.img_album);
    txtName = itemView.findViewById(R.id.txt_name_album);
    txtArtist = itemView.findViewById(R.id.txt_artist_album);
    txtName.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
  }

  public void setUpViewHolder(AlbumIPlayer album) {
    txtName.setText(album.getNameAlbum());
    txtArtist.setText(album.getNameArtistAlbum());
    Glide.with(itemView.getContext())
        .load(album.getImageAlbum())
        .error(R.drawable.ic_error_album_iplayer)
        .override(200, 200)
        .into(imgAlbum);
  }
}
