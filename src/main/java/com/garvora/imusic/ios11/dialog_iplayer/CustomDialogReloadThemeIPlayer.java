/*
 * Asks the user to confirm a theme change. On confirmation it saves the chosen custom type, theme
 * path and background name through SharePreThemeManagerIPlayer, then restarts the hosting activity
 * with its own intent so that it rebuilds with the new theme. The constructor stores these values,
 * and initViews themes the dialog and attaches the reload and cancel clicks. Cancel only dismisses
 * and leaves the saved theme unchanged.
 */
package com.garvora.imusic.ios11.dialog_iplayer;

import android.app.Activity;
import android.app.Dialog;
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
import com.garvora.imusic.ios11.customview_iplayer.TextIOSMediumIPlayer;
import com.garvora.imusic.ios11.theme_iplayer.SharePreManager.SharePreThemeManagerIPlayer;
import com.garvora.imusic.ios11.theme_iplayer.controler.ThemeControllerIPlayer;
import com.garvora.imusic.ios11.utils_iplayer.HelpUtilsIPlayer;

public class CustomDialogReloadThemeIPlayer extends Dialog {


    @Bind(R.id.relative_reload)
    RelativeLayout relativeReload;
    @Bind(R.id.txt_cancel_dialog)
    TextIOSMediumIPlayer txtCancelDialog;
    @Bind(R.id.relative_blur)
    RelativeLayout relativeBackground;
    @Bind(R.id.txt_change_theme)
    TextIOSMediumIPlayer txtChangeTheme;
    @Bind(R.id.view_1)
    View view;

    /**
     * An Activity rather than a plain Context, because confirming must finish it and start it
     * again.
     */
    private Activity context;

    /**
     * This value and the two below are written only when reload is tapped; nothing is saved at
     * construction.
     */
    private String nameThemeSave;

    private String nameBackground;

    private int typeCustom;

    private OnListenerClickReload onListenerClickReload;

    public void setOnListenerClickReload(OnListenerClickReload onListenerClickReload) {
        this.onListenerClickReload = onListenerClickReload;
    }

    /**
     * ButterKnife.bind runs right after setContentView so that initViews can use the bound fields,
     * and the feature request must come before setContentView.
     */
    public CustomDialogReloadThemeIPlayer(@NonNull Activity context, String nameThemeSave, String nameBackground, int typeCustom) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_reload);
        ButterKnife.bind(this);
        this.context = context;
        this.nameThemeSave = nameThemeSave;
        this.nameBackground = nameBackground;
        this.typeCustom = typeCustom;
        initViews();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void initViews() {
        initTheme();
        relativeReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three values are written before the activity is finished, so the restarted
                // activity reads the new theme. The intent reused is the same object that started
                // it.
                SharePreThemeManagerIPlayer.getInstance().putValueThemeCustom(getContext(), typeCustom);
                SharePreThemeManagerIPlayer.getInstance().putValuePathTheme(getContext(), nameThemeSave);
                SharePreThemeManagerIPlayer.getInstance().putBackground(getContext(), nameBackground);
                CustomDialogReloadThemeIPlayer.this.context.finish();
                CustomDialogReloadThemeIPlayer.this.context.startActivity(context.getIntent());
                // Called after the restart has been requested. The listener must be set
                // beforehand, because it is called without a null check.
                onListenerClickReload.onClickReload();
                CustomDialogReloadThemeIPlayer.this.dismiss();
            }
        });
        txtCancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialogReloadThemeIPlayer.this.dismiss();
            }
        });
    }

    private void initTheme() {
        // Backgrounds are resolved from theme names to drawable ids. The panel uses the blur
        // variant and the cancel button uses the plain dialog background.
        relativeBackground.setBackgroundResource(HelpUtilsIPlayer.getImageId(ThemeControllerIPlayer.getInstance().getBackgroundDialogBlur(), getContext()));
        txtCancelDialog.setBackgroundResource(HelpUtilsIPlayer.getImageId(ThemeControllerIPlayer.getInstance().getBackgroundDialog(), getContext()));
        txtCancelDialog.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
        txtChangeTheme.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
        view.setBackgroundColor(ThemeControllerIPlayer.getInstance().getColorLine());
    }

    public interface OnListenerClickReload {
        void onClickReload();
    }
}
