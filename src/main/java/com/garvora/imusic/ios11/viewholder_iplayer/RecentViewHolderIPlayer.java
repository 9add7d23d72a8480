/*
 * Shows the name of one recently played entry. The text and its theme music color are both set on
 * every bind, and nothing is themed at construction.
 */
package com.garvora.imusic.ios11.viewholder_iplayer;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSMediumIPlayer;
import com.garvora.imusic.ios11.model_iplayer.RecentIPlayer;
import com.garvora.imusic.ios11.theme_iplayer.controler.ThemeControllerIPlayer;

public class RecentViewHolderIPlayer extends RecyclerView.ViewHolder {

  public TextIOSMediumIPlayer txtNameLibrary;

  public RecentViewHolderIPlayer(View itemView) {
    super(itemView);
    // The field is named txtNameLibrary but holds the txt_name_recent view.
    txtNameLibrary = itemView.findViewById(R.id.txt_name_recent);
  }

  /**
   * hiển thị dữ liệu cho view
   */
  public void setUpViewHolder(RecentIPlayer recent) {
    txtNameLibrary.setText(recent.getNameRecent());
    txtNameLibrary.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
  }
}
