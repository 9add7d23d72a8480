/*
 * Copies six views of CustomDialogDeleteIPlayer's layout into its fields, and unbind nulls the
 * same six. A missing id makes findRequiredView throw an exception that names the quoted field,
 * and castView casts each view to its field's type.
 */
package com.garvora.imusic.ios11.dialog_iplayer;

import android.view.View;

import butterknife.ButterKnife;

import com.garvora.imusic.ios11.R;

public class CustomDialogDeleteIPlayer$$ViewBinder<T extends com.garvora.imusic.ios11.dialog_iplayer.CustomDialogDeleteIPlayer> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.relative_delete, "field 'relativeDelete'");
    target.relativeDelete = finder.castView(view, R.id.relative_delete, "field 'relativeDelete'");
    view = finder.findRequiredView(source, R.id.txt_cancel_dialog, "field 'txtCancelDialog'");
    target.txtCancelDialog = finder.castView(view, R.id.txt_cancel_dialog, "field 'txtCancelDialog'");
    view = finder.findRequiredView(source, R.id.relative_blur, "field 'relativeBackground'");
    target.relativeBackground = finder.castView(view, R.id.relative_blur, "field 'relativeBackground'");
    view = finder.findRequiredView(source, R.id.txt_delete, "field 'txtDelete'");
    target.txtDelete = finder.castView(view, R.id.txt_delete, "field 'txtDelete'");
    // relative_touch fills rlTouch and view_1 fills view; view is a plain View, so it is assigned
    // without a cast.
    view = finder.findRequiredView(source, R.id.relative_touch, "field 'rlTouch'");
    target.rlTouch = finder.castView(view, R.id.relative_touch, "field 'rlTouch'");
    view = finder.findRequiredView(source, R.id.view_1, "field 'view'");
    target.view = view;
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, so the dialog no longer holds these views.
    target.relativeDelete = null;
    target.txtCancelDialog = null;
    target.relativeBackground = null;
    target.txtDelete = null;
    target.rlTouch = null;
    target.view = null;
  }
}
