/*
 * Shows one section header in search results. The constructor paints the whole row with the theme
 * background and the title with the theme title color, and setUpViewHolder sets the header text.
 */
package com.garvora.imusic.ios11.viewholder_iplayer;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSMediumIPlayer;
import com.garvora.imusic.ios11.model_iplayer.HeaderIPlayer;
import com.garvora.imusic.ios11.theme_iplayer.controler.ThemeControllerIPlayer;

/**
 * lớp đối tương viewholder cho phần tiêu đề tìm kiếm
 */
public class HeaderSearchHolderIPlayer extends RecyclerView.ViewHolder {

  private TextIOSMediumIPlayer txtTitle;

  public HeaderSearchHolderIPlayer(View itemView) {
    super(itemView);
    txtTitle = itemView.findViewById(R.id.txt_group);
    txtTitle.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
    // A theme model must already be set in ThemeControllerIPlayer, since these getters read it
    // directly.
    itemView.setBackgroundColor(ThemeControllerIPlayer.getInstance().getColorBackground());
  }

  /**
   * hiển thị dữ liệu cho viewholder
   */
  public void setUpViewHolder(HeaderIPlayer text) {
    txtTitle.setText(text.getHeader());
  }
}
