/*
 * A small themed dialog with a single text view that reads "Added to " and the playlist name. The
 * text colour and background come from ThemeControllerIPlayer, and the window background is made
 * transparent.
 */
package com.garvora.imusic.ios11.dialog_iplayer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Window;
import android.widget.TextView;

import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.theme_iplayer.controler.ThemeControllerIPlayer;
import com.garvora.imusic.ios11.utils_iplayer.HelpUtilsIPlayer;

/**
 * Tells that the song was added to the named playlist.
 */
public class CustomDialogAddedIPlayer extends Dialog {

    public CustomDialogAddedIPlayer(@NonNull Context context, String namePlaylist) {
        super(context);
        // This request has to come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_added);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txtAdded = findViewById(R.id.txt_added);
        // A playlist named "Road" gives "Added to Road".
        txtAdded.setText("Added to " + namePlaylist);
        txtAdded.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
        // The text view carries the theme's dialog background, so only the text box shows on the
        // transparent window.
        txtAdded.setBackgroundResource(HelpUtilsIPlayer.getImageId(ThemeControllerIPlayer.getInstance().getBackgroundDialog(), context));
    }
}
