/*
 * Binds one artist row. The constructor colors the divider and name from the current theme once,
 * and handlerItemView fills the image and name for each bound item.
 */
package com.garvora.imusic.ios11.viewholder_iplayer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.model_iplayer.ArtistIPlayer;
import com.garvora.imusic.ios11.theme_iplayer.controler.ThemeControllerIPlayer;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * đối tượng viewHolder cho tên ca sĩ và hình ảnh
 */
public class ArtistViewHolderIPlayer extends RecyclerView.ViewHolder {

  private View viewLine;
  private TextView txtNameArtist;
  private CircleImageView circleImageView;

  public ArtistViewHolderIPlayer(View itemView) {
    super(itemView);
    initViews(itemView);
  }

  /**
   * khởi tạo view
   */
  private void initViews(View itemView) {
    circleImageView = itemView.findViewById(R.id.img_artists);
    txtNameArtist = itemView.findViewById(R.id.txt_name_artist);
    viewLine = itemView.findViewById(R.id.view);
    // Colors are read at construction, so a holder made before a theme change keeps the old colors
    // until it is recreated.
    viewLine.setBackgroundColor(ThemeControllerIPlayer.getInstance().getColorLine());
    txtNameArtist.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
  }

  /**
   * thiết lập dữ liệu cho view
   */
  public void handlerItemView(ArtistIPlayer artist) {
    // Glide decodes the circular image at 80x80 pixels and shows the artist error drawable if the
    // load fails.
    Glide.with(itemView.getContext())
        .load(artist.getLinkImage())
        .error(R.drawable.ic_error_artist_iplayer)
        .override(80, 80)
        .into(circleImageView);
    txtNameArtist.setText(artist.getNameArtist());
  }
}
