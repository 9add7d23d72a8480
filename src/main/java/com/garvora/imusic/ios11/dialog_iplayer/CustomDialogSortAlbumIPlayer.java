/*
 * Builds a title-less, themed dialog that offers two album sort orders, title or artist, and
 * reports the chosen row through the OnClickSort callback. The constructor inflates
 * custom_dialog_sort and binds its views. initViews then colours the views from the current theme
 * and puts a check mark beside the order read from SharePreSongManagerIPlayer. When the dialog is
 * first shown, onCreate makes the window transparent and full width. Tapping a row only moves the
 * check mark and calls the listener; the cancel label is the only control that dismisses the
 * dialog itself.
 */
package com.garvora.imusic.ios11.dialog_iplayer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSMediumIPlayer;
import com.garvora.imusic.ios11.manager_iplayer.SharePreSongManagerIPlayer;
import com.garvora.imusic.ios11.theme_iplayer.controler.ThemeControllerIPlayer;
import com.garvora.imusic.ios11.utils_iplayer.HelpUtilsIPlayer;
import com.garvora.imusic.ios11.utils_iplayer.ImageUtilsIPlayer;

public class CustomDialogSortAlbumIPlayer extends Dialog {

    /**
     * Receives row taps. It must be set before the user taps either sort row, because both row
     * listeners call it without checking for null.
     */
    private OnClickSort onClickSort;

    public void setOnClickSort(OnClickSort onClickSort) {
        this.onClickSort = onClickSort;
    }

    @Bind(R.id.txt_cancel_dialog)
    TextIOSMediumIPlayer txtCancelDialog;
    @Bind(R.id.relative_title)
    RelativeLayout sortTitle;
    @Bind(R.id.relative_blur)
    RelativeLayout relativeBackground;
    @Bind(R.id.relative_artist)
    RelativeLayout sortArtist;
    @Bind(R.id.img_sort_title)
    ImageView imgTitle;
    @Bind(R.id.img_sort_artist)
    ImageView imgArtist;
    @Bind(R.id.txt_sort_a)
    TextIOSMediumIPlayer txtSortTitle;
    @Bind(R.id.txt_sort_b)
    TextIOSMediumIPlayer txtSortArtists;
    @Bind(R.id.view_1)
    View view;

    public CustomDialogSortAlbumIPlayer(@NonNull Context context) {
        super(context);
        // Must come before setContentView, because Android rejects a window feature request once
        // content has been added. ButterKnife.bind needs that content, and initViews needs the
        // bound fields, so the four calls must keep this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_sort);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on first show, after the constructor has finished. The transparent window
        // background leaves only the layout's own backgrounds visible. MATCH_PARENT width with
        // WRAP_CONTENT height stretches the dialog across the screen but keeps it as tall as its
        // content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private void initViews() {
        initThemeDialogSortAlbum();
        // A stored 0 marks the title row and a stored 1 marks the artist row. For any other value
        // no case matches, and both check images keep the visibility the layout declares.
        int sort = SharePreSongManagerIPlayer.getInstanceFavorite(getContext()).getTitleOrArtistOfAlbum(getContext());
        switch (sort) {
            case 0:
                imgTitle.setVisibility(View.VISIBLE);
                imgArtist.setVisibility(View.GONE);
                break;

            case 1:
                imgTitle.setVisibility(View.GONE);
                imgArtist.setVisibility(View.VISIBLE);
                break;
        }
        txtCancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialogSortAlbumIPlayer.this.dismiss();
            }
        });

        sortTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The check marks change before the listener runs. The dialog stays open and
                // writes no preference itself, so persisting the choice is up to the callback.
                imgTitle.setVisibility(View.VISIBLE);
                imgArtist.setVisibility(View.GONE);
                onClickSort.onTitle();
            }
        });
        sortArtist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgTitle.setVisibility(View.GONE);
                imgArtist.setVisibility(View.VISIBLE);
                onClickSort.onArtist();
            }
        });
    }

    /**
     * Reads every colour and the dialog background from the ThemeControllerIPlayer singleton, and
     * so must run after ButterKnife.bind. The same background resource id, resolved through
     * HelpUtilsIPlayer.getImageId, is applied to both the body and the cancel label.
     */
    private void initThemeDialogSortAlbum() {
        txtSortTitle.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
        txtSortArtists.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());

        ImageUtilsIPlayer.changeColorImageView(imgTitle, R.drawable.ic_done_red_iplayer);
        ImageUtilsIPlayer.changeColorImageView(imgArtist, R.drawable.ic_done_red_iplayer);

        txtCancelDialog.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());

        relativeBackground.setBackgroundResource(HelpUtilsIPlayer.getImageId(ThemeControllerIPlayer.getInstance().getBackgroundDialog(), getContext()));
        txtCancelDialog.setBackgroundResource(HelpUtilsIPlayer.getImageId(ThemeControllerIPlayer.getInstance().getBackgroundDialog(), getContext()));
        view.setBackgroundColor(ThemeControllerIPlayer.getInstance().getColorLine());
    }

    public interface OnClickSort {
        void onTitle();

        void onArtist();
    }

}
