/*
 * Shows a blurred-background options sheet for one song, with share, play next, play later, add to
 * playlist and remove rows. A caller builds it through newInstance with the song and a type value,
 * sets an OnListenerDialogBlur, and shows it. onCreateDialog then inflates the layout, binds the
 * views, applies theme colors, and fills in the song's text and artwork before attaching click
 * handlers. Play next, play later and add are forwarded to the listener, and share is handled in
 * place. Remove closes this dialog and opens a delete dialog that reports back to the hosting
 * activity.
 */
package com.garvora.imusic.ios11.dialog_iplayer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSLightIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSMediumIPlayer;
import com.garvora.imusic.ios11.model_iplayer.SongIPlayer;
import com.garvora.imusic.ios11.theme_iplayer.controler.ThemeControllerIPlayer;
import com.garvora.imusic.ios11.utils_iplayer.HelpUtilsIPlayer;
import com.garvora.imusic.ios11.utils_iplayer.ImageUtilsIPlayer;

import fr.tvbarthel.lib.blurdialogfragment.SupportBlurDialogFragment;

public class CustomDialogBlurSongIPlayer extends SupportBlurDialogFragment {
    /**
     * Filled by ButterKnife.bind in onCreateDialog and cleared by unbind. These views are null
     * before binding and after unbinding, so use them only while the dialog's view exists.
     */
    @Bind(R.id.txt_name_play)
    TextIOSMediumIPlayer txtNameSong;
    @Bind(R.id.txt_artist_play)
    TextIOSLightIPlayer txtArtistPlay;
    @Bind(R.id.txt_album_play)
    TextIOSLightIPlayer txtAlbumPlay;
    @Bind(R.id.img_song_play)
    ImageView imgSong;
    @Bind(R.id.relative_add_share_song)
    RelativeLayout relativeShareSong;
    @Bind(R.id.relative_remove)
    RelativeLayout relativeRemove;
    @Bind(R.id.relative_play_next)
    RelativeLayout relativePlayNext;
    @Bind(R.id.relative_play_later)
    RelativeLayout relativePlayLater;
    @Bind(R.id.relative_add_playlist)
    RelativeLayout relativeAddPlaylist;
    @Bind(R.id.relative_background_blur)
    RelativeLayout relativeBackgroundBlur;

    @Bind(R.id.txt_remove)
    TextIOSMediumIPlayer txtRemove;
    @Bind(R.id.txt_add)
    TextIOSMediumIPlayer txtAdd;
    @Bind(R.id.txt_play_next)
    TextIOSMediumIPlayer txtPlayNext;
    @Bind(R.id.txt_later)
    TextIOSMediumIPlayer txtLater;
    @Bind(R.id.txt_share)
    TextIOSMediumIPlayer txtShare;

    @Bind(R.id.img_remove)
    ImageView imgRemove;
    @Bind(R.id.img_add)
    ImageView imgAdd;
    @Bind(R.id.img_play_next)
    ImageView imgPlayNext;
    @Bind(R.id.img_later)
    ImageView imgLater;
    @Bind(R.id.img_share)
    ImageView imgShare;

    private Animation animation;
    /**
     * Taken from the hosting activity in onCreateDialog and handed on, unchanged, to the delete
     * dialog that the remove row opens.
     */
    private CustomDialogDeleteIPlayer.OnClickDeleteSongLibrary onClickDeleteSongLibrary;

    /**
     * Callbacks for the rows this dialog does not handle itself. Each callback receives the same
     * song object the dialog is displaying.
     */
    public interface OnListenerDialogBlur {
        void onClickPlayNext(SongIPlayer song);
        void onClickPlayLater(SongIPlayer song);
        void onClickAdd(SongIPlayer song);
    }

    /**
     * Must be set before the user taps play next, play later or add, because those handlers call
     * it without a null check.
     */
    private OnListenerDialogBlur onListenerDialogBlur;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Passed unchanged to the delete dialog's constructor. Nothing else in this class reads it.
     */
    private int type;

    public void setOnListenerDialogBlur(OnListenerDialogBlur onListenerDialogBlur) {
        this.onListenerDialogBlur = onListenerDialogBlur;
    }

    /**
     * setUpView reads this song's fields directly, so it must be non-null before onCreateDialog
     * runs.
     */
    private SongIPlayer song;

    public SongIPlayer getSong() {
        return song;
    }

    public CustomDialogBlurSongIPlayer() {
    }

    public void setSong(SongIPlayer song) {
        this.song = song;
    }

