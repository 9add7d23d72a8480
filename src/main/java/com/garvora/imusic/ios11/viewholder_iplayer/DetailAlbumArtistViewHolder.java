/*
 * Holds the number and song-name views of a track row and themes its divider and name text once at
 * construction. The adapter fills both views through the getters.
 */
package com.garvora.imusic.ios11.viewholder_iplayer;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSMediumIPlayer;
import com.garvora.imusic.ios11.theme_iplayer.controler.ThemeControllerIPlayer;

/**
 * đối tuwọng viewholder cho tên bài hát
 */
public class DetailAlbumArtistViewHolder extends RecyclerView.ViewHolder {

  private View view;
  private TextIOSMediumIPlayer txtNumber;
  private TextIOSMediumIPlayer txtNameSong;

  public DetailAlbumArtistViewHolder(View itemView) {
    super(itemView);
    initViews(itemView);
  }

  private void initViews(View itemView) {
    txtNumber = itemView.findViewById(R.id.txt_number);
    // The song name is found under the txt_name_artist id. The number view keeps its layout color,
    // since only the name is tinted.
    txtNameSong = itemView.findViewById(R.id.txt_name_artist);
    view = itemView.findViewById(R.id.view);
    view.setBackgroundColor(ThemeControllerIPlayer.getInstance().getColorLine());
    txtNameSong.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
  }

  public TextIOSMediumIPlayer getTxtNumber() {
    return txtNumber;
  }

  public TextIOSMediumIPlayer getTxtNameSong() {
    return txtNameSong;
  }
}
