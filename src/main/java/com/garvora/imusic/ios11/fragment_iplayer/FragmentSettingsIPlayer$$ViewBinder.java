/*
 * Wires the settings fragment's layout views into its fields and releases them again. bind looks
 * up 24 view ids in the given source, casts each view to the declared type of the matching field
 * on the target and stores it. unbind sets the same 24 fields back to null.
 * FragmentSettingsIPlayer reaches bind through ButterKnife.bind in onCreateView, so the fields are
 * usable from onViewCreated onward and read as null after unbind.
 */
package com.garvora.imusic.ios11.fragment_iplayer;

import android.view.View;

import butterknife.ButterKnife;

import com.garvora.imusic.ios11.R;

// Generated code from Butter Knife. Do not modify!
public class FragmentSettingsIPlayer$$ViewBinder<T extends com.garvora.imusic.ios11.fragment_iplayer.FragmentSettingsIPlayer> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two calls. findRequiredView fails with an error naming the quoted field when
   * the source has no view with that id. castView converts the found view to the field's type, so
   * a layout view of a different class fails here at bind time rather than on first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view variable is reused for every id because each result is stored in its field
    // right after the cast, so the lookups do not depend on one another.
    view = finder.findRequiredView(source, R.id.txt_title_settings, "field 'txtTitleSettings'");
    // The description passed to castView matches the one given to findRequiredView, so both
    // possible failures name the same field.
    target.txtTitleSettings = finder.castView(view, R.id.txt_title_settings, "field 'txtTitleSettings'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.txt_name_theme_black, "field 'txtThemeBlack'");
    target.txtThemeBlack = finder.castView(view, R.id.txt_name_theme_black, "field 'txtThemeBlack'");
    view = finder.findRequiredView(source, R.id.txt_name_theme_default, "field 'txtThemeDefault'");
    target.txtThemeDefault = finder.castView(view, R.id.txt_name_theme_default, "field 'txtThemeDefault'");
    view = finder.findRequiredView(source, R.id.txt_name_theme_custom, "field 'txtThemeCustom'");
    target.txtThemeCustom = finder.castView(view, R.id.txt_name_theme_custom, "field 'txtThemeCustom'");
    view = finder.findRequiredView(source, R.id.txt_policy, "field 'txtPolicy'");
    target.txtPolicy = finder.castView(view, R.id.txt_policy, "field 'txtPolicy'");
    view = finder.findRequiredView(source, R.id.relative_policy, "field 'relativePolicy'");
    target.relativePolicy = finder.castView(view, R.id.relative_policy, "field 'relativePolicy'");
    view = finder.findRequiredView(source, R.id.title_2, "field 'title2'");
    target.title2 = finder.castView(view, R.id.title_2, "field 'title2'");
    view = finder.findRequiredView(source, R.id.title_3, "field 'title3'");
    target.title3 = finder.castView(view, R.id.title_3, "field 'title3'");
    view = finder.findRequiredView(source, R.id.tick_default, "field 'tickDefault'");
    target.tickDefault = finder.castView(view, R.id.tick_default, "field 'tickDefault'");
    view = finder.findRequiredView(source, R.id.tick_black, "field 'tickBlack'");
    target.tickBlack = finder.castView(view, R.id.tick_black, "field 'tickBlack'");
    view = finder.findRequiredView(source, R.id.tick_custom, "field 'tickCustom'");
    target.tickCustom = finder.castView(view, R.id.tick_custom, "field 'tickCustom'");
    view = finder.findRequiredView(source, R.id.img_theme_default, "field 'imgThemeDefault'");
    target.imgThemeDefault = finder.castView(view, R.id.img_theme_default, "field 'imgThemeDefault'");
    view = finder.findRequiredView(source, R.id.img_theme_black, "field 'imgThemeBlack'");
    target.imgThemeBlack = finder.castView(view, R.id.img_theme_black, "field 'imgThemeBlack'");
    view = finder.findRequiredView(source, R.id.img_theme_custom, "field 'imgThemeCustom'");
    target.imgThemeCustom = finder.castView(view, R.id.img_theme_custom, "field 'imgThemeCustom'");
    view = finder.findRequiredView(source, R.id.tick_1, "field 'tick1'");
    target.tick1 = finder.castView(view, R.id.tick_1, "field 'tick1'");
    view = finder.findRequiredView(source, R.id.tick_2, "field 'tick2'");
    target.tick2 = finder.castView(view, R.id.tick_2, "field 'tick2'");
    view = finder.findRequiredView(source, R.id.tick_3, "field 'tick3'");
    target.tick3 = finder.castView(view, R.id.tick_3, "field 'tick3'");
    view = finder.findRequiredView(source, R.id.txt_theme_1, "field 'txtTheme1'");
    target.txtTheme1 = finder.castView(view, R.id.txt_theme_1, "field 'txtTheme1'");
    view = finder.findRequiredView(source, R.id.txt_theme_2, "field 'txtTheme2'");
    target.txtTheme2 = finder.castView(view, R.id.txt_theme_2, "field 'txtTheme2'");
    view = finder.findRequiredView(source, R.id.txt_theme_3, "field 'txtTheme3'");
    target.txtTheme3 = finder.castView(view, R.id.txt_theme_3, "field 'txtTheme3'");
    view = finder.findRequiredView(source, R.id.img_theme_1, "field 'imgTheme1'");
    target.imgTheme1 = finder.castView(view, R.id.img_theme_1, "field 'imgTheme1'");
    view = finder.findRequiredView(source, R.id.img_theme_2, "field 'imgTheme2'");
    target.imgTheme2 = finder.castView(view, R.id.img_theme_2, "field 'imgTheme2'");
    view = finder.findRequiredView(source, R.id.img_theme_3, "field 'imgTheme3'");
    target.imgTheme3 = finder.castView(view, R.id.img_theme_3, "field 'imgTheme3'");
  }

  /**
   * Clears every reference that bind set, so the target stops holding the inflated views. A field
   * read after this is null, so calls such as checkTickTheme or initThemeSettings must not run
   * between unbind and the next bind.
   */
  @Override public void unbind(T target) {
    target.txtTitleSettings = null;
    target.scrollView = null;
    target.txtThemeBlack = null;
    target.txtThemeDefault = null;
    target.txtThemeCustom = null;
    target.txtPolicy = null;
    target.relativePolicy = null;
    target.title2 = null;
    target.title3 = null;
    target.tickDefault = null;
    target.tickBlack = null;
    target.tickCustom = null;
    target.imgThemeDefault = null;
    target.imgThemeBlack = null;
    target.imgThemeCustom = null;
    target.tick1 = null;
    target.tick2 = null;
    target.tick3 = null;
    target.txtTheme1 = null;
    target.txtTheme2 = null;
    target.txtTheme3 = null;
    target.imgTheme1 = null;
    target.imgTheme2 = null;
    target.imgTheme3 = null;
  }
}
