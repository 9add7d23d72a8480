/*
 * Shows one song in a bottom-style dialog with its title, artist, album and artwork, and offers
 * cancel, share, add-to-playlist and remove actions. The constructor does all setup in a fixed
 * order: content layout, song, view binding, theme colours and backgrounds from the
 * ThemeControllerIPlayer singleton, song details, then click listeners. Share and add act at once
 * and close the dialog. Remove closes it and opens a CustomDialogDeleteIPlayer for the same file,
 * passing on the delete listener this dialog was given. The caller supplies both listeners through
 * the setters.
 */
package com.garvora.imusic.ios11.dialog_iplayer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.activity_iplayer.MainActivityIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSLightIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSMediumIPlayer;
import com.garvora.imusic.ios11.model_iplayer.SongIPlayer;
import com.garvora.imusic.ios11.theme_iplayer.controler.ThemeControllerIPlayer;
import com.garvora.imusic.ios11.utils_iplayer.HelpUtilsIPlayer;
import com.garvora.imusic.ios11.utils_iplayer.ImageUtilsIPlayer;

public class CustomDialogBottomIPlayer extends Dialog {
    @Bind(R.id.txt_cancel_dialog)
    TextIOSMediumIPlayer txtCancelDialog;
    @Bind(R.id.img_song_play)
    ImageView imgSong;
    @Bind(R.id.txt_name_play)
    TextIOSMediumIPlayer txtNameSong;
    @Bind(R.id.txt_artist_play)
    TextIOSLightIPlayer txtArtistPlay;
    @Bind(R.id.txt_album_play)
    TextIOSLightIPlayer txtAlbumPlay;
    @Bind(R.id.relative_remove)
    RelativeLayout relativeRemove;
    @Bind(R.id.relative_add_share_song)
    RelativeLayout relativeShareSong;
    @Bind(R.id.relative_add_playlist)
    RelativeLayout relativeAddPlaylist;
    @Bind(R.id.relative_blur)
    RelativeLayout relativeBackground;
    @Bind(R.id.relative_layout)
    RelativeLayout relativeLayout;
    @Bind(R.id.txt_remove)
    TextIOSMediumIPlayer txtRemove;
    @Bind(R.id.txt_share)
    TextIOSMediumIPlayer txtShare;
    @Bind(R.id.img_remove)
    ImageView imgRemove;
    @Bind(R.id.img_share)
    ImageView imgShare;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.view_2)
    View view2;
    /**
     * setUpView reads it during construction, and the share, add and remove listeners read it
     * again when clicked.
     */
    private SongIPlayer song;
    /**
     * Receives the song when the add-to-playlist row is tapped.
     */
    private CustomDialogBlurSongIPlayer.OnListenerDialogBlur onListenerDialogBlur;
    /**
     * This dialog never calls it; it only passes it to the delete dialog that remove opens.
     */
    private CustomDialogDeleteIPlayer.OnClickDeleteSongLibrary clickDeleteSongLibrary;

    public void setOnListenerDialogBlur(CustomDialogBlurSongIPlayer.OnListenerDialogBlur onListenerDialogBlur) {
        this.onListenerDialogBlur = onListenerDialogBlur;
    }

    public void setClickDeleteSongLibrary(CustomDialogDeleteIPlayer.OnClickDeleteSongLibrary clickDeleteSongLibrary) {
        this.clickDeleteSongLibrary = clickDeleteSongLibrary;
    }

    public CustomDialogBottomIPlayer(@NonNull Context context, SongIPlayer song) {
        super(context);
        // Android requires window features to be requested before content is set, so this call
        // must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_bottom);
        this.song = song;
        // Binding needs the content view in place, and it must come before initViews and
        // initListener, which both use the bound fields.
        ButterKnife.bind(this);
        initViews();
        initListener();
    }

    private void initListener() {
        txtCancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        relativeShareSong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares the song using its data value and name, then closes the sheet.
                HelpUtilsIPlayer.shareAudio(getContext(), song.getDataSong(), song.getNameSong());
                dismiss();
            }
        });
        relativeAddPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onListenerDialogBlur.onClickAdd(song);
                dismiss();
            }
        });
        relativeRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This sheet is dismissed before the delete dialog is built, so only the
                // confirmation stays on screen.
                dismiss();
                // TYPE_ALL_SONG is passed through unchanged to OnClickDeleteSongLibrary.onRemoveSong,
                // so the receiver can tell which list the song was deleted from.
                CustomDialogDeleteIPlayer dialogDeleteIPlayer = new CustomDialogDeleteIPlayer(getContext(), song.getDataSong(), MainActivityIPlayer.TYPE_ALL_SONG);
                // Gravity and animation style are written into the window attributes before
                // show(), so the confirmation opens at the bottom with the animation_up style.
                dialogDeleteIPlayer.getWindow().getAttributes().gravity = Gravity.BOTTOM;
                dialogDeleteIPlayer.getWindow().getAttributes().windowAnimations = R.style.animation_up;
                dialogDeleteIPlayer.show();
                // Setting the listener after show() still works, because CustomDialogDeleteIPlayer
                // reads it only when its delete row is clicked.
                dialogDeleteIPlayer.setOnClickDeleteSongLibrary(clickDeleteSongLibrary);
            }
        });
    }

    /**
     * Runs when the dialog is first shown, after the constructor. The transparent window
     * background leaves only the layout's own drawables visible, and the window spans the full
     * width while its height wraps the content.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void initViews() {
        initTheme();
        setUpView();
    }

    private void initTheme() {
        // The theme's music colour as a string, compared below to pick the top panel shape.
        String colorMusic = ThemeControllerIPlayer.getInstance().getColorMusicString();
        txtNameSong.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
        txtArtistPlay.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
        txtRemove.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
        txtShare.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
        ImageUtilsIPlayer.changeColorImageView(imgRemove, R.drawable.ic_delete_iplayer);
        ImageUtilsIPlayer.changeColorImageView(imgShare, R.drawable.ic_share_iplayer);
        // HelpUtilsIPlayer.getImageId resolves the theme's dialog background to a resource id, and
        // the cancel text below gets the same background.
        relativeBackground.setBackgroundResource(HelpUtilsIPlayer.getImageId(ThemeControllerIPlayer.getInstance()
                .getBackgroundDialog(), getContext()));
        // Only the blue music colour gets the black top shape; any other value, including one that
        // matches no known string, gets shape_rectangle_top_iplayer.
        if (colorMusic.equals(getContext().getResources().getString(R.string.color_music_blue))) {
            relativeLayout.setBackgroundResource(R.drawable.shape_rectangle_top_black);
        } else {
            relativeLayout.setBackgroundResource(R.drawable.shape_rectangle_top_iplayer);
        }
        view.setBackgroundColor(ThemeControllerIPlayer.getInstance().getColorLine());
        view2.setBackgroundColor(ThemeControllerIPlayer.getInstance().getColorLine());
        txtCancelDialog.setBackgroundResource(HelpUtilsIPlayer.getImageId(ThemeControllerIPlayer.getInstance()
                .getBackgroundDialog(), getContext()));
        txtCancelDialog.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
    }

    public void setUpView() {
        txtNameSong.setText(song.getNameSong());
        txtArtistPlay.setText(song.getArtistSong());
        txtAlbumPlay.setText(song.getNameAlbum());
        // Glide loads the artwork asynchronously and shows ic_error_song_iplayer if loading fails.
        Glide.with(getContext()).load(song.getImageSong()).error(R.drawable.ic_error_song_iplayer).into(imgSong);
    }
}
