/*
 * Copies the fragment's view references out of its inflated layout and clears them again. bind
 * looks up each required id through the finder, casts it to the field's declared type and stores
 * it on the target. unbind sets the same thirteen fields back to null.
 */
package com.garvora.imusic.ios11.fragment_iplayer;

import android.view.View;

import butterknife.ButterKnife;

import com.garvora.imusic.ios11.R;

public class PlaylistFragmentIPlayer$$ViewBinder<T extends PlaylistFragmentIPlayer> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused as a scratch holder for each pair of calls. The first call finds the view by id and
    // fails, quoting the field description, if the layout lacks that id; the second casts it to
    // the field's type.
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view_play_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view_play_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.linear_back_library, "field 'linearBackLibrary'");
    target.linearBackLibrary = finder.castView(view, R.id.linear_back_library, "field 'linearBackLibrary'");
    view = finder.findRequiredView(source, R.id.add_play_list, "field 'linearAddList'");
    target.linearAddList = finder.castView(view, R.id.add_play_list, "field 'linearAddList'");
    view = finder.findRequiredView(source, R.id.txt_sort_playlist, "field 'txtSortPlaylist'");
    target.txtSortPlaylist = finder.castView(view, R.id.txt_sort_playlist, "field 'txtSortPlaylist'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.relative_background, "field 'relativeBackground'");
    target.relativeBackground = finder.castView(view, R.id.relative_background, "field 'relativeBackground'");
    view = finder.findRequiredView(source, R.id.im_back1, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.im_back1, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.txt_back_library, "field 'txtBackLibrary'");
    target.txtBackLibrary = finder.castView(view, R.id.txt_back_library, "field 'txtBackLibrary'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    // view1 and view2 are declared as plain View, so the found view is stored without a cast, as
    // is view2 below.
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.image_background, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image_background, "field 'imageView'");
  }

  @Override
  public void unbind(T target) {
    // Dropping every bound reference lets the views be collected even while the fragment object
    // stays alive. After this the fields are null and must not be used until bind runs again.
    target.recyclerView = null;
    target.linearBackLibrary = null;
    target.linearAddList = null;
    target.txtSortPlaylist = null;
    target.scrollView = null;
    target.relativeBackground = null;
    target.imgBack = null;
    target.txtBackLibrary = null;
    target.txtTitle = null;
    target.txtName = null;
    target.view1 = null;
    target.view2 = null;
    target.imageView = null;
  }
}
