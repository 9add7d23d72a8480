/*
 * Finds each of the activity's thirteen annotated views by resource id in the given source, casts
 * it to its field's type and assigns it to the target. unbind sets the same thirteen fields back
 * to null. bind has to run after the target's layout is set, because every lookup is a required
 * one.
 */
package com.garvora.imusic.ios11.activity_iplayer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSLightIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSMediumIPlayer;

@SuppressWarnings("unchecked")
public class NewPlaylistActivityIPlayer$$ViewBinder<T extends com.garvora.imusic.ios11.activity_iplayer.NewPlaylistActivityIPlayer> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_cancel, "field 'txtCancel'");
    target.txtCancel = (TextIOSLightIPlayer) finder.castView(view, R.id.txt_cancel, "field 'txtCancel'");
    view = finder.findRequiredView(source, R.id.txt_done, "field 'txtDone'");
    target.txtDone = (TextIOSLightIPlayer) finder.castView(view, R.id.txt_done, "field 'txtDone'");
    view = finder.findRequiredView(source, R.id.textIOSLight, "field 'textIOSLight'");
    target.textIOSLight = (TextIOSLightIPlayer) finder.castView(view, R.id.textIOSLight, "field 'textIOSLight'");
    // The field name imgPlaylist differs from the id im_playlist. The message names the field, so
    // an error points to the Java member.
    view = finder.findRequiredView(source, R.id.im_playlist, "field 'imgPlaylist'");
    target.imgPlaylist = (ImageView) finder.castView(view, R.id.im_playlist, "field 'imgPlaylist'");
    view = finder.findRequiredView(source, R.id.edt_name, "field 'edtName'");
    target.edtName = (EditText) finder.castView(view, R.id.edt_name, "field 'edtName'");
    view = finder.findRequiredView(source, R.id.ll_add_song, "field 'linearAddSong'");
    target.linearAddSong = (LinearLayout) finder.castView(view, R.id.ll_add_song, "field 'linearAddSong'");
    view = finder.findRequiredView(source, R.id.lv_song_added, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.lv_song_added, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = (ScrollView) finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.relative_background_new_playlist, "field 'relativeBackground'");
    target.relativeBackground = (RelativeLayout) finder.castView(view, R.id.relative_background_new_playlist, "field 'relativeBackground'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = (TextIOSMediumIPlayer) finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    // view1 and view2 are declared as plain View, so the found view is assigned directly without
    // castView.
    view = finder.findRequiredView(source, R.id.view, "field 'view1'");
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.image_background, "field 'imageView'");
    target.imageView = (ImageView) finder.castView(view, R.id.image_background, "field 'imageView'");
  }

  @Override
  public void unbind(T target) {
    target.txtCancel = null;
    target.txtDone = null;
    target.textIOSLight = null;
    target.imgPlaylist = null;
    target.edtName = null;
    target.linearAddSong = null;
    target.recyclerView = null;
    target.scrollView = null;
    target.relativeBackground = null;
    target.txtTitle = null;
    target.view1 = null;
    target.view2 = null;
    target.imageView = null;
  }
}
