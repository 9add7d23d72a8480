/*
 * Connects the song fragment's view fields to their views and releases them again. bind looks up
 * each view by its resource id under the given source, casts it to the field's type and stores it
 * on the target. unbind sets the same eleven fields back to null. bind must run before the
 * fragment reads any of these fields.
 */
package com.garvora.imusic.ios11.fragment_iplayer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.customview_iplayer.SideBarIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSBoldIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSLightIPlayer;

public class SongFragmentIPlayer$$ViewBinder<T extends com.garvora.imusic.ios11.fragment_iplayer.SongFragmentIPlayer> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every lookup is required. The quoted text names the field in the exception ButterKnife
    // raises when an id is absent under source or its view has another type. Because that
    // exception ends bind, the fields after the failing one stay unset.
    View view;
    view = finder.findRequiredView(source, R.id.list_song, "field 'listSong'");
    target.listSong = (RecyclerView) finder.castView(view, R.id.list_song, "field 'listSong'");
    view = finder.findRequiredView(source, R.id.linear_back_library, "field 'linearBackLibrary'");
    target.linearBackLibrary = (LinearLayout) finder.castView(view, R.id.linear_back_library, "field 'linearBackLibrary'");
    view = finder.findRequiredView(source, R.id.relative_background_song, "field 'relativeBackGroundSong'");
    target.relativeBackGroundSong = (RelativeLayout) finder.castView(view, R.id.relative_background_song, "field 'relativeBackGroundSong'");
    view = finder.findRequiredView(source, R.id.txt_back_library, "field 'txtBackLibrary'");
    target.txtBackLibrary = (TextIOSLightIPlayer) finder.castView(view, R.id.txt_back_library, "field 'txtBackLibrary'");
    view = finder.findRequiredView(source, R.id.txtSort, "field 'txtSort'");
    target.txtSort = (TextIOSLightIPlayer) finder.castView(view, R.id.txtSort, "field 'txtSort'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = (TextIOSBoldIPlayer) finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.img_progress, "field 'imgProgress'");
    target.imgProgress = (ImageView) finder.castView(view, R.id.img_progress, "field 'imgProgress'");
    view = finder.findRequiredView(source, R.id.side_bar, "field 'sideBar'");
    target.sideBar = (SideBarIPlayer) finder.castView(view, R.id.side_bar, "field 'sideBar'");
    // The id im_back1 fills imgBack, and image_background below fills imageView. The field and id
    // names differ here, so a layout change must keep these ids as they are.
    view = finder.findRequiredView(source, R.id.im_back1, "field 'imgBack'");
    target.imgBack = (ImageView) finder.castView(view, R.id.im_back1, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.img_no_song, "field 'imgNoSong'");
    target.imgNoSong = (ImageView) finder.castView(view, R.id.img_no_song, "field 'imgNoSong'");
    view = finder.findRequiredView(source, R.id.image_background, "field 'imageView'");
    target.imageView = (ImageView) finder.castView(view, R.id.image_background, "field 'imageView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing each field drops the fragment's references to the old view tree. Any use of these
    // fields after this and before the next bind sees null.
    target.listSong = null;
    target.linearBackLibrary = null;
    target.relativeBackGroundSong = null;
    target.txtBackLibrary = null;
    target.txtSort = null;
    target.txtTitle = null;
    target.imgProgress = null;
    target.sideBar = null;
    target.imgBack = null;
    target.imgNoSong = null;
    target.imageView = null;
  }
}