    /**
     * Stores song and type in this instance's fields through the setters. Nothing is put into the
     * fragment's argument Bundle.
     */
    public static CustomDialogBlurSongIPlayer newInstance(SongIPlayer song, int type) {
        CustomDialogBlurSongIPlayer dialog = new CustomDialogBlurSongIPlayer();
        dialog.setSong(song);
        dialog.setType(type);
        return dialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Throws ClassCastException unless the host activity implements the delete callback. The
        // cast is done here so the remove handler has a callback ready to pass on.
        onClickDeleteSongLibrary= (CustomDialogDeleteIPlayer.OnClickDeleteSongLibrary) getActivity();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.custom_dialog_blur_song, null);
        // Binding has to come before initThemeDialogBlur and setUpView, because both of them
        // dereference the bound view fields.
        ButterKnife.bind(this, view);
        initThemeDialogBlur();
        builder.setView(view);
        setUpView();

        Dialog dialog = builder.create();
        // A transparent window background removes the default dialog frame, so the layout's own
        // background and the blurred backdrop show instead.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.animation_scale;
        return dialog;
    }

    private void initThemeDialogBlur() {
        // The theme controller supplies the background setting, and HelpUtilsIPlayer.getImageId
        // turns it into a resource id using the context.
        relativeBackgroundBlur.setBackgroundResource(HelpUtilsIPlayer.getImageId(ThemeControllerIPlayer.getInstance().getBackgroundDialogBlur(), getContext()));
        txtNameSong.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());

        // The action labels and the artist line all use the theme's music color, while only the
        // song title uses the title color.
        txtRemove.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
        txtAdd.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
        txtPlayNext.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
        txtLater.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
        txtShare.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
        txtArtistPlay.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());

        ImageUtilsIPlayer.changeColorImageView(imgRemove, R.drawable.ic_delete_iplayer);
        ImageUtilsIPlayer.changeColorImageView(imgAdd, R.drawable.ic_add_playlist_iplayer);
        ImageUtilsIPlayer.changeColorImageView(imgPlayNext, R.drawable.play_next_iplayer);
        ImageUtilsIPlayer.changeColorImageView(imgLater, R.drawable.play_later_iplayer);
        ImageUtilsIPlayer.changeColorImageView(imgShare, R.drawable.ic_share_iplayer);
    }

    public void setUpView() {
        txtNameSong.setText(song.getNameSong());
        txtArtistPlay.setText(song.getArtistSong());
        txtAlbumPlay.setText(song.getNameAlbum());
        // Artwork is loaded as a bitmap into imgSong. If the load fails, Glide shows the error
        // placeholder drawable instead.
        Glide.with(getContext()).load(song.getImageSong()).asBitmap()
                .error(R.drawable.ic_error_song_iplayer).into(imgSong);
        // setOnClickListener replaces any earlier listener, so calling setUpView again
        // re-registers the handlers without stacking duplicates.
        initListener();
    }

    private void initListener() {
        relativeShareSong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the song's data path under its name, then closes the sheet.
                HelpUtilsIPlayer.shareAudio(getContext(), song.getDataSong(), song.getNameSong());
                dismiss();
            }
        });
        relativePlayNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play next and play later do not dismiss, so the sheet stays open unless the
                // listener closes it.
                onListenerDialogBlur.onClickPlayNext(song);
            }
        });

        relativePlayLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onListenerDialogBlur.onClickPlayLater(song);
            }
        });

        relativeAddPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onListenerDialogBlur.onClickAdd(song);
                dismiss();
            }
        });

        relativeRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first so this sheet and the delete dialog are never on screen
                // together. song and type stay readable after dismiss because they are plain
                // fields.
                dismiss();
                CustomDialogDeleteIPlayer customDialogDelete = new CustomDialogDeleteIPlayer(getContext(),song.getDataSong(),type);
                // Gravity and the animation style are set on the window's attributes before show,
                // so the delete dialog opens at the bottom with that animation.
                customDialogDelete.getWindow().getAttributes().gravity = Gravity.BOTTOM;
                customDialogDelete.getWindow().getAttributes().windowAnimations = R.style.animation_up;
                customDialogDelete.show();
                // The callback is attached after show. It is the activity cast in onCreateDialog,
                // so delete results go back to the host.
                customDialogDelete.setOnClickDeleteSongLibrary(onClickDeleteSongLibrary);
            }
        });
    }

    @Override
    protected float getDownScaleFactor() {
        return 5f;
    }

    @Override
    protected int getBlurRadius() {
        return 8;
    }
}
