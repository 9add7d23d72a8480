/*
 * Binds the views of the theme reload dialog. bind finds each required id in the source, casts it
 * to the field's type and stores it, failing with the quoted field name if an id is missing or of
 * the wrong type. unbind nulls all five fields. The id view_1 is stored in the field named view
 * without a cast.
 */
package com.garvora.imusic.ios11.dialog_iplayer;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSMediumIPlayer;

public class CustomDialogReloadThemeIPlayer$$ViewBinder<T extends CustomDialogReloadThemeIPlayer> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.relative_reload, "field 'relativeReload'");
    target.relativeReload = (RelativeLayout) finder.castView(view, R.id.relative_reload, "field 'relativeReload'");
    view = (View) finder.findRequiredView(source, R.id.txt_cancel_dialog, "field 'txtCancelDialog'");
    target.txtCancelDialog = (TextIOSMediumIPlayer) finder.castView(view, R.id.txt_cancel_dialog, "field 'txtCancelDialog'");
    view = (View) finder.findRequiredView(source, R.id.relative_blur, "field 'relativeBackground'");
    target.relativeBackground = (RelativeLayout) finder.castView(view, R.id.relative_blur, "field 'relativeBackground'");
    view = (View) finder.findRequiredView(source, R.id.txt_change_theme, "field 'txtChangeTheme'");
    target.txtChangeTheme = (TextIOSMediumIPlayer) finder.castView(view, R.id.txt_change_theme, "field 'txtChangeTheme'");
    view = (View) finder.findRequiredView(source, R.id.view_1, "field 'view'");
    target.view = view;
  }

  @Override
  public void unbind(T target) {
    target.relativeReload = null;
    target.txtCancelDialog = null;
    target.relativeBackground = null;
    target.txtChangeTheme = null;
    target.view = null;
  }
}
