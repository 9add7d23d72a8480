/*
 * Shows an options dialog for one playlist, with its cover, name and song count, and actions to
 * cancel, rename or delete it. The constructor sets the layout, binds the views, applies theme
 * colors through initTheme and fills in content through setUpView before it wires the clicks in
 * initListener. Delete and rename both go through the favorite instance of
 * SharePreSongManagerIPlayer, keyed by the playlist's getDateAdded value. Each one saves with
 * savePlaylist and then calls OnListenerPlaylistDialog so the caller can refresh. Rename opens a
 * separate AlertDialog built on the stored context, so it stays up after this dialog is dismissed.
 */
package com.garvora.imusic.ios11.dialog_iplayer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.garvora.imusic.ios11.AppControllerIPlayer;
import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSLightIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSMediumIPlayer;
import com.garvora.imusic.ios11.manager_iplayer.SharePreSongManagerIPlayer;
import com.garvora.imusic.ios11.model_iplayer.PlaylistSongIPlayer;
import com.garvora.imusic.ios11.theme_iplayer.controler.ThemeControllerIPlayer;
import com.garvora.imusic.ios11.utils_iplayer.FontUntilIPlayer;
import com.garvora.imusic.ios11.utils_iplayer.HelpUtilsIPlayer;
import com.garvora.imusic.ios11.utils_iplayer.ImageUtilsIPlayer;

public class CustomDialogPlaylistIPlayer extends Dialog {

    @Bind(R.id.txt_cancel_dialog)
    TextIOSMediumIPlayer txtCancelDialog;

    @Bind(R.id.txt_name_play)
    TextIOSMediumIPlayer txtNameSong;

    @Bind(R.id.txt_number_playlist)
    TextIOSLightIPlayer txtNumberPlaylist;

    @Bind(R.id.img_song_play)
    ImageView imgSong;

    @Bind(R.id.relative_layout)
    RelativeLayout relativeLayout;

    @Bind(R.id.relative_blur)
    RelativeLayout relativeBackground;

    @Bind(R.id.relative_remove)
    RelativeLayout relativeRemove;

    @Bind(R.id.relative_rename_playlist)
    RelativeLayout relativeRename;

    @Bind(R.id.txt_remove)
    TextIOSMediumIPlayer txtRemove;

    @Bind(R.id.txt_rename)
    TextIOSMediumIPlayer txtRename;

    @Bind(R.id.img_remove)
    ImageView imgRemove;

    @Bind(R.id.img_rename)
    ImageView imgRename;

    @Bind(R.id.view)
    View view;

    @Bind(R.id.view_2)
    View view2;

    /**
     * The playlist shown and acted on; its getDateAdded value is the key passed for delete and
     * rename. It must be non-null when the constructor runs, because setUpView reads it straight
     * away.
     */
    private PlaylistSongIPlayer playlistSong;

    /**
     * Must be set before a delete or a rename is confirmed, because both call it without a null
     * check.
     */
    private OnListenerPlaylistDialog onListenerPlaylistDialog;

    private CustomDialogBlurSongIPlayer.OnListenerDialogBlur onListenerDialogBlur;

    /**
     * Context from the constructor, used for the Glide loads and to build the rename AlertDialog
     * as its own window.
     */
    private Context context;

    public void setOnListenerPlaylistDialog(OnListenerPlaylistDialog onListenerPlaylistDialog) {
        this.onListenerPlaylistDialog = onListenerPlaylistDialog;
    }

    public void setOnListenerDialogBlur(CustomDialogBlurSongIPlayer.OnListenerDialogBlur onListenerDialogBlur) {
        this.onListenerDialogBlur = onListenerDialogBlur;
    }

