/*
 * Shared static helpers that look up theme drawables and draw asset backgrounds, format playback
 * times, show or hide the soft keyboard, and delete or share an audio file given its path. The
 * methods keep no state of their own. deleteSong is the one that reaches shared state: it edits
 * the static song list held by SongManagerIPlayer, so screens rebuilt from that list no longer
 * show the file.
 */
package com.garvora.imusic.ios11.utils_iplayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.garvora.imusic.ios11.manager_iplayer.SongManagerIPlayer;
import com.garvora.imusic.ios11.theme_iplayer.SharePreManager.SharePreThemeManagerIPlayer;

import java.io.File;
import java.io.InputStream;

/**
 * Các hàm tiện ích dùng chung
 */
public class HelpUtilsIPlayer {

    /**
     * The drawable named by the theme, or 0 when there is none.
     */
    public static int getImageId(String name, Context context) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * Draws the custom-theme background named in the preferences, from the assets.
     */
    public static void setImageFromAsset(Context context, ImageView imageView) {
        // The asset path is read from the theme preferences on each call. Try-with-resources
        // closes the stream whether decoding succeeds or not. Any exception, such as a missing
        // asset, is printed and leaves the ImageView as it was.
        try (InputStream inputStream = context.getAssets().open(SharePreThemeManagerIPlayer.getInstance().getBackground(context))) {
            imageView.setImageBitmap(BitmapFactory.decodeStream(inputStream));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * "m:ss", e.g. 50000 gives "0:50".
     */
    public static String milliSecondsToTimer(long milliseconds) {
        // Integer division drops the fraction of a second before the split: 125400 ms gives 125 s,
        // printed as "2:05". Minutes are never folded into hours, so 3725000 ms gives "62:05".
        long seconds = milliseconds / 1000;
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }

    public static void closeSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void openSoftKeyboard(Context context, EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Deletes the file and its media store row, and drops the song from the list the songs
     * screen reloads from.
     */
    public static void deleteSong(Context context, String path) {
        // The file, its media store row and its entry in the in-memory list are each removed in a
        // separate step. The media store row is matched on its DATA column equal to the path, the
        // same key used to find the list entry below.
        new File(path).delete();
        context.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Audio.Media.DATA + "=?", new String[]{path});
        if (SongManagerIPlayer.listAllSong != null) {
            // Only the first entry whose data path equals the path is removed. The loop breaks
            // right after remove, so it never steps over the element that remove shifts down into
            // place i.
            for (int i = 0; i < SongManagerIPlayer.listAllSong.size(); i++) {
                if (SongManagerIPlayer.listAllSong.get(i).getDataSong().equals(path)) {
                    SongManagerIPlayer.listAllSong.remove(i);
                    break;
                }
            }
        }
    }

    public static void shareAudio(Context context, String path, String name) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("audio/*");
        // The stream is a file Uri built directly from the path. The song name serves both as the
        // subject extra and as the chooser's title.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        intent.putExtra(Intent.EXTRA_SUBJECT, name);
        context.startActivity(Intent.createChooser(intent, name));
    }
}
