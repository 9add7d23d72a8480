/*
 * Reads the saved theme's JSON text file off the UI thread and hands the parsed ThemeMusic to a
 * callback. The caller passes the theme directory as the single parameter. doInBackground appends
 * the stored theme name plus ".txt", reads the file through FileControllerIPlayer and parses it
 * with Gson. onPostExecute then forwards the result, which is null if any step threw.
 */
package com.garvora.imusic.ios11.theme_iplayer;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.garvora.imusic.ios11.model_iplayer.ThemeMusic;
import com.garvora.imusic.ios11.theme_iplayer.SharePreManager.SharePreThemeManagerIPlayer;
import com.garvora.imusic.ios11.theme_iplayer.controler.FileControllerIPlayer;

import java.io.FileInputStream;
import java.io.InputStream;

/**
 * lớp load theme truyền vào gồm
 * là dường dẫn thư mục file json
 */
public class AsyncTaskLoadThemeFromJsonIPlayer extends AsyncTask<String, Void, ThemeMusic> {

  private ITFLoadThemeCallback itfLoadThemeCallback;
  private Context context;

  public AsyncTaskLoadThemeFromJsonIPlayer(
      ITFLoadThemeCallback itfLoadThemeCallback, Context context) {
    this.itfLoadThemeCallback = itfLoadThemeCallback;
    this.context = context;
  }

  @Override
  protected ThemeMusic doInBackground(String... params) {
    ThemeMusic theme = null;
    try {
      // With the default name the file read is <dir>theme_default.txt, where <dir> already ends
      // with a slash.
      InputStream inputStream =
          new FileInputStream(
              params[0]
                  + SharePreThemeManagerIPlayer.getInstance().getPathTheme(context)
                  + ".txt");
      String jsonTheme = FileControllerIPlayer.convertStreamToString(inputStream);
      theme = new Gson().fromJson(jsonTheme, ThemeMusic.class);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return theme;
  }

  @Override
  protected void onPostExecute(ThemeMusic themeMusic) {
    super.onPostExecute(themeMusic);
    // This runs on the UI thread, and receivers must accept null because failures are only logged.
    itfLoadThemeCallback.callBack(themeMusic);
  }

  /** interface trả về theme đã thay đổi */
  public interface ITFLoadThemeCallback {

    void callBack(ThemeMusic theme);
  }
}
