package com.garvora.imusic.ios11.viewholder_iplayer;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSMediumIPlayer;
import com.garvora.imusic.ios11.theme_iplayer.controler.ThemeControllerIPlayer;

/**
 * Lớp đối tượng viewholder cho phần đầu chữ cái
 */
public class HeaderViewHolderIPlayer extends RecyclerView.ViewHolder {

  private TextIOSMediumIPlayer txtTitle;

  /**
   * Only the title color comes from the theme.
   */
  public HeaderViewHolderIPlayer(View itemView) {
    super(itemView);
    txtTitle = itemView.findViewById(R.id.txt_group);
    txtTitle.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
  }

  /**
   * hiển thị dữ liệu cho viewholder
   */
  public void setUpViewHolder(Character text) {
    // sử lý những cái là số và ký tú đặc biệt
    if (!Character.isLetter(text)) {
      txtTitle.setText("#");
    } else txtTitle.setText(String.valueOf(text).toUpperCase());
  }
}
