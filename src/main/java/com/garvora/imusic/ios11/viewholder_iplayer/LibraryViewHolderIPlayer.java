/*
 * Shows one library entry with its name, divider and detail icon. The divider color is fixed at
 * construction, while the name color is applied on every bind.
 */
package com.garvora.imusic.ios11.viewholder_iplayer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSMediumIPlayer;
import com.garvora.imusic.ios11.model_iplayer.LibraryModelIPlayer;
import com.garvora.imusic.ios11.theme_iplayer.controler.ThemeControllerIPlayer;

/**
 * lớp đối tượng view holder cho thư viện
 */
public class LibraryViewHolderIPlayer extends RecyclerView.ViewHolder {

  public TextIOSMediumIPlayer txtNameLibrary;
  private View viewLine;
  public ImageView imgMore;

  public LibraryViewHolderIPlayer(View itemView) {
    super(itemView);
    /* khỏi tạo view*/
    imgMore = itemView.findViewById(R.id.img_detail);
    viewLine = itemView.findViewById(R.id.line_library);
    txtNameLibrary = itemView.findViewById(R.id.txt_name_library);
    viewLine.setBackgroundColor(ThemeControllerIPlayer.getInstance().getColorLine());
  }

  /**
   * hiển thị dữ liệu cho view
   */
  public void setUpViewHolder(LibraryModelIPlayer libraryModel) {
    txtNameLibrary.setText(libraryModel.getNameLibrary());
    // Because the color is set on each bind, a rebound holder picks up the music color of whatever
    // theme is current at that moment.
    txtNameLibrary.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
  }
}
