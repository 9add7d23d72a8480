package com.garvora.imusic.ios11.theme_iplayer.SharePreManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * quản lý sharepreference cho theme
 * khi người dùng thay đổi theme 
 * dựa vào sharepreference này để load theme
 */
public class SharePreThemeManagerIPlayer {

  /**
   * All values live in the app's default SharedPreferences. Changing a key string orphans the
   * values already saved under it.
   */
  private static final String KEY_PATH_THEME = "KEY_PATH_THEME";
  private static final String KEY_VALUE_CUSTOM = "KEY_VALUE_CUSTOM";
  private static final String KEY_BACKGROUND = "KEY_BACKGROUND";
  public static final String DEFAULT_BACKGROUND = "demo_1.jpg";
  public static SharePreThemeManagerIPlayer sharePreThemeManager;

  /**
   * Created lazily on first call and kept in a public static field for the life of the process.
   */
  public static SharePreThemeManagerIPlayer getInstance() {
    if (sharePreThemeManager == null) sharePreThemeManager = new SharePreThemeManagerIPlayer();
    return sharePreThemeManager;
  }

  /**
   * đặt là path theme theme mặc định là: theme_default
   */
  public void putValuePathTheme(Context context, String value) {
    // apply() updates the in-memory value at once and writes to disk in the background, so a
    // following get sees the new value.
    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putString(KEY_PATH_THEME, value);
    // lưu vào sharepreference
    editor.apply();
  }

  /**
   * lấy giá trị là path theme theme mặc định là: theme_default
   */
  public String getPathTheme(Context context) {
    // Returns "theme_default" until a value has been put. This name is used both as a folder name
    // and as the JSON file name.
    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    return sharedPreferences.getString(KEY_PATH_THEME, "theme_default");
  }

  /**
   * đặt giá trị theme tùy chỉnh
   */
  public void putValueThemeCustom(Context context, int value) {
    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putInt(KEY_VALUE_CUSTOM, value);
    // lưu vào sharepreference
    editor.apply();
  }

  /**
   * lấy giá trị theme tùy chỉnh, mặc định là -1
   */
  public int getValueThemeCustom(Context context) {
    // -1 means no custom theme value has been stored.
    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    return sharedPreferences.getInt(KEY_VALUE_CUSTOM, -1);
  }

  public void putBackground(Context context, String value) {
    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putString(KEY_BACKGROUND, value);
    // lưu vào sharepreference
    editor.apply();
  }

  /**
   * Falls back to DEFAULT_BACKGROUND when nothing has been stored.
   */
  public String getBackground(Context context) {
    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    return sharedPreferences.getString(KEY_BACKGROUND, DEFAULT_BACKGROUND);
  }
}
