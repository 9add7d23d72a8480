package com.garvora.imusic.ios11;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvora.imusic.ios11.activity_iplayer.MainActivityIPlayer;
import com.garvora.imusic.ios11.manager_iplayer.MusicPlayerIPlayer;
import com.garvora.imusic.ios11.manager_iplayer.SharePreRecentSearchIPlayer;
import com.garvora.imusic.ios11.manager_iplayer.SharePreRecentlyManagerIPlayer;
import com.garvora.imusic.ios11.manager_iplayer.SharePreSongManagerIPlayer;
import com.garvora.imusic.ios11.manager_iplayer.SharePreSongPlayingManagerIPlayer;
import com.garvora.imusic.ios11.manager_iplayer.SongManagerIPlayer;
import com.garvora.imusic.ios11.service_iplayer.ServiceMediaIPlayer;
import com.garvora.imusic.ios11.stubs.MediaStoreStandIn;
import com.garvora.imusic.ios11.theme_iplayer.SharePreManager.SharePreThemeManagerIPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start on Robolectric, the host here. It does the host's part and no more: the
 * MediaStore stand-in on the songs folder (system property songs.dir), each song's duration for
 * MediaPlayer's shadow, and the service that the main screen binds to; then it starts
 * MainActivityIPlayer as the launcher does. Run alone (README), it prints what the screen shows
 * and writes target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartIPlayer {

    public static ServiceMediaIPlayer service;
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /**
     * Closes the screens opened, as leaving the app does: Now Playing's clock, an AsyncTask, runs
     * until its screen is destroyed, and the wait lets its last tick end.
     */
    public static void closeAll() {
        for (ActivityController<?> controller : OPENED) {
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        OPENED.clear();
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    public static MainActivityIPlayer start() {
        Application app = RuntimeEnvironment.getApplication();
        MusicPlayerIPlayer.instance = null;
        SharePreThemeManagerIPlayer.sharePreThemeManager = null;
        SharePreSongManagerIPlayer.sharePreSong = null;
        SharePreRecentlyManagerIPlayer.sharePreSong = null;
        SharePreRecentSearchIPlayer.sharePreSong = null;
        SharePreSongPlayingManagerIPlayer.sharePreSong = null;
        SongManagerIPlayer.listAllSong = null;
        ServiceMediaIPlayer.isRunningService = 0;
        ServiceMediaIPlayer.index = 0;
        ServiceMediaIPlayer.statusPlayMusic = 0;
        ServiceMediaIPlayer.stateShuffle = 0;
        ServiceMediaIPlayer.stateRepeat = 0;
        ServiceMediaIPlayer.mEqualizer = null;
        ServiceMediaIPlayer.bassBoost = null;
        ServiceMediaIPlayer.presetReverb = null;

        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        try (Cursor cursor = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION}, null, null, null)) {
            while (cursor.moveToNext()) {
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(cursor.getString(0)),
                        new ShadowMediaPlayer.MediaInfo((int) cursor.getLong(1), 0));
            }
        }
        service = Robolectric.setupService(ServiceMediaIPlayer.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, ServiceMediaIPlayer.class), service.onBind(null));

        ActivityController<MainActivityIPlayer> controller = Robolectric.buildActivity(MainActivityIPlayer.class).setup();
        OPENED.add(controller);
        MainActivityIPlayer activity = controller.get();
        waitUntil(() -> {
            RecyclerView library = activity.findViewById(R.id.recycler_view_library);
            return library != null && library.getChildCount() == 4;
        });
        return activity;
    }

    /**
     * Runs the main looper while the background tasks work, until the condition holds.
     */
    public static void waitUntil(BooleanSupplier condition) {
        waitUntil(() -> "the screen", condition);
    }

    public static void waitUntil(Supplier<String> what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what.get());
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Opens the activity that the screen started, as Android does. */
    public static <T extends Activity> T openStarted(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        for (ActivityController<?> opened : OPENED) {
            if (opened.get() == from) opened.pause();
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(controller);
        idle();
        return controller.get();
    }

    /** Destroys the finished screen and brings back the one below it, as Android does. */
    public static void returnFrom(Activity finished) {
        for (int i = OPENED.size() - 1; i > 0; i--) {
            if (OPENED.get(i).get() == finished) {
                OPENED.remove(i).pause().stop().destroy();
                OPENED.get(i - 1).resume();
            }
        }
        idle();
    }

    /** Hands an intent to a screen that is already open, as Android does for a single-top one. */
    public static void newIntent(Activity target, Intent intent) {
        for (ActivityController<?> opened : OPENED) {
            if (opened.get() == target) opened.newIntent(intent);
        }
        idle();
    }

    /** Hands the service the intents started for it, as Android does. */
    public static void deliverServiceIntents() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            service.onStartCommand(intent, 0, 1);
        }
        idle();
    }

    /** Lets the main looper run what is due in the next moment. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void printTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void showLibraryScreen() throws Exception {
        MainActivityIPlayer activity = start();
        View window = activity.getWindow().getDecorView();
        StringBuilder screen = new StringBuilder("The library screen shows:\n");
        printTexts(window, screen);
        System.out.println(screen);

        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File file = new File("target/screenshot.png");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
