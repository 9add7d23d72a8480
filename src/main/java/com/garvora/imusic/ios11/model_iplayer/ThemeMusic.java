/*
 * Holds a theme's background, title, line, button, dialog and music-area settings as strings that
 * Gson fills from JSON by the keys in the SerializedName annotations. There are no setters or
 * constructor logic, so values come only from deserialization and stay null for any key absent
 * from the JSON.
 */
package com.garvora.imusic.ios11.model_iplayer;

import com.google.gson.annotations.SerializedName;

public class ThemeMusic {
    /**
     * The annotation's key, not the field name, is matched against the JSON, so renaming a field
     * is harmless but changing an annotation changes which key fills it.
     */
    @SerializedName("bg_app")
    private String bg_app;

    @SerializedName("color_title")
    private String color_title;

    @SerializedName("color_radio_group")
    private String color_radio_group;

    @SerializedName("color_line")
    private String color_line;

    @SerializedName("color_button")
    private String color_button;

    @SerializedName("color_background_dialog_blur")
    private String color_background_dialog_blur;

    @SerializedName("color_background_dialog")
    private String color_background_dialog;

    @SerializedName("color_music")
    private String color_music;

    @SerializedName("color_below_music")
    private String color_below_music;

    @SerializedName("background_button")
    private String background_button;

    public String getBg_app() {
        return bg_app;
    }

    public String getColor_title() {
        return color_title;
    }

    public String getColorRadioGroup() {
        return color_radio_group;
    }

    public String getColorLine() {
        return color_line;
    }

    public String getColorButton() {
        return color_button;
    }

    public String getBackgroundDialogBlur() {
        return color_background_dialog_blur;
    }

    public String getBackgroundDialog() {
        return color_background_dialog;
    }

    public String getColorMusic() {
        return color_music;
    }

    public String getColorBelowMusic() {
        return color_below_music;
    }

    public String getBackgroundButton() {
        return background_button;
    }
}
