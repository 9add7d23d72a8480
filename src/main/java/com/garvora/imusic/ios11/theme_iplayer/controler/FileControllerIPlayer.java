package com.garvora.imusic.ios11.theme_iplayer.controler;

import android.content.Context;

import com.garvora.imusic.ios11.theme_iplayer.SharePreManager.SharePreThemeManagerIPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Scanner;

/**
 * lớp quản lý file theme
 */
public class FileControllerIPlayer {

  /**
   * Puts the chosen theme's file, dirPath + theme name + ".txt", in place from the assets
   * (themes/theme name.txt) when it is not there yet. Returns whether the file is there.
   */
  public static boolean createFile(Context context, String dirPath) {
    String nameTheme = SharePreThemeManagerIPlayer.getInstance().getPathTheme(context);
    File file = new File(dirPath + nameTheme + ".txt");
    if (file.exists()) return true;
    try {
      file.getParentFile().mkdirs();
      InputStream inputStream = context.getAssets().open("themes/" + nameTheme + ".txt");
      OutputStream outputStream = new FileOutputStream(file);
      byte[] buffer = new byte[4096];
      int read;
      while ((read = inputStream.read(buffer)) != -1) {
        outputStream.write(buffer, 0, read);
      }
      outputStream.close();
      inputStream.close();
      return true;
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * Reads the whole stream as UTF-8 text and closes it.
   */
  public static String convertStreamToString(InputStream inputStream) throws Exception {
    try (Scanner scanner = new Scanner(inputStream, "UTF-8").useDelimiter("\\A")) {
      return scanner.hasNext() ? scanner.next() : "";
    }
  }
}
