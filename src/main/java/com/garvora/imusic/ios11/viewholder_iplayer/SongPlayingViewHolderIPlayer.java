package com.garvora.imusic.ios11.viewholder_iplayer;

import android.view.View;

import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.helper_iplayer.ItemTouchHelperViewHolderIPlayer;

/**
 * Bài hát trong danh sách đang phát: kéo để sắp xếp, báo khi thả ra. The remove button of the
 * shared row is not used here.
 */
public class SongPlayingViewHolderIPlayer extends SongViewHolderIPlayer implements ItemTouchHelperViewHolderIPlayer {

  private View imgDrag;
  private OnDragSuccess onDragSuccess;

  public interface OnDragSuccess {
    void onSuccessDrag();
  }

  public SongPlayingViewHolderIPlayer(View itemView) {
    super(itemView);
    imgDrag = itemView.findViewById(R.id.img_drag);
    itemView.findViewById(R.id.img_remove).setVisibility(View.GONE);
  }

  public View getImgDrag() {
    return imgDrag;
  }

  public void setOnDragSuccess(OnDragSuccess onDragSuccess) {
    this.onDragSuccess = onDragSuccess;
  }

  @Override
  public void onItemSelected() {
  }

  @Override
  public void onItemClear() {
    if (onDragSuccess != null) {
      onDragSuccess.onSuccessDrag();
    }
  }
}
