/*
 * Binds SearchFragment's view fields to the views of an inflated layout, and later releases them.
 * bind looks up each view by resource id in source through the ButterKnife Finder. It casts that
 * view to the field's declared type and stores it on target. unbind sets the same eighteen fields
 * back to null. bind must run after a layout holding all these ids is inflated, and after unbind
 * the fields stay null until the next bind.
 */
package com.garvora.imusic.ios11.fragment_iplayer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSBoldIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSLightIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSMediumIPlayer;

public class SearchFragment$$ViewBinder<T extends SearchFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds the view, then casts it with castView. The quoted field
   * description goes into the error text if the id is absent from source or the view has the wrong
   * type. Every lookup is required, so one missing id ends binding at that point and leaves the
   * fields after it unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Eighteen find-and-cast pairs follow, one per annotated field, in the same order as the
    // fields are declared in SearchFragment.
    view = finder.findRequiredView(source, R.id.recycler_view_recent, "field 'recyclerViewRecent'");
    target.recyclerViewRecent = finder.castView(view, R.id.recycler_view_recent, "field 'recyclerViewRecent'");
    view = finder.findRequiredView(source, R.id.edt_search, "field 'edtSearch'");
    target.edtSearch = finder.castView(view, R.id.edt_search, "field 'edtSearch'");
    view = finder.findRequiredView(source, R.id.img_close, "field 'imgClose'");
    target.imgClose = finder.castView(view, R.id.img_close, "field 'imgClose'");
    view = finder.findRequiredView(source, R.id.txt_cancel, "field 'txtCancel'");
    target.txtCancel = finder.castView(view, R.id.txt_cancel, "field 'txtCancel'");
    view = finder.findRequiredView(source, R.id.txt_title_not_result, "field 'txtTitleNotResult'");
    target.txtTitleNotResult = finder.castView(view, R.id.txt_title_not_result, "field 'txtTitleNotResult'");
    view = finder.findRequiredView(source, R.id.txt_message_not_result, "field 'txtMessageNotResult'");
    target.txtMessageNotResult = finder.castView(view, R.id.txt_message_not_result, "field 'txtMessageNotResult'");
    view = finder.findRequiredView(source, R.id.img_search, "field 'imgSearch'");
    target.imgSearch = finder.castView(view, R.id.img_search, "field 'imgSearch'");
    view = finder.findRequiredView(source, R.id.relative_title_search, "field 'relativeTitleSearch'");
    target.relativeTitleSearch = finder.castView(view, R.id.relative_title_search, "field 'relativeTitleSearch'");
    view = finder.findRequiredView(source, R.id.relative_search, "field 'relativeSearch'");
    target.relativeSearch = finder.castView(view, R.id.relative_search, "field 'relativeSearch'");
    view = finder.findRequiredView(source, R.id.relative_container, "field 'relativeContainer'");
    target.relativeContainer = finder.castView(view, R.id.relative_container, "field 'relativeContainer'");
    view = finder.findRequiredView(source, R.id.relative_visible, "field 'relativeVisible'");
    target.relativeVisible = finder.castView(view, R.id.relative_visible, "field 'relativeVisible'");
    view = finder.findRequiredView(source, R.id.txt_clear, "field 'txtClear'");
    target.txtClear = finder.castView(view, R.id.txt_clear, "field 'txtClear'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.relative_background, "field 'relativeBackground'");
    target.relativeBackground = finder.castView(view, R.id.relative_background, "field 'relativeBackground'");
    // The field txtTitleSearch is bound to the id title_search, not to an id built from its own
    // name, so renaming either side must keep this pairing.
    view = finder.findRequiredView(source, R.id.title_search, "field 'txtTitleSearch'");
    target.txtTitleSearch = finder.castView(view, R.id.title_search, "field 'txtTitleSearch'");
    view = finder.findRequiredView(source, R.id.txt_title_recent, "field 'txtTitleRecent'");
    target.txtTitleRecent = finder.castView(view, R.id.txt_title_recent, "field 'txtTitleRecent'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    // recyclerView is filled from the id relative_list, so the cast succeeds only if that layout
    // element is a RecyclerView.
    view = finder.findRequiredView(source, R.id.relative_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.relative_list, "field 'recyclerView'");
  }

  /**
   * Clears the references in the same order bind set them, so the fragment stops holding views
   * from a layout that may have been destroyed. Nothing here touches the views themselves, and any
   * code reading these fields afterwards gets null.
   */
  @Override public void unbind(T target) {
    target.recyclerViewRecent = null;
    target.edtSearch = null;
    target.imgClose = null;
    target.txtCancel = null;
    target.txtTitleNotResult = null;
    target.txtMessageNotResult = null;
    target.imgSearch = null;
    target.relativeTitleSearch = null;
    target.relativeSearch = null;
    target.relativeContainer = null;
    target.relativeVisible = null;
    target.txtClear = null;
    target.scrollView = null;
    target.relativeBackground = null;
    target.txtTitleSearch = null;
    target.txtTitleRecent = null;
    target.search = null;
    target.recyclerView = null;
  }
}