    /**
     * Android requires requestWindowFeature before setContentView adds content. ButterKnife.bind
     * needs that content to find the views, and initViews and initListener need the bound fields,
     * so the order of these calls cannot change.
     */
    public CustomDialogPlaylistIPlayer(@NonNull Context context, PlaylistSongIPlayer playlistSong) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_playlist);
        this.context = context;
        this.playlistSong = playlistSong;
        ButterKnife.bind(this);
        initViews();
        initListener();
    }

    private void initListener() {

        txtCancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialogPlaylistIPlayer.this.dismiss();
            }
        });

        relativeRename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rename prompt is shown first and this dialog is dismissed afterwards. The
                // prompt is a separate window on context, so it survives the dismiss.
                showDialogRename();
                CustomDialogPlaylistIPlayer.this.dismiss();
            }
        });

        relativeRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then deletes the entry whose key is getDateAdded, writes the
                // change with savePlaylist and notifies the listener so the caller can update its
                // list.
                CustomDialogPlaylistIPlayer.this.dismiss();
                SharePreSongManagerIPlayer.getInstanceFavorite(AppControllerIPlayer.getContext()).deleteItemPlaylist(playlistSong.getDateAdded());
                SharePreSongManagerIPlayer.getInstanceFavorite(AppControllerIPlayer.getContext()).savePlaylist();
                onListenerPlaylistDialog.onDeletePlaylist();
            }
        });
    }

    /**
     * Builds a rename prompt from item_create_album, filled with the current name and with the
     * cursor at its end. On OK it renames the playlist by its getDateAdded key, saves, notifies
     * the listener and closes. OK starts disabled and is enabled only after an edit leaves the
     * field non-empty, so the name cannot be confirmed unchanged. For example, clearing the name
     * disables OK and typing "Road" enables it again.
     */
    public void showDialogRename() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.item_create_album, null);

        final EditText editText = dialogView.findViewById(R.id.et_name);
        editText.setTypeface(FontUntilIPlayer.MEDIUM_FONT);
        editText.setText(playlistSong.getNamePlaylist());
        editText.setSelection(editText.getText().length());

        final TextIOSMediumIPlayer btnCancel = dialogView.findViewById(R.id.btn_cancel);

        final TextIOSMediumIPlayer btnOk = dialogView.findViewById(R.id.btn_ok);

        builder.setView(dialogView);

        final AlertDialog alertDialog = builder.create();

        // Asks for the soft keyboard to show when the prompt appears, so the name can be edited
        // right away.
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // TextUtils.isEmpty checks only for zero length, so a name made only of spaces
                // still enables OK.
                if (TextUtils.isEmpty(s)) {
                    setEnableButton(btnOk, false);
                } else {
                    setEnableButton(btnOk, true);
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharePreSongManagerIPlayer.getInstanceFavorite(AppControllerIPlayer.getContext()).renamePlaylist(playlistSong.getDateAdded(), editText.getText().toString());
                SharePreSongManagerIPlayer.getInstanceFavorite(AppControllerIPlayer.getContext()).savePlaylist();
                onListenerPlaylistDialog.onRenamePlaylist();
                alertDialog.dismiss();
            }
        });

        // The text was set before the watcher was attached, so afterTextChanged has not run yet
        // and OK stays disabled until the user edits.
        setEnableButton(btnOk, false);

        // A transparent window lets the layout's own background show, and wrap-content sizing
        // keeps the prompt only as large as its view.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        alertDialog.show();
    }

    /**
     * Keeps the button's enabled state and its text color in step: one fixed color when enabled, a
     * grey when disabled.
     */
    private void setEnableButton(TextIOSMediumIPlayer button, boolean enabled) {
        button.setEnabled(enabled);
        if (enabled) {
            button.setTextColor(Color.parseColor("#E91E63"));
        } else {
            button.setTextColor(Color.parseColor("#ADADAF"));
        }
    }


    /**
     * Runs when the dialog is first shown, after the constructor. It clears the default window
     * background and makes the dialog full width, with its height fitting the content.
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

    /**
     * Colors the texts, icons, separators and backgrounds from the current values of
     * ThemeControllerIPlayer. The top panel shape is chosen by comparing the theme's music color
     * string with the color_music_blue resource: a match picks the black shape, anything else the
     * default shape.
     */
    private void initTheme() {
        String colorMusic = ThemeControllerIPlayer.getInstance().getColorMusicString();
        txtNameSong.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
        txtNumberPlaylist.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
        txtRemove.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
        txtRename.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
        ImageUtilsIPlayer.changeColorImageView(imgRemove, R.drawable.ic_delete_iplayer);
        ImageUtilsIPlayer.changeColorImageView(imgRename, R.drawable.ic_share_iplayer);
        // Theme backgrounds are stored as names and resolved to drawable ids with
        // HelpUtilsIPlayer.getImageId; the cancel button uses the same background.
        relativeBackground.setBackgroundResource(HelpUtilsIPlayer.getImageId(ThemeControllerIPlayer.getInstance().getBackgroundDialog(), getContext()));
        if (colorMusic.equals(getContext().getResources().getString(R.string.color_music_blue)))
            relativeLayout.setBackgroundResource(R.drawable.shape_rectangle_top_black);
        else
            relativeLayout.setBackgroundResource(R.drawable.shape_rectangle_top_iplayer);
        view.setBackgroundColor(ThemeControllerIPlayer.getInstance().getColorLine());
        view2.setBackgroundColor(ThemeControllerIPlayer.getInstance().getColorLine());
        txtCancelDialog.setBackgroundResource(HelpUtilsIPlayer.getImageId(ThemeControllerIPlayer.getInstance().getBackgroundDialog(), getContext()));
        txtCancelDialog.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
    }

    /**
     * Loads the cover into imgSong, scaled to 200 by 200 pixels. The error drawable is used both
     * when the load fails and when there is no image path at all. The name and count are shown
     * afterwards.
     */
    public void setUpView() {

        if (playlistSong.getPathImage() != null) {
            Glide.with(context)
                    .load(playlistSong.getPathImage())
                    .error(R.drawable.ic_error_song_iplayer)
                    .override(200, 200)
                    .into(imgSong);
        } else {
            Glide.with(context)
                    .load(R.drawable.ic_error_song_iplayer)
                    .override(200, 200)
                    .into(imgSong);
        }

        txtNameSong.setText(playlistSong.getNamePlaylist());
        // A plain count with a fixed suffix, so a list of 12 gives "12 songs".
        txtNumberPlaylist.setText(playlistSong.getArrayList().size() + " songs");
    }

    /**
     * Callbacks to the caller after a delete or a rename has been saved.
     */
    public interface OnListenerPlaylistDialog {
        void onDeletePlaylist();

        void onRenamePlaylist();
    }
}
