/*
 * Shows one playlist row. The constructor themes the divider, the name and the more icon once, and
 * setupViewHolder loads the cover and name for each item. The more icon is exposed through
 * getImgMorePlayList for the adapter, while imageSong and txtName are public fields.
 */
package com.garvora.imusic.ios11.viewholder_iplayer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSMediumIPlayer;
import com.garvora.imusic.ios11.model_iplayer.PlaylistSongIPlayer;
import com.garvora.imusic.ios11.theme_iplayer.controler.ThemeControllerIPlayer;
import com.garvora.imusic.ios11.utils_iplayer.ImageUtilsIPlayer;

/**
 * Lớp viewholder cho danh sách playlist
 */
public class PlaylistViewHolderIPlayer extends RecyclerView.ViewHolder {

  public ImageView imageSong;
  private ImageView imgMorePlayList;
  public TextIOSMediumIPlayer txtName;
  private View view;

  public PlaylistViewHolderIPlayer(View itemView) {
    super(itemView);
    /* khởi tạo view*/
    imageSong = itemView.findViewById(R.id.img_playlist);
    imgMorePlayList = itemView.findViewById(R.id.img_detail);
    txtName = itemView.findViewById(R.id.txt_name);
    view = itemView.findViewById(R.id.view);

    /* Thay đổi thiết lập theme, load dữ liệu tương ứng từng theme*/
    view.setBackgroundColor(ThemeControllerIPlayer.getInstance().getColorLine());
    txtName.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
    // The more icon is passed with its drawable to ImageUtilsIPlayer.changeColorImageView, so its
    // look follows that helper rather than the layout.
    ImageUtilsIPlayer.changeColorImageView(
        imgMorePlayList, R.drawable.ic_more_horiz_black_24dp_iplayer);
  }

  /**
   * thiết lập dữ liệu cho view
   */
  public void setupViewHolder(PlaylistSongIPlayer song) {
    // A null path skips loading from the path and shows the error drawable straight away. Both
    // branches use the same 200x200 override, so every cover is decoded at one size.
    if (song.getPathImage() != null) {
      Glide.with(itemView.getContext())
          .load(song.getPathImage())
          .error(R.drawable.ic_error_song_iplayer)
          .override(200, 200)
          .into(imageSong);
    } else {
      Glide.with(itemView.getContext())
          .load(R.drawable.ic_error_song_iplayer)
          .override(200, 200)
          .into(imageSong);
    }
    txtName.setText(song.getNamePlaylist());
  }

  public ImageView getImgMorePlayList() {
    return imgMorePlayList;
  }
}
