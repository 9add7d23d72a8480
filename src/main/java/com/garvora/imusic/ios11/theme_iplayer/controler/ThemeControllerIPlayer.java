/*
 * Holds the active ThemeMusic and turns its color strings into Android color ints for the views.
 * getInstance creates a single instance lazily, and every caller shares it. The model is only set
 * through setThemeModel. The static loadThemeFromJson starts the asynchronous file load and leaves
 * storing the result to whoever handles its callback. The color getters read the model directly,
 * so it must be set before any of them run.
 */
package com.garvora.imusic.ios11.theme_iplayer.controler;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;

import com.garvora.imusic.ios11.model_iplayer.ThemeMusic;
import com.garvora.imusic.ios11.theme_iplayer.AsyncTaskLoadThemeFromJsonIPlayer;
import com.garvora.imusic.ios11.theme_iplayer.SharePreManager.SharePreThemeManagerIPlayer;

/**
 * lớp quản lý theme
 */
public class ThemeControllerIPlayer {

  private ThemeMusic themeMusic;
  private static ThemeControllerIPlayer instance;

  public static void loadThemeFromJson(
      Context mContext,
      AsyncTaskLoadThemeFromJsonIPlayer.ITFLoadThemeCallback itfLoadThemeCallback) {
    /* Lấy đường dẫn đến file theme*/
    String pathTheme =
        Environment.getExternalStorageDirectory()
            + "/Android/data/"
            + mContext.getPackageName()
            + "/.theme/"
            + SharePreThemeManagerIPlayer.getInstance().getPathTheme(mContext)
            + "/";
    FileControllerIPlayer.createFile(mContext, pathTheme);
    // Thực thi bất đồng bộ
    new AsyncTaskLoadThemeFromJsonIPlayer(itfLoadThemeCallback, mContext).execute(pathTheme);
  }

  public static ThemeControllerIPlayer getInstance() {
    if (instance == null) instance = new ThemeControllerIPlayer();
    return instance;
  }

  public void setThemeModel(ThemeMusic themeMusic) {
    this.themeMusic = themeMusic;
  }

  public ThemeMusic getThemeModel() {
    return themeMusic;
  }

  public int getColorBackground() {
    return getColor(themeMusic.getBg_app());
  }

  public int getColorTitle() {
    return getColor(themeMusic.getColor_title());
  }

  public int getColorRadioGroup() {
    return getColor(themeMusic.getColorRadioGroup());
  }

  public int getColorLine() {
    return getColor(themeMusic.getColorLine());
  }

  /**
   * Unlike the int getters, this one and the other String getters return the theme value unparsed.
   */
  public String getColorButton() {
    return themeMusic.getColorButton();
  }

  public String getBackgroundDialogBlur() {
    return themeMusic.getBackgroundDialogBlur();
  }

  public String getBackgroundDialog() {
    return themeMusic.getBackgroundDialog();
  }

  public String getColorBelowMusic() {
    return themeMusic.getColorBelowMusic();
  }

  public int getColorMusic() {
    return getColor(themeMusic.getColorMusic());
  }

  public String getColorMusicString() {
    return themeMusic.getColorMusic();
  }

  public String getBackgroundButton() {
    return themeMusic.getBackgroundButton();
  }

  /**
   * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
   * IllegalArgumentException on anything it can't parse.
   */
  private int getColor(String color) {
    return Color.parseColor(color);
  }
}
