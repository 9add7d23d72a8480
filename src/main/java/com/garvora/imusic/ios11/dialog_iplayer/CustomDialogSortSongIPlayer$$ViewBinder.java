/*
 * Connects the nine annotated fields of CustomDialogSortSongIPlayer to views in the dialog's
 * content layout, and clears them again. ButterKnife.bind(this) in the dialog constructor triggers
 * bind. Bind locates each id within the dialog and casts the view to the type of its field, and
 * unbind later resets all of those fields to null.
 */
package com.garvora.imusic.ios11.dialog_iplayer;

import android.view.View;

import butterknife.ButterKnife;

import com.garvora.imusic.ios11.R;

public class CustomDialogSortSongIPlayer$$ViewBinder<T extends CustomDialogSortSongIPlayer> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the quoted field if the id is missing. So
    // every id bound here has to exist in the layout the dialog sets as its content.
    view = finder.findRequiredView(source, R.id.txt_cancel_dialog, "field 'txtCancelDialog'");
    target.txtCancelDialog = finder.castView(view, R.id.txt_cancel_dialog, "field 'txtCancelDialog'");
    view = finder.findRequiredView(source, R.id.relative_title, "field 'sortTitle'");
    target.sortTitle = finder.castView(view, R.id.relative_title, "field 'sortTitle'");
    view = finder.findRequiredView(source, R.id.relative_artist, "field 'sortArtist'");
    target.sortArtist = finder.castView(view, R.id.relative_artist, "field 'sortArtist'");
    view = finder.findRequiredView(source, R.id.img_sort_title, "field 'imgTitle'");
    target.imgTitle = finder.castView(view, R.id.img_sort_title, "field 'imgTitle'");
    view = finder.findRequiredView(source, R.id.img_sort_artist, "field 'imgArtist'");
    target.imgArtist = finder.castView(view, R.id.img_sort_artist, "field 'imgArtist'");
    view = finder.findRequiredView(source, R.id.relative_blur, "field 'relativeBackground'");
    target.relativeBackground = finder.castView(view, R.id.relative_blur, "field 'relativeBackground'");
    view = finder.findRequiredView(source, R.id.txt_sort_a, "field 'txtSortTitle'");
    target.txtSortTitle = finder.castView(view, R.id.txt_sort_a, "field 'txtSortTitle'");
    view = finder.findRequiredView(source, R.id.txt_sort_b, "field 'txtSortArtists'");
    target.txtSortArtists = finder.castView(view, R.id.txt_sort_b, "field 'txtSortArtists'");
    // Assigned without castView, because the field's declared type is View itself.
    view = finder.findRequiredView(source, R.id.view_1, "field 'view'");
    target.view = view;
  }

  @Override
  public void unbind(T target) {
    // Nulls each field that bind assigned, so no view may be used through the dialog after
    // unbinding.
    target.txtCancelDialog = null;
    target.sortTitle = null;
    target.sortArtist = null;
    target.imgTitle = null;
    target.imgArtist = null;
    target.relativeBackground = null;
    target.txtSortTitle = null;
    target.txtSortArtists = null;
    target.view = null;
  }
}
