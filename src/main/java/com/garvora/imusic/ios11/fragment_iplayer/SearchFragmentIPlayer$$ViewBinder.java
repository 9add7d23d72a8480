/*
 * Binds the search fragment's view fields to views in its inflated layout, and releases them
 * again. bind looks up each field's resource id through the ButterKnife finder, casts the found
 * view to the field's declared type and assigns it to the fragment. unbind sets the same fields
 * back to null. bind has to run after the layout is inflated, because every lookup is a required
 * one, and unbind clears exactly the set of fields that bind fills.
 */
package com.garvora.imusic.ios11.fragment_iplayer;

import android.support.v4.widget.NestedScrollView;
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

/**
 * The type parameter lets one binder serve the fragment and any subclass of it. The binder writes
 * the fragment's package-private fields directly, which works only because it sits in the same
 * package.
 */
public class SearchFragmentIPlayer$$ViewBinder<T extends com.garvora.imusic.ios11.fragment_iplayer.SearchFragmentIPlayer> implements ButterKnife.ViewBinder<T> {

  /**
   * source is the root view handed to ButterKnife.bind. Each pair of calls first finds a view by
   * id, then casts it to the field's type. The quoted string only names the field in error
   * messages. A missing id or a view of the wrong class makes bind fail here, instead of surfacing
   * later when the field is first used.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view local is reused for every lookup. Its value matters only between a findRequiredView
    // call and the castView call that follows it.
    view = finder.findRequiredView(source, R.id.recycler_view_song, "field 'recyclerViewSong'");
    target.recyclerViewSong = finder.castView(view, R.id.recycler_view_song, "field 'recyclerViewSong'");
    view = finder.findRequiredView(source, R.id.recycler_view_album, "field 'recyclerViewAlbum'");
    target.recyclerViewAlbum = finder.castView(view, R.id.recycler_view_album, "field 'recyclerViewAlbum'");
    view = finder.findRequiredView(source, R.id.recycler_view_artist, "field 'recyclerViewArtist'");
    target.recyclerViewArtist = finder.castView(view, R.id.recycler_view_artist, "field 'recyclerViewArtist'");
    view = finder.findRequiredView(source, R.id.recycler_view_recent, "field 'recyclerViewRecent'");
    target.recyclerViewRecent = finder.castView(view, R.id.recycler_view_recent, "field 'recyclerViewRecent'");
    view = finder.findRequiredView(source, R.id.edt_search, "field 'edtSearch'");
    target.edtSearch = finder.castView(view, R.id.edt_search, "field 'edtSearch'");
    view = finder.findRequiredView(source, R.id.title_song, "field 'titleSong'");
    target.titleSong = finder.castView(view, R.id.title_song, "field 'titleSong'");
    view = finder.findRequiredView(source, R.id.title_album, "field 'titleAlbum'");
    target.titleAlbum = finder.castView(view, R.id.title_album, "field 'titleAlbum'");
    view = finder.findRequiredView(source, R.id.title_artist, "field 'titleArtist'");
    target.titleArtist = finder.castView(view, R.id.title_artist, "field 'titleArtist'");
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
    // The layout id relative_list feeds the field named search. Because the description string
    // carries the field name, any error from this lookup mentions 'search' rather than the id.
    view = finder.findRequiredView(source, R.id.relative_list, "field 'search'");
    target.search = finder.castView(view, R.id.relative_list, "field 'search'");
    view = finder.findRequiredView(source, R.id.relative_container, "field 'relativeContainer'");
    target.relativeContainer = finder.castView(view, R.id.relative_container, "field 'relativeContainer'");
    view = finder.findRequiredView(source, R.id.relative_visible, "field 'relativeVisible'");
    target.relativeVisible = finder.castView(view, R.id.relative_visible, "field 'relativeVisible'");
    // This id is spelled in camel case, the same as the field. Every other id in this binder uses
    // snake case.
    view = finder.findRequiredView(source, R.id.nestedScrollView, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.nestedScrollView, "field 'nestedScrollView'");
    view = finder.findRequiredView(source, R.id.txt_clear, "field 'txtClear'");
    target.txtClear = finder.castView(view, R.id.txt_clear, "field 'txtClear'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.relative_background, "field 'relativeBackground'");
    target.relativeBackground = finder.castView(view, R.id.relative_background, "field 'relativeBackground'");
    // The layout id title_search is assigned to the field txtTitleSearch.
    view = finder.findRequiredView(source, R.id.title_search, "field 'txtTitleSearch'");
    target.txtTitleSearch = finder.castView(view, R.id.title_search, "field 'txtTitleSearch'");
    view = finder.findRequiredView(source, R.id.txt_title_recent, "field 'txtTitleRecent'");
    target.txtTitleRecent = finder.castView(view, R.id.txt_title_recent, "field 'txtTitleRecent'");
  }

  /**
   * Nulls each field that bind set, in the same order, so the fragment stops holding references to
   * those views. It leaves alone the adapters, lists and listeners the fragment creates itself, so
   * those keep whatever they captured.
   */
  @Override public void unbind(T target) {
    target.recyclerViewSong = null;
    target.recyclerViewAlbum = null;
    target.recyclerViewArtist = null;
    target.recyclerViewRecent = null;
    target.edtSearch = null;
    target.titleSong = null;
    target.titleAlbum = null;
    target.titleArtist = null;
    target.imgClose = null;
    target.txtCancel = null;
    target.txtTitleNotResult = null;
    target.txtMessageNotResult = null;
    target.imgSearch = null;
    target.relativeTitleSearch = null;
    target.relativeSearch = null;
    target.search = null;
    target.relativeContainer = null;
    target.relativeVisible = null;
    target.nestedScrollView = null;
    target.txtClear = null;
    target.scrollView = null;
    target.relativeBackground = null;
    target.txtTitleSearch = null;
    target.txtTitleRecent = null;
  }
}
