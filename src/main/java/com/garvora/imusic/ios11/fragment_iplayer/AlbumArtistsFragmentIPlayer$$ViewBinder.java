/*
 * Connects the album/artist fragment's annotated view fields to the views of its inflated layout,
 * and later clears them. bind looks up each id in source through the ButterKnife finder, fails
 * with an error naming the field when a view is absent or of the wrong type, and stores the cast
 * view on the target. unbind sets the same 23 fields back to null. bind must run after the layout
 * is inflated and before any code reads these fields.
 */
package com.garvora.imusic.ios11.fragment_iplayer;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSBoldIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSLightIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSSemiBoldIPlayer;

/**
 * Generic over T so the binder accepts any subclass of the fragment. Every field it writes has
 * package visibility on the fragment, so the binder must stay in the same package.
 */
public class AlbumArtistsFragmentIPlayer$$ViewBinder<T extends AlbumArtistsFragmentIPlayer> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views, here the inflated root given to
   * ButterKnife.bind(this, view). Each pair of lines first requires the view, then casts it to the
   * field's type; the string argument is only the label used in an error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_album_artist, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_album_artist, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.linear_back_library, "field 'linearBackLibrary'");
    target.linearBackLibrary = (LinearLayout) finder.castView(view, R.id.linear_back_library, "field 'linearBackLibrary'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = (TextIOSBoldIPlayer) finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    // The id title names the app bar's background row, not a text view; it is cast to LinearLayout
    // and stored as linearBackGroundAppbar.
    view = finder.findRequiredView(source, R.id.title, "field 'linearBackGroundAppbar'");
    target.linearBackGroundAppbar = (LinearLayout) finder.castView(view, R.id.title, "field 'linearBackGroundAppbar'");
    view = finder.findRequiredView(source, R.id.txt_title_1, "field 'txtTitle1'");
    target.txtTitle1 = (TextIOSBoldIPlayer) finder.castView(view, R.id.txt_title_1, "field 'txtTitle1'");
    view = finder.findRequiredView(source, R.id.txt_sort, "field 'txtSort'");
    target.txtSort = (TextIOSLightIPlayer) finder.castView(view, R.id.txt_sort, "field 'txtSort'");
    view = finder.findRequiredView(source, R.id.linear_play, "field 'linearPlay'");
    target.linearPlay = (LinearLayout) finder.castView(view, R.id.linear_play, "field 'linearPlay'");
    view = finder.findRequiredView(source, R.id.linear_shuffle, "field 'linearShuffle'");
    target.linearShuffle = (LinearLayout) finder.castView(view, R.id.linear_shuffle, "field 'linearShuffle'");
    view = finder.findRequiredView(source, R.id.img_progress, "field 'imgProgress'");
    target.imgProgress = (ImageView) finder.castView(view, R.id.img_progress, "field 'imgProgress'");
    // The id relative_2 is cast to LinearLayout, matching the declared type of the field
    // relativeLayout, so the layout must hold a LinearLayout under that id or the cast fails here.
    view = finder.findRequiredView(source, R.id.relative_2, "field 'relativeLayout'");
    target.relativeLayout = (LinearLayout) finder.castView(view, R.id.relative_2, "field 'relativeLayout'");
    view = finder.findRequiredView(source, R.id.relative_background_album_artist, "field 'relativeBackground'");
    target.relativeBackground = (RelativeLayout) finder.castView(view, R.id.relative_background_album_artist, "field 'relativeBackground'");
    view = finder.findRequiredView(source, R.id.linear_shuffle_background, "field 'linearShuffleBackground'");
    target.linearShuffleBackground = (LinearLayout) finder.castView(view, R.id.linear_shuffle_background, "field 'linearShuffleBackground'");
    view = finder.findRequiredView(source, R.id.linear_play_background, "field 'linearPlayBackground'");
    target.linearPlayBackground = (LinearLayout) finder.castView(view, R.id.linear_play_background, "field 'linearPlayBackground'");
    // viewLine is declared as a plain View, so the found view is stored without a castView step.
    view = finder.findRequiredView(source, R.id.view, "field 'viewLine'");
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = (AppBarLayout) finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.img_play, "field 'imgPlay'");
    target.imgPlay = (ImageView) finder.castView(view, R.id.img_play, "field 'imgPlay'");
    view = finder.findRequiredView(source, R.id.img_shuffle, "field 'imgShuffle'");
    target.imgShuffle = (ImageView) finder.castView(view, R.id.img_shuffle, "field 'imgShuffle'");
    view = finder.findRequiredView(source, R.id.txt_play, "field 'txtPlay'");
    target.txtPlay = (TextIOSSemiBoldIPlayer) finder.castView(view, R.id.txt_play, "field 'txtPlay'");
    view = finder.findRequiredView(source, R.id.txt_shuffle, "field 'txtShuffle'");
    target.txtShuffle = (TextIOSSemiBoldIPlayer) finder.castView(view, R.id.txt_shuffle, "field 'txtShuffle'");
    view = finder.findRequiredView(source, R.id.txt_back_library, "field 'txtBackLibrary'");
    target.txtBackLibrary = (TextIOSLightIPlayer) finder.castView(view, R.id.txt_back_library, "field 'txtBackLibrary'");
    view = finder.findRequiredView(source, R.id.im_back1, "field 'imgBack'");
    target.imgBack = (ImageView) finder.castView(view, R.id.im_back1, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.img_no_album_artist, "field 'imgNoAlbumArtist'");
    target.imgNoAlbumArtist = (ImageView) finder.castView(view, R.id.img_no_album_artist, "field 'imgNoAlbumArtist'");
    view = finder.findRequiredView(source, R.id.image_background, "field 'imageView'");
    target.imageView = (ImageView) finder.castView(view, R.id.image_background, "field 'imageView'");
  }

  /**
   * Nulls every field that bind set, in the same order, so the fragment keeps no references into
   * that layout; the fields must not be read again until bind runs.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.linearBackLibrary = null;
    target.txtTitle = null;
    target.linearBackGroundAppbar = null;
    target.txtTitle1 = null;
    target.txtSort = null;
    target.linearPlay = null;
    target.linearShuffle = null;
    target.imgProgress = null;
    target.relativeLayout = null;
    target.relativeBackground = null;
    target.linearShuffleBackground = null;
    target.linearPlayBackground = null;
    target.viewLine = null;
    target.appBarLayout = null;
    target.imgPlay = null;
    target.imgShuffle = null;
    target.txtPlay = null;
    target.txtShuffle = null;
    target.txtBackLibrary = null;
    target.imgBack = null;
    target.imgNoAlbumArtist = null;
    target.imageView = null;
  }
}
