/*
 * Connects the fragment's annotated view fields to the views in its inflated layout, and
 * disconnects them again. bind looks up each layout id in the source, checks it, casts it to the
 * field's declared type and stores it on the target; unbind sets the same 22 fields back to null.
 * The fragment calls ButterKnife.bind with its inflated view, so bind must run before any code
 * touches these fields, and after unbind those fields are null until bind runs again.
 */
package com.garvora.imusic.ios11.fragment_iplayer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSLightIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSMediumIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSSemiBoldIPlayer;

/**
 * The type bound T is the fragment, so the fields it assigns must stay visible to this class in
 * the same package.
 */
public class DetailAlbumArtistsFragmentIPlayer$$ViewBinder<T extends DetailAlbumArtistsFragmentIPlayer> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two calls: findRequiredView fails if the id is missing from the source, and
   * castView fails if the view is not of the field's type; the quoted field name appears in either
   * error message.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; only the field assignment keeps each view.
    View view;
    view = finder.findRequiredView(source, R.id.recycler_detail_album_artist, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_detail_album_artist, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.linear_back_library, "field 'linearBackLibrary'");
    target.linearBackLibrary = finder.castView(view, R.id.linear_back_library, "field 'linearBackLibrary'");
    // Field names do not always follow their ids: imgAlbum comes from img_song_play, txtArtists
    // from txt_artist_play and txtBackName from txt_back_library, so search by id when tracing a
    // view in the layout.
    view = finder.findRequiredView(source, R.id.img_song_play, "field 'imgAlbum'");
    target.imgAlbum = finder.castView(view, R.id.img_song_play, "field 'imgAlbum'");
    view = finder.findRequiredView(source, R.id.txt_name_play, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name_play, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_artist_play, "field 'txtArtists'");
    target.txtArtists = finder.castView(view, R.id.txt_artist_play, "field 'txtArtists'");
    view = finder.findRequiredView(source, R.id.txt_album_play, "field 'txtAlbum'");
    target.txtAlbum = finder.castView(view, R.id.txt_album_play, "field 'txtAlbum'");
    view = finder.findRequiredView(source, R.id.linear_play, "field 'linearPlay'");
    target.linearPlay = finder.castView(view, R.id.linear_play, "field 'linearPlay'");
    view = finder.findRequiredView(source, R.id.linear_shuffle, "field 'linearShuffle'");
    target.linearShuffle = finder.castView(view, R.id.linear_shuffle, "field 'linearShuffle'");
    view = finder.findRequiredView(source, R.id.txt_edit, "field 'txtEdit'");
    target.txtEdit = finder.castView(view, R.id.txt_edit, "field 'txtEdit'");
    view = finder.findRequiredView(source, R.id.txt_back_library, "field 'txtBackName'");
    target.txtBackName = finder.castView(view, R.id.txt_back_library, "field 'txtBackName'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.linear_shuffle_background, "field 'linearShuffleBackground'");
    target.linearShuffleBackground = finder.castView(view, R.id.linear_shuffle_background, "field 'linearShuffleBackground'");
    view = finder.findRequiredView(source, R.id.linear_play_background, "field 'linearPlayBackground'");
    target.linearPlayBackground = finder.castView(view, R.id.linear_play_background, "field 'linearPlayBackground'");
    view = finder.findRequiredView(source, R.id.relative_background_detail, "field 'relativeBackground'");
    target.relativeBackground = finder.castView(view, R.id.relative_background_detail, "field 'relativeBackground'");
    view = finder.findRequiredView(source, R.id.im_back1, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.im_back1, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.txt_play, "field 'txtPlay'");
    target.txtPlay = finder.castView(view, R.id.txt_play, "field 'txtPlay'");
    view = finder.findRequiredView(source, R.id.txt_shuffle, "field 'txtShuffle'");
    target.txtShuffle = finder.castView(view, R.id.txt_shuffle, "field 'txtShuffle'");
    view = finder.findRequiredView(source, R.id.img_play, "field 'imgPlay'");
    target.imgPlay = finder.castView(view, R.id.img_play, "field 'imgPlay'");
    view = finder.findRequiredView(source, R.id.img_shuffle, "field 'imgShuffle'");
    target.imgShuffle = finder.castView(view, R.id.img_shuffle, "field 'imgShuffle'");
    // view1 and view2 are declared as plain View, so the found view is stored directly without
    // castView.
    view = finder.findRequiredView(source, R.id.view, "field 'view1'");
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.image_background, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image_background, "field 'imageView'");
  }

  /**
   * Clears every field that bind set, so the target holds no view references once its view is
   * gone.
   */
  @Override
  public void unbind(T target) {
    // The nulling order does not matter; each field is cleared on its own, and the set of fields
    // must match the ones assigned in bind.
    target.recyclerView = null;
    target.linearBackLibrary = null;
    target.imgAlbum = null;
    target.txtName = null;
    target.txtArtists = null;
    target.txtAlbum = null;
    target.linearPlay = null;
    target.linearShuffle = null;
    target.txtEdit = null;
    target.txtBackName = null;
    target.scrollView = null;
    target.linearShuffleBackground = null;
    target.linearPlayBackground = null;
    target.relativeBackground = null;
    target.imgBack = null;
    target.txtPlay = null;
    target.txtShuffle = null;
    target.imgPlay = null;
    target.imgShuffle = null;
    target.view1 = null;
    target.view2 = null;
    target.imageView = null;
  }
}
