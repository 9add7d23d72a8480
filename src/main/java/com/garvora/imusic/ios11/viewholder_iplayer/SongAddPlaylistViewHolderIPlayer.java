package com.garvora.imusic.ios11.viewholder_iplayer;

import android.view.View;

import com.garvora.imusic.ios11.R;

/**
 * Bài hát trong playlist mới: nút kéo để sắp xếp và nút xóa.
 */
public class SongAddPlaylistViewHolderIPlayer extends SongViewHolderIPlayer {

  private View imgDrag;
  private View imgRemove;

  public SongAddPlaylistViewHolderIPlayer(View itemView) {
    super(itemView);
    imgDrag = itemView.findViewById(R.id.img_drag);
    imgRemove = itemView.findViewById(R.id.img_remove);
  }

  public View getImgDrag() {
    return imgDrag;
  }

  public View getImgRemove() {
    return imgRemove;
  }
}
