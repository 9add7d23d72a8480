/*
 * A base class for Robolectric screen tests. Before each test it copies the songs folder named by
 * the songs.dir system property into a new temp directory, points the property at the copy and
 * starts the main screen through StartIPlayer. After each test it closes every opened screen and
 * restores the property. The helpers find views, tap them and then run the main looper briefly,
 * and wait until lists or playback reach a state. Subclasses share the activity field.
 */
package com.garvora.imusic.ios11;

import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvora.imusic.ios11.activity_iplayer.MainActivityIPlayer;
import com.garvora.imusic.ios11.manager_iplayer.MusicPlayerIPlayer;

import com.garvora.imusic.ios11.stubs.MediaStoreStandIn;

import org.junit.After;
import org.junit.Before;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Stream;

import static org.junit.Assert.assertEquals;

/**
 * What the tests of the jobs share: the app started on the stand-in's songs, and a user's taps.
 */
public abstract class ScreenTest {

    /**
     * Set by start. A test may replace it with a restarted screen so that the helpers below act on
     * that screen.
     */
    protected MainActivityIPlayer activity;

    /**
     * The property's value before the copy, or the default path when it was unset. close puts it
     * back, so the next test copies from the same source and files deleted in one test are back
     * for the next.
     */
    private String songsDir;

    /** Starts the app on a copy of the songs, which a test may delete. */
    @Before
    public void start() throws IOException {
        songsDir = System.getProperty(MediaStoreStandIn.SONGS_DIR, "stubs/songs");
        Path from = Paths.get(songsDir);
        // Files.walk gives the root first and each folder before its contents, so every target
        // folder exists before files are copied into it. For example, Artist/Album/x.wav lands at
        // copy/Artist/Album/x.wav.
        Path copy = Files.createTempDirectory("songs");
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, copy.resolve(from.relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        System.setProperty(MediaStoreStandIn.SONGS_DIR, copy.toString());
        activity = StartIPlayer.start();
    }

    /** The texts of id in the rows that the list shows, top down. */
    @After
    public void close() {
        // closeAll destroys the screens and waits for background ticks to end. Only after that is
        // the property restored for the next test.
        StartIPlayer.closeAll();
        System.setProperty(MediaStoreStandIn.SONGS_DIR, songsDir);
    }

    /**
     * Reads only the rows laid out at this moment, not every adapter item. A row without a view of
     * this id is skipped, so the result can be shorter than the child count.
     */
    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view != null) texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    static void tapRow(RecyclerView list, int position) {
        // The row at this position must be laid out; otherwise no view holder is found and the
        // call fails. idle then runs the click's posted work.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        StartIPlayer.idle();
    }

    static void tap(View view) {
        view.performClick();
        StartIPlayer.idle();
    }

    RecyclerView showList(int listId, int count) {
        // Besides the item count, at least one row must be laid out, unless count is 0, so that
        // tapRow and texts can use the list afterwards. After 10 seconds waitUntil fails with an
        // AssertionError.
        StartIPlayer.waitUntil(() -> {
            RecyclerView list = activity.findViewById(listId);
            return list != null && list.isShown() && list.getAdapter() != null
                    && list.getAdapter().getItemCount() == count && (count == 0 || list.getChildCount() > 0);
        });
        return activity.findViewById(listId);
    }

    RecyclerView openLibraryRow(int row, int listId, int count) {
        // For example, SettingsTest taps library row 3 and expects list_song to hold 7 songs.
        tapRow(activity.findViewById(R.id.recycler_view_library), row);
        return showList(listId, count);
    }

    View inFragment(String tag, int id) {
        // The fragment must already be added under this tag; otherwise findFragmentByTag gives
        // null and this throws.
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(id);
    }

    View miniPlayer(int id) {
        // Searching under relative_below keeps a view with the same id elsewhere on the screen
        // from matching.
        return activity.findViewById(R.id.relative_below).findViewById(id);
    }

    /** Waits until the song plays and the mini player shows it. */
    void playing(String title, String artist) {
        // The first supplier builds the failure message only on timeout. The wait ends once a
        // MediaPlayer is playing and both the player's current song and the mini player's title
        // equal the title. Artist and visibility are then checked once.
        StartIPlayer.waitUntil(() -> "playing " + title + ", not " + MusicPlayerIPlayer.getInstance().getSong().getNameSong()
                + " / " + ((TextView) miniPlayer(R.id.txt_name_play)).getText(), () -> MusicPlayerIPlayer.getInstance().getMediaPlayer() != null
                && MusicPlayerIPlayer.getInstance().getMediaPlayer().isPlaying()
                && title.equals(MusicPlayerIPlayer.getInstance().getSong().getNameSong())
                && title.equals(((TextView) miniPlayer(R.id.txt_name_play)).getText().toString()));
        assertEquals(artist, ((TextView) miniPlayer(R.id.txt_artist_play)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relative_below).getVisibility());
    }

    /** Keeps the app's AsyncTasks waiting, behind the one thread they share, until countDown. */
    static CountDownLatch holdBackgroundTasks() {
        // This task blocks the executor's single thread on the latch, so every AsyncTask started
        // afterwards queues behind it. The caller must count down, best in a finally block, or
        // those tasks never run.
        CountDownLatch hold = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                hold.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        return hold;
    }

    /** The app takes one tap on a song, or one Next or Previous, each half second. */
    static void afterTapPause() {
        try {
            // 900 ms is longer than the half second, so the next tap is not dropped.
            Thread.sleep(900);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

}
