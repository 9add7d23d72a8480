package com.garvora.imusic.ios11.utils_iplayer;

import android.graphics.Typeface;

import com.garvora.imusic.ios11.AppControllerIPlayer;

/**
 * Lớp lưu trữ font sử dụng trong toàn ứng dụng
 */
public class FontUntilIPlayer {

  /**
   * Loaded when the class is first touched, so AppControllerIPlayer.getContext() must already
   * return a context. MEDIUM_FONT and LIGHT_FONT use the same file.
   */
  public static final Typeface MEDIUM_FONT = getTypeface("fonts/ios.otf");

  public static final Typeface MEDIUM_BOLD_FONT = getTypeface("fonts/ios_semi_bold.otf");

  public static final Typeface LIGHT_FONT = getTypeface("fonts/ios.otf");

  public static final Typeface BOLD_FONT = getTypeface("fonts/ios_bold.otf");

  /**
   * Đọc file font dựa theo đường dãn
   */
  private static Typeface getTypeface(String name) {
    return Typeface.createFromAsset(AppControllerIPlayer.getContext().getAssets(), name);
  }
}
