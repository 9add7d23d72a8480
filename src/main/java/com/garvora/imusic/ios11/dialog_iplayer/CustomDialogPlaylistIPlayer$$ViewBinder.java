/*
 * Copies the views of the playlist options dialog into its fields. bind looks up each required
 * view by resource id in the source, casts it to the field's type and stores it. unbind sets every
 * one of those fields back to null. ButterKnife.bind on the dialog is what calls bind, so it must
 * run after the layout holding these ids has been set as content. The two separators, view and
 * view2, are stored as plain View with no cast.
 */
package com.garvora.imusic.ios11.dialog_iplayer;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSLightIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSMediumIPlayer;

public class CustomDialogPlaylistIPlayer$$ViewBinder<T extends CustomDialogPlaylistIPlayer> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.txt_cancel_dialog, "field 'txtCancelDialog'");
    target.txtCancelDialog = (TextIOSMediumIPlayer) finder.castView(view, R.id.txt_cancel_dialog, "field 'txtCancelDialog'");
    view = (View) finder.findRequiredView(source, R.id.txt_name_play, "field 'txtNameSong'");
    target.txtNameSong = (TextIOSMediumIPlayer) finder.castView(view, R.id.txt_name_play, "field 'txtNameSong'");
    view = (View) finder.findRequiredView(source, R.id.txt_number_playlist, "field 'txtNumberPlaylist'");
    target.txtNumberPlaylist = (TextIOSLightIPlayer) finder.castView(view, R.id.txt_number_playlist, "field 'txtNumberPlaylist'");
    view = (View) finder.findRequiredView(source, R.id.img_song_play, "field 'imgSong'");
    target.imgSong = (ImageView) finder.castView(view, R.id.img_song_play, "field 'imgSong'");
    view = (View) finder.findRequiredView(source, R.id.relative_layout, "field 'relativeLayout'");
    target.relativeLayout = (RelativeLayout) finder.castView(view, R.id.relative_layout, "field 'relativeLayout'");
    // Only the id decides which view is found, not the field name, so relative_blur fills
    // relativeBackground and txt_name_play fills txtNameSong.
    view = (View) finder.findRequiredView(source, R.id.relative_blur, "field 'relativeBackground'");
    target.relativeBackground = (RelativeLayout) finder.castView(view, R.id.relative_blur, "field 'relativeBackground'");
    view = (View) finder.findRequiredView(source, R.id.relative_remove, "field 'relativeRemove'");
    target.relativeRemove = (RelativeLayout) finder.castView(view, R.id.relative_remove, "field 'relativeRemove'");
    view = (View) finder.findRequiredView(source, R.id.relative_rename_playlist, "field 'relativeRename'");
    target.relativeRename = (RelativeLayout) finder.castView(view, R.id.relative_rename_playlist, "field 'relativeRename'");
    view = (View) finder.findRequiredView(source, R.id.txt_remove, "field 'txtRemove'");
    target.txtRemove = (TextIOSMediumIPlayer) finder.castView(view, R.id.txt_remove, "field 'txtRemove'");
    view = (View) finder.findRequiredView(source, R.id.txt_rename, "field 'txtRename'");
    target.txtRename = (TextIOSMediumIPlayer) finder.castView(view, R.id.txt_rename, "field 'txtRename'");
    view = (View) finder.findRequiredView(source, R.id.img_remove, "field 'imgRemove'");
    target.imgRemove = (ImageView) finder.castView(view, R.id.img_remove, "field 'imgRemove'");
    view = (View) finder.findRequiredView(source, R.id.img_rename, "field 'imgRename'");
    target.imgRename = (ImageView) finder.castView(view, R.id.img_rename, "field 'imgRename'");
    // Separator fields are declared as View, so the found view is assigned directly without
    // castView.
    view = (View) finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = (View) finder.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.view2 = view;
  }

  @Override
  public void unbind(T target) {
    target.txtCancelDialog = null;
    target.txtNameSong = null;
    target.txtNumberPlaylist = null;
    target.imgSong = null;
    target.relativeLayout = null;
    target.relativeBackground = null;
    target.relativeRemove = null;
    target.relativeRename = null;
    target.txtRemove = null;
    target.txtRename = null;
    target.imgRemove = null;
    target.imgRename = null;
    target.view = null;
    target.view2 = null;
  }
}
