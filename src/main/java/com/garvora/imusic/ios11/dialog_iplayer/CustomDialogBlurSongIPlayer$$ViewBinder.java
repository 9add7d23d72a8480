/*
 * Wires the song-options dialog's layout views into its fields, and clears them again. bind looks
 * up each view by resource id in the given source, casts it to the field's declared type and
 * assigns it. unbind sets the same twenty fields back to null, so the fragment stops holding
 * references into the inflated view tree. The fields are package-private, so this binder has to
 * sit in the same package as the dialog it fills.
 */
package com.garvora.imusic.ios11.dialog_iplayer;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSLightIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSMediumIPlayer;

/**
 * T is bounded to the dialog class so every assignment below can write the target's fields
 * directly, with no cast of the target itself.
 */
public class CustomDialogBlurSongIPlayer$$ViewBinder<T extends CustomDialogBlurSongIPlayer> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated dialog view that onCreateDialog passes to ButterKnife.bind; every
   * lookup below searches inside it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not found in source, and the quoted field text only
    // labels that failure. A layout missing any of these ids therefore stops binding at that view,
    // and later fields stay null.
    view = finder.findRequiredView(source, R.id.txt_name_play, "field 'txtNameSong'");
    // castView converts the found view to the field's type. If the layout declares a different
    // widget class for this id, binding fails here rather than at first use.
    target.txtNameSong = finder.castView(view, R.id.txt_name_play, "field 'txtNameSong'");
    view = finder.findRequiredView(source, R.id.txt_artist_play, "field 'txtArtistPlay'");
    target.txtArtistPlay = finder.castView(view, R.id.txt_artist_play, "field 'txtArtistPlay'");
    view = finder.findRequiredView(source, R.id.txt_album_play, "field 'txtAlbumPlay'");
    target.txtAlbumPlay = finder.castView(view, R.id.txt_album_play, "field 'txtAlbumPlay'");
    view = finder.findRequiredView(source, R.id.img_song_play, "field 'imgSong'");
    target.imgSong = finder.castView(view, R.id.img_song_play, "field 'imgSong'");
    view = finder.findRequiredView(source, R.id.relative_add_share_song, "field 'relativeShareSong'");
    target.relativeShareSong = finder.castView(view, R.id.relative_add_share_song, "field 'relativeShareSong'");
    view = finder.findRequiredView(source, R.id.relative_remove, "field 'relativeRemove'");
    target.relativeRemove = finder.castView(view, R.id.relative_remove, "field 'relativeRemove'");
    view = finder.findRequiredView(source, R.id.relative_play_next, "field 'relativePlayNext'");
    target.relativePlayNext = finder.castView(view, R.id.relative_play_next, "field 'relativePlayNext'");
    view = finder.findRequiredView(source, R.id.relative_play_later, "field 'relativePlayLater'");
    target.relativePlayLater = finder.castView(view, R.id.relative_play_later, "field 'relativePlayLater'");
    view = finder.findRequiredView(source, R.id.relative_add_playlist, "field 'relativeAddPlaylist'");
    target.relativeAddPlaylist = finder.castView(view, R.id.relative_add_playlist, "field 'relativeAddPlaylist'");
    view = finder.findRequiredView(source, R.id.relative_background_blur, "field 'relativeBackgroundBlur'");
    target.relativeBackgroundBlur = finder.castView(view, R.id.relative_background_blur, "field 'relativeBackgroundBlur'");
    view = finder.findRequiredView(source, R.id.txt_remove, "field 'txtRemove'");
    target.txtRemove = finder.castView(view, R.id.txt_remove, "field 'txtRemove'");
    view = finder.findRequiredView(source, R.id.txt_add, "field 'txtAdd'");
    target.txtAdd = finder.castView(view, R.id.txt_add, "field 'txtAdd'");
    view = finder.findRequiredView(source, R.id.txt_play_next, "field 'txtPlayNext'");
    target.txtPlayNext = finder.castView(view, R.id.txt_play_next, "field 'txtPlayNext'");
    view = finder.findRequiredView(source, R.id.txt_later, "field 'txtLater'");
    target.txtLater = finder.castView(view, R.id.txt_later, "field 'txtLater'");
    view = finder.findRequiredView(source, R.id.txt_share, "field 'txtShare'");
    target.txtShare = finder.castView(view, R.id.txt_share, "field 'txtShare'");
    view = finder.findRequiredView(source, R.id.img_remove, "field 'imgRemove'");
    target.imgRemove = finder.castView(view, R.id.img_remove, "field 'imgRemove'");
    view = finder.findRequiredView(source, R.id.img_add, "field 'imgAdd'");
    target.imgAdd = finder.castView(view, R.id.img_add, "field 'imgAdd'");
    view = finder.findRequiredView(source, R.id.img_play_next, "field 'imgPlayNext'");
    target.imgPlayNext = finder.castView(view, R.id.img_play_next, "field 'imgPlayNext'");
    view = finder.findRequiredView(source, R.id.img_later, "field 'imgLater'");
    target.imgLater = finder.castView(view, R.id.img_later, "field 'imgLater'");
    view = finder.findRequiredView(source, R.id.img_share, "field 'imgShare'");
    target.imgShare = finder.castView(view, R.id.img_share, "field 'imgShare'");
  }

  /**
   * Nulls exactly the fields that bind assigned. After this, any dialog code that touches a bound
   * view would hit a NullPointerException, so call it only once the view is gone.
   */
  @Override public void unbind(T target) {
    target.txtNameSong = null;
    target.txtArtistPlay = null;
    target.txtAlbumPlay = null;
    target.imgSong = null;
    target.relativeShareSong = null;
    target.relativeRemove = null;
    target.relativePlayNext = null;
    target.relativePlayLater = null;
    target.relativeAddPlaylist = null;
    target.relativeBackgroundBlur = null;
    target.txtRemove = null;
    target.txtAdd = null;
    target.txtPlayNext = null;
    target.txtLater = null;
    target.txtShare = null;
    target.imgRemove = null;
    target.imgAdd = null;
    target.imgPlayNext = null;
    target.imgLater = null;
    target.imgShare = null;
  }
}
