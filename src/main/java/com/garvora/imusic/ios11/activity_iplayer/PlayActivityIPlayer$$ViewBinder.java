/*
 * Looks up every view that PlayActivityIPlayer's @Bind fields name in the inflated layout and
 * stores it into that field, then clears them all again on unbind. ButterKnife.bind(this) in the
 * activity's onCreate reaches bind with the activity as both target and source, so setContentView
 * must run first or the lookups fail. Fields are filled one after another, each by one
 * findRequiredView and, for typed fields, one castView. The first missing or wrongly typed view
 * stops binding with an exception that names the field.
 */
package com.garvora.imusic.ios11.activity_iplayer;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSBoldIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSLightIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSMediumIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSSemiBoldIPlayer;

/**
 * Writes the activity's fields directly, so it lives in the same package and those fields cannot
 * be private.
 */
public class PlayActivityIPlayer$$ViewBinder<T extends PlayActivityIPlayer> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is set on its own, so the order of lookups does not change the result. A failure
   * partway through leaves the fields before it already set and the rest untouched.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the quoted text
    // is the field label used in that error. castView then converts to the field's declared type,
    // here ImageView, and fails with the same label on a type mismatch.
    view = finder.findRequiredView(source, R.id.img_song, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.img_song, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.card_view, "field 'cardView'");
    view = finder.findRequiredView(source, R.id.img_more_play, "field 'imgMorePlay'");
    target.imgMorePlay = finder.castView(view, R.id.img_more_play, "field 'imgMorePlay'");
    view = finder.findRequiredView(source, R.id.sb_vol, "field 'sbVol'");
    target.sbVol = finder.castView(view, R.id.sb_vol, "field 'sbVol'");
    view = finder.findRequiredView(source, R.id.seek_bar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.seek_bar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.txt_time_begin, "field 'txtTimeBegin'");
    target.txtTimeBegin = finder.castView(view, R.id.txt_time_begin, "field 'txtTimeBegin'");
    view = finder.findRequiredView(source, R.id.txt_time_end, "field 'txtTimeEnd'");
    target.txtTimeEnd = finder.castView(view, R.id.txt_time_end, "field 'txtTimeEnd'");
    view = finder.findRequiredView(source, R.id.txt_name_song, "field 'txtNameSong'");
    target.txtNameSong = finder.castView(view, R.id.txt_name_song, "field 'txtNameSong'");
    view = finder.findRequiredView(source, R.id.txt_artist_song, "field 'txtArtistSong'");
    target.txtArtistSong = finder.castView(view, R.id.txt_artist_song, "field 'txtArtistSong'");
    view = finder.findRequiredView(source, R.id.im_play, "field 'imgPlaySong'");
    target.imgPlaySong = finder.castView(view, R.id.im_play, "field 'imgPlaySong'");
    view = finder.findRequiredView(source, R.id.im_pre, "field 'imgBackSong'");
    target.imgBackSong = finder.castView(view, R.id.im_pre, "field 'imgBackSong'");
    view = finder.findRequiredView(source, R.id.im_next, "field 'imgNextSong'");
    target.imgNextSong = finder.castView(view, R.id.im_next, "field 'imgNextSong'");
    view = finder.findRequiredView(source, R.id.img_touch_drop, "field 'imgTouchDrop'");
    target.imgTouchDrop = finder.castView(view, R.id.img_touch_drop, "field 'imgTouchDrop'");
    // The layout id dmm fills the relativeNowPlaying field; the id and the field name differ, so
    // when tracing this panel search by either.
    view = finder.findRequiredView(source, R.id.dmm, "field 'relativeNowPlaying'");
    target.relativeNowPlaying = finder.castView(view, R.id.dmm, "field 'relativeNowPlaying'");
    view = finder.findRequiredView(source, R.id.relative_list_view, "field 'relativeListView'");
    target.relativeListView = finder.castView(view, R.id.relative_list_view, "field 'relativeListView'");
    view = finder.findRequiredView(source, R.id.recycler_playing, "field 'recyclerPlaying'");
    target.recyclerPlaying = finder.castView(view, R.id.recycler_playing, "field 'recyclerPlaying'");
    view = finder.findRequiredView(source, R.id.linear_repeat, "field 'linearRepeat'");
    target.linearRepeat = finder.castView(view, R.id.linear_repeat, "field 'linearRepeat'");
    view = finder.findRequiredView(source, R.id.linear_shuffle, "field 'linearShuffle'");
    target.linearShuffle = finder.castView(view, R.id.linear_shuffle, "field 'linearShuffle'");
    view = finder.findRequiredView(source, R.id.img_shuffle, "field 'imgShuffle'");
    target.imgShuffle = finder.castView(view, R.id.img_shuffle, "field 'imgShuffle'");
    view = finder.findRequiredView(source, R.id.img_repeat, "field 'imgRepeat'");
    target.imgRepeat = finder.castView(view, R.id.img_repeat, "field 'imgRepeat'");
    view = finder.findRequiredView(source, R.id.txt_shuffle, "field 'txtShuffle'");
    target.txtShuffle = finder.castView(view, R.id.txt_shuffle, "field 'txtShuffle'");
    view = finder.findRequiredView(source, R.id.txt_repeat, "field 'txtRepeat'");
    target.txtRepeat = finder.castView(view, R.id.txt_repeat, "field 'txtRepeat'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.relative_gray_background, "field 'relativeGrayBackGround'");
    target.relativeGrayBackGround = finder.castView(view, R.id.relative_gray_background, "field 'relativeGrayBackGround'");
    view = finder.findRequiredView(source, R.id.img_progress, "field 'imgProgress'");
    target.imgProgress = finder.castView(view, R.id.img_progress, "field 'imgProgress'");
    view = finder.findRequiredView(source, R.id.linear_progress, "field 'linearProgress'");
    target.linearProgress = finder.castView(view, R.id.linear_progress, "field 'linearProgress'");
    view = finder.findRequiredView(source, R.id.title_2, "field 'txtUpNext'");
    target.txtUpNext = finder.castView(view, R.id.title_2, "field 'txtUpNext'");
    // These three fields are declared as plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.view_below_up_next, "field 'viewBelowUpNext'");
    target.viewBelowUpNext = view;
    view = finder.findRequiredView(source, R.id.img_blur_1, "field 'imgBlur1'");
    target.imgBlur1 = finder.castView(view, R.id.img_blur_1, "field 'imgBlur1'");
    view = finder.findRequiredView(source, R.id.img_blur_2, "field 'imgBlur2'");
    target.imgBlur2 = finder.castView(view, R.id.img_blur_2, "field 'imgBlur2'");
  }

  /**
   * Sets back to null each of the 32 fields that bind filled, in the same order, so the activity
   * no longer references its views. It changes no listener and no view state.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.cardView = null;
    target.imgMorePlay = null;
    target.sbVol = null;
    target.seekBar = null;
    target.txtTimeBegin = null;
    target.txtTimeEnd = null;
    target.txtNameSong = null;
    target.txtArtistSong = null;
    target.imgPlaySong = null;
    target.imgBackSong = null;
    target.imgNextSong = null;
    target.imgTouchDrop = null;
    target.relativeNowPlaying = null;
    target.relativeListView = null;
    target.recyclerPlaying = null;
    target.linearRepeat = null;
    target.linearShuffle = null;
    target.imgShuffle = null;
    target.imgRepeat = null;
    target.txtShuffle = null;
    target.txtRepeat = null;
    target.container = null;
    target.relativeGrayBackGround = null;
    target.imgProgress = null;
    target.linearProgress = null;
    target.txtUpNext = null;
    target.view = null;
    target.view2 = null;
    target.viewBelowUpNext = null;
    target.imgBlur1 = null;
    target.imgBlur2 = null;
  }
}
