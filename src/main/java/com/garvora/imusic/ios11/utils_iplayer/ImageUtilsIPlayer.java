/*
 * Shows a drawable resource in an ImageView tinted with one colour, which by default is the
 * theme's music colour read on each call.
 */
package com.garvora.imusic.ios11.utils_iplayer;

import android.graphics.PorterDuff;
import android.widget.ImageView;

import com.garvora.imusic.ios11.theme_iplayer.controler.ThemeControllerIPlayer;

/**
 * Tô màu icon
 */
public class ImageUtilsIPlayer {

    /**
     * Shows the drawable tinted with the theme's music colour.
     */
    public static void changeColorImageView(ImageView imageView, int drawable) {
        changeColorImageView(imageView, drawable, ThemeControllerIPlayer.getInstance().getColorMusic());
    }

    public static void changeColorImageView(ImageView imageView, int drawable, int color) {
        imageView.setImageResource(drawable);
        // SRC_IN keeps the drawable's alpha and replaces its colours, so a shaped icon comes out
        // as a solid silhouette in the given colour.
        imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
