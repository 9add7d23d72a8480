package com.garvora.imusic.ios11.viewholder_iplayer;

import android.view.View;

import com.garvora.imusic.ios11.R;

/**
 * Bài hát trong hộp thoại thêm bài hát, với dấu chọn.
 */
public class SongAddViewHolderIPlayer extends SongViewHolderIPlayer {

  private View imgAdd;

  public SongAddViewHolderIPlayer(View itemView) {
    super(itemView);
    imgAdd = itemView.findViewById(R.id.img_add);
  }

  public View getImgAdd() {
    return imgAdd;
  }
}
