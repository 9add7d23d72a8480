/*
 * Asks the user to confirm deleting the song file at a given path. The constructor binds the
 * layout, stores context, path and type, then applies the theme and wires three click listeners.
 * The delete row removes the file, starts DeleteSongPlaylistRecentAsyncTaskIPlayer for the same
 * path, reports type and path to the OnClickDeleteSongLibrary listener and closes the dialog. The
 * cancel text and the relative_touch area only close it. The window fills the screen, unlike the
 * bottom dialog.
 */
package com.garvora.imusic.ios11.dialog_iplayer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.asynctask_iplayer.DeleteSongPlaylistRecentAsyncTaskIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSMediumIPlayer;
import com.garvora.imusic.ios11.theme_iplayer.controler.ThemeControllerIPlayer;
import com.garvora.imusic.ios11.utils_iplayer.HelpUtilsIPlayer;

public class CustomDialogDeleteIPlayer extends Dialog {
    @Bind(R.id.relative_delete)
    RelativeLayout relativeDelete;
    @Bind(R.id.txt_cancel_dialog)
    TextIOSMediumIPlayer txtCancelDialog;
    @Bind(R.id.relative_blur)
    RelativeLayout relativeBackground;
    @Bind(R.id.txt_delete)
    TextIOSMediumIPlayer txtDelete;
    @Bind(R.id.relative_touch)
    RelativeLayout rlTouch;
    @Bind(R.id.view_1)
    View view;
    /**
     * The context passed to the constructor, used for the file delete and the async task; the
     * theme lookups use getContext() instead.
     */
    private Context context;
    private String path;
    private int type;
    /**
     * Must be set before the delete row is clicked, because the click handler calls it directly.
     */
    private OnClickDeleteSongLibrary onClickDeleteSongLibrary;

    public void setOnClickDeleteSongLibrary(OnClickDeleteSongLibrary onClickDeleteSongLibrary) {
        this.onClickDeleteSongLibrary = onClickDeleteSongLibrary;
    }

    public CustomDialogDeleteIPlayer(@NonNull Context context, String path, int type) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_delete);
        // Fields are bound before path and type are stored, which causes no problem because the
        // listeners read path and type only when clicked.
        ButterKnife.bind(this);
        this.context = context;
        this.path = path;
        this.type = type;
        initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Both dimensions match the parent, so the dialog covers the whole screen rather than
        // wrapping its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void initViews() {
        initTheme();
        relativeDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The file delete runs first, then the task is started with the same path, and
                // only after that is the listener notified and the dialog closed.
                HelpUtilsIPlayer.deleteSong(context, path);
                DeleteSongPlaylistRecentAsyncTaskIPlayer deleteSongPlaylistRecentAsyncTask = new DeleteSongPlaylistRecentAsyncTaskIPlayer(path, context);
                deleteSongPlaylistRecentAsyncTask.execute();
                onClickDeleteSongLibrary.onRemoveSong(type, path);
                dismiss();
            }
        });
        txtCancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Taps on the relative_touch area close the dialog without deleting anything.
        rlTouch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void initTheme() {
        // The panel uses the theme's blur dialog background and the cancel text uses the plain
        // dialog background, both resolved through getImageId.
        relativeBackground.setBackgroundResource(HelpUtilsIPlayer.getImageId(ThemeControllerIPlayer
                .getInstance().getBackgroundDialogBlur(), getContext()));
        txtCancelDialog.setBackgroundResource(HelpUtilsIPlayer.getImageId(ThemeControllerIPlayer
                .getInstance().getBackgroundDialog(), getContext()));
        txtCancelDialog.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
        txtDelete.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
        view.setBackgroundColor(ThemeControllerIPlayer.getInstance().getColorLine());
    }

    /**
     * type is whatever the opener passed in (TYPE_ALL_SONG from the bottom sheet), and path is the deleted
     * file's path.
     */
    public interface OnClickDeleteSongLibrary {
        void onRemoveSong(int type, String path);
    }
}
