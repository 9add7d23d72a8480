/*
 * Robolectric tests that start a song from the Songs list, then work the mini player, the Now
 * Playing screen and its Up Next queue, the service's notification, the lock screen client and
 * media button broadcasts. After each step they compare what is shown with the song held by
 * MusicPlayerIPlayer and ServiceMediaIPlayer. Each test song lasts 30000 ms. Static service fields
 * such as index and stateShuffle, and the saved shuffle and repeat preferences, are read and set
 * directly.
 */
package com.garvora.imusic.ios11;

import android.app.Notification;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaMetadataRetriever;
import android.media.RemoteControlClient;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garvora.imusic.ios11.activity_iplayer.PlayActivityIPlayer;
import com.garvora.imusic.ios11.manager_iplayer.MusicPlayerIPlayer;
import com.garvora.imusic.ios11.manager_iplayer.SharePreSongManagerIPlayer;
import com.garvora.imusic.ios11.model_iplayer.SongIPlayer;
import com.garvora.imusic.ios11.service_iplayer.ServiceMediaIPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Playback jobs: mini player, Now Playing, queue, notification, lock screen and headset keys.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest extends ScreenTest {

    /**
     * The six songs in title order, which is the queue that playing from the Songs list builds.
     */
    private static final List<String> QUEUE = List.of("7 Bridges", "Autumn Rain", "Blue Harbor", "Coastline", "Dust Road", "Zephyr");

    /** Plays the song at that place of the Songs list, whose queue is all the songs. */
    void play(int index) {
        // Row index + 1 is tapped because the list's row 0 is its header. The artist is taken from
        // the player itself, so only the title is checked against QUEUE.
        tapRow(openLibraryRow(3, R.id.list_song, 7), index + 1);
        playing(QUEUE.get(index), MusicPlayerIPlayer.getInstance().getSong().getArtistSong());
    }

    PlayActivityIPlayer openNowPlaying() {
        tap(miniPlayer(R.id.relative_layout));
        return StartIPlayer.openStarted(activity, PlayActivityIPlayer.class);
    }

    static String shown(PlayActivityIPlayer screen) {
        return ((TextView) screen.findViewById(R.id.txt_name_song)).getText().toString();
    }

    static boolean isPlaying() {
        return MusicPlayerIPlayer.getInstance().getMediaPlayer().isPlaying();
    }

    static int drawn(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void miniPlayerPlaysPausesGoesOnAndOpensNowPlaying() {
        play(0);
        tap(miniPlayer(R.id.img_play_pause));
        assertFalse(isPlaying());
        // Pausing also sets the service's static status to PAUSE, not just the MediaPlayer's
        // state.
        assertEquals(ServiceMediaIPlayer.PAUSE, ServiceMediaIPlayer.statusPlayMusic);
        tap(miniPlayer(R.id.img_play_pause));
        assertTrue(isPlaying());
        tap(miniPlayer(R.id.img_next));
        playing("Autumn Rain", "Bram Kessler");
        assertEquals("Autumn Rain", shown(openNowPlaying()));
    }

    @Test
    public void aSwipeUpOnTheMiniPlayerOpensNowPlaying() {
        play(2);
        View bar = miniPlayer(R.id.relative_layout);
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 120, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 20, 0));
        // An upward move from y 120 to y 20 within 50 ms opens Now Playing without any tap.
        assertEquals("Blue Harbor", shown(StartIPlayer.openStarted(activity, PlayActivityIPlayer.class)));
    }

    @Test
    public void nowPlayingPlaysPausesAndGoesToTheNextAndPreviousSong() {
        play(1);
        PlayActivityIPlayer screen = openNowPlaying();
        tap(screen.findViewById(R.id.im_play));
        assertFalse(isPlaying());
        tap(screen.findViewById(R.id.im_play));
        assertTrue(isPlaying());
        tap(screen.findViewById(R.id.im_next));
        assertEquals("Blue Harbor", shown(screen));
        afterTapPause();
        tap(screen.findViewById(R.id.im_pre));
        // Previous from Blue Harbor returns to Autumn Rain, both on screen and in the player.
        assertEquals("Autumn Rain", shown(screen));
        assertEquals("Autumn Rain", MusicPlayerIPlayer.getInstance().getSong().getNameSong());
    }

    @Test
    public void theSeekBarMovesPlaybackAndTheTimeLabelsFollow() {
        play(1);
        PlayActivityIPlayer screen = openNowPlaying();
        SeekBar seekBar = screen.findViewById(R.id.seek_bar);
        // The seek bar's maximum is the song's duration in milliseconds.
        assertEquals(30000, seekBar.getMax());
        // The tracking callbacks are called by hand around setProgress, as a user's drag would
        // call them. The position is checked only after the stop callback.
        screen.onStartTrackingTouch(seekBar);
        seekBar.setProgress(1000);
        screen.onStopTrackingTouch(seekBar);
        StartIPlayer.idle();
        assertEquals("0:01", ((TextView) screen.findViewById(R.id.txt_time_begin)).getText().toString());
        // A 1000 ms position shows "0:01". The remaining 29000 ms is shown with a minus sign as
        // "-0:29".
        assertEquals("-0:29", ((TextView) screen.findViewById(R.id.txt_time_end)).getText().toString());
        assertTrue(MusicPlayerIPlayer.getInstance().getMediaPlayer().getCurrentPosition() >= 1000);
    }

    @Test
    public void theVolumeSliderSetsThePlayersVolumeAndIsKept() {
        play(1);
        PlayActivityIPlayer screen = openNowPlaying();
        ((SeekBar) screen.findViewById(R.id.sb_vol)).setProgress(25);
        // The expected left volume follows a logarithmic curve over a 50-step slider: 1 - ln 25 /
        // ln 50 = 1 - 3.2189 / 3.9120, about 0.177, checked within 0.001.
        float volume = (float) (1 - Math.log(25) / Math.log(50));
        assertEquals(volume, shadowOf(MusicPlayerIPlayer.getInstance().getMediaPlayer()).getLeftVolume(), 0.001);
        screen.finish();
        StartIPlayer.returnFrom(screen);
        // A fresh Now Playing screen shows 25 again, so the slider value outlives the screen that
        // set it.
        assertEquals(25, ((SeekBar) openNowPlaying().findViewById(R.id.sb_vol)).getProgress());
    }

    @Test
    public void shuffleAndRepeatTogglesAreKeptAndDrawn() {
        play(1);
        PlayActivityIPlayer screen = openNowPlaying();
        int shuffle = ServiceMediaIPlayer.stateShuffle;
        tap(screen.findViewById(R.id.linear_shuffle));
        // The expected value is the opposite of whatever shuffle state the test began with, so the
        // check holds from either starting state.
        int toggled = shuffle == ServiceMediaIPlayer.NOT_SHUFFLE ? ServiceMediaIPlayer.SHUFFLE : ServiceMediaIPlayer.NOT_SHUFFLE;
        assertEquals(toggled, SharePreSongManagerIPlayer.getInstanceFavorite(screen).getShuffle(screen));
        assertEquals(toggled == ServiceMediaIPlayer.SHUFFLE ? R.drawable.ic_shuffle_iplayer : R.drawable.ic_not_shuffle_iplayer,
                drawn(screen.findViewById(R.id.img_shuffle)));
        tap(screen.findViewById(R.id.linear_repeat));
        tap(screen.findViewById(R.id.linear_repeat));
        // Two taps on repeat end at ONE_REPEAT, both in the preferences and in the drawn icon.
        assertEquals(ServiceMediaIPlayer.ONE_REPEAT, SharePreSongManagerIPlayer.getInstanceFavorite(screen).getRepeat(screen));
        assertEquals(R.drawable.ic_one_repeat_iplayer, drawn(screen.findViewById(R.id.img_repeat)));
    }

    RecyclerView upNext(PlayActivityIPlayer screen) {
        // Up Next fills its rows after the screen opens, so this waits until at least one child is
        // laid out.
        StartIPlayer.waitUntil(() -> ((RecyclerView) screen.findViewById(R.id.recycler_playing)).getChildCount() > 0);
        return screen.findViewById(R.id.recycler_playing);
    }

    @Test
    public void upNextListsTheQueueAndATapPlaysFromThere() {
        play(0);
        PlayActivityIPlayer screen = openNowPlaying();
        RecyclerView queue = upNext(screen);
        assertEquals(QUEUE.subList(0, 3), texts(queue, R.id.txt_name_song).subList(0, 3));
        tapRow(queue, 3);
        // Up Next has no header, so its row 3 is queue place 3, Coastline. Next then continues
        // from there to Dust Road.
        assertEquals("Coastline", shown(screen));
        playing("Coastline", "Aurora Lane");
        tap(screen.findViewById(R.id.im_next));
        playing("Dust Road", "Bram Kessler");
    }

    static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        // Ten moves 20 ms apart, with the looper run before each one, give touch helpers a gradual
        // drag. For example, going from y 40 to y 400 adds 36 px per step.
        for (int step = 1; step <= 10; step++) {
            now += 20;
            StartIPlayer.idle();
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * step / 10, fromY + (toY - fromY) * step / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, toX, toY, 0));
        StartIPlayer.idle();
    }

    @Test
    public void aDragReordersTheQueueAndASwipeRemovesASong() {
        play(0);
        PlayActivityIPlayer screen = openNowPlaying();
        RecyclerView queue = upNext(screen);
        View row = queue.getChildAt(0);
        View handle = row.findViewById(R.id.img_drag);
        // The handle's left is relative to its parent, so the parent's left is added to get the
        // centre's x inside the row.
        float x = handle.getLeft() + handle.getWidth() / 2f + ((View) handle.getParent()).getLeft();
        // Dragging row 0 down by 1.1 row heights moves 7 Bridges to place 1. The playing song
        // moves with it, so the index becomes 1.
        drag(queue, x, row.getHeight() / 2f, x, row.getHeight() * 1.6f);
        StartIPlayer.waitUntil(() -> StartIPlayer.service.getArrSong().get(1).getNameSong().equals("7 Bridges"));
        assertEquals(1, ServiceMediaIPlayer.index);
        row = queue.findViewHolderForAdapterPosition(4).itemView;
        // A horizontal drag from x 20 to near the right edge across row 4, Dust Road, swipes it
        // out and leaves five songs.
        drag(queue, 20, row.getTop() + row.getHeight() / 2f, queue.getWidth() - 5, row.getTop() + row.getHeight() / 2f);
        StartIPlayer.waitUntil(() -> StartIPlayer.service.getArrSong().size() == 5);
        assertFalse(StartIPlayer.service.getArrSong().stream().anyMatch(s -> s.getNameSong().equals("Dust Road")));
    }

    @Test
    public void nowPlayingClosesByItsHandleAndByDraggingItDown() {
        play(0);
        PlayActivityIPlayer screen = openNowPlaying();
        tap(screen.findViewById(R.id.img_touch_drop));
        assertTrue(screen.isFinishing());
        StartIPlayer.returnFrom(screen);
        screen = openNowPlaying();
        View content = screen.getSwipeBackLayout();
        // Dragging the swipe-back content down to 70% of its height closes the screen, just as
        // tapping the handle did.
        drag(content, 200, 40, 200, content.getHeight() * 0.7f);
        assertTrue(screen.isFinishing());
    }

    /** Lets the song play to its end, and the next one start. */
    void songEnds() {
        afterTapPause();
        MediaPlayer player = MusicPlayerIPlayer.getInstance().getMediaPlayer();
        // The main looper's clock is advanced past the remaining time plus 100 ms so that
        // completion fires. At position 2000 of 30000, for example, it idles 28100 ms. The wait
        // then holds until a new MediaPlayer instance is playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(player.getDuration() - player.getCurrentPosition() + 100));
        StartIPlayer.waitUntil(() -> MusicPlayerIPlayer.getInstance().getMediaPlayer() != player && isPlaying());
    }

    @Test
    public void whenASongEndsTheNextStartsOrItRepeats() {
        play(0);
        songEnds();
        playing("Autumn Rain", "Bram Kessler");
        // With ONE_REPEAT saved, the end of Autumn Rain starts the same song again at index 1.
        SharePreSongManagerIPlayer.getInstanceFavorite(activity).putRepeat(activity, ServiceMediaIPlayer.ONE_REPEAT);
        songEnds();
        playing("Autumn Rain", "Bram Kessler");
        assertEquals(1, ServiceMediaIPlayer.index);
    }

    @Test
    public void withShuffleAnEndedSongGoesOnToARandomOne() {
        play(0);
        // Shuffle is set both in the static field and in the saved preferences before any song
        // ends.
        ServiceMediaIPlayer.stateShuffle = ServiceMediaIPlayer.SHUFFLE;
        SharePreSongManagerIPlayer.getInstanceFavorite(activity).putShuffle(activity, ServiceMediaIPlayer.SHUFFLE);
        java.util.Set<String> played = new java.util.HashSet<>();
        for (int i = 0; i < 6; i++) {
            songEnds();
            played.add(MusicPlayerIPlayer.getInstance().getSong().getNameSong());
            assertEquals(StartIPlayer.service.getSong(), MusicPlayerIPlayer.getInstance().getSong());
        }
        // Across six endings, at least two different songs must have played. After each ending,
        // the player and the service must agree on the song.
        assertTrue(played.size() > 1);
    }

    View notificationView(boolean big) {
        Notification notification = shadowOf(StartIPlayer.service).getLastForegroundNotification();
        // The notification's RemoteViews are inflated into a throwaway FrameLayout so their texts
        // can be read and their buttons clicked like ordinary views.
        return (big ? notification.bigContentView : notification.contentView)
                .apply(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void theNotificationShowsTheSongAndItsButtonsActThroughTheService() {
        play(1);
        View small = notificationView(false);
        assertEquals("Autumn Rain", ((TextView) small.findViewById(R.id.txt_name_no)).getText().toString());
        assertEquals("Bram Kessler", ((TextView) notificationView(true).findViewById(R.id.txt_artist_no)).getText().toString());
        small.findViewById(R.id.btn_image_next).performClick();
        // Each notification click is followed by delivering the queued service intents, and only
        // then is the result checked.
        StartIPlayer.deliverServiceIntents();
        playing("Blue Harbor", "Aurora Lane");
        afterTapPause();
        notificationView(false).findViewById(R.id.btn_image_prev).performClick();
        StartIPlayer.deliverServiceIntents();
        playing("Autumn Rain", "Bram Kessler");
        notificationView(false).findViewById(R.id.btn_image_play).performClick();
        StartIPlayer.deliverServiceIntents();
        assertFalse(isPlaying());
        Intent open = shadowOf(shadowOf(StartIPlayer.service).getLastForegroundNotification().contentIntent).getSavedIntent();
        // The notification's content intent carries the current song as a serializable extra under
        // KEY_SONG_CURRENT.
        assertEquals("Autumn Rain", ((SongIPlayer) open.getSerializableExtra("KEY_SONG_CURRENT")).getNameSong());
        notificationView(false).findViewById(R.id.img_close).performClick();
        StartIPlayer.deliverServiceIntents();
        assertEquals(View.GONE, activity.findViewById(R.id.relative_below).getVisibility());
        // Close hides the mini player area and leaves the player with no MediaPlayer.
        assertEquals(null, MusicPlayerIPlayer.getInstance().getMediaPlayer());
    }

    @Test
    public void theLockScreenGetsThePlayingStateAndTheSong() throws Exception {
        play(1);
        // The lock screen client is private to the service. It is reached by reflection through
        // lockscreenController and its remoteControlClient field, and then through
        // RemoteControlClient's own mPlaybackState and mMetadata fields.
        Field controller = ServiceMediaIPlayer.class.getDeclaredField("lockscreenController");
        controller.setAccessible(true);
        Object compat = controller.get(StartIPlayer.service);
        Field client = compat.getClass().getDeclaredField("remoteControlClient");
        client.setAccessible(true);
        RemoteControlClient remote = (RemoteControlClient) client.get(compat);
        Field state = RemoteControlClient.class.getDeclaredField("mPlaybackState");
        state.setAccessible(true);
        assertEquals(RemoteControlClient.PLAYSTATE_PLAYING, state.get(remote));
        Field metadata = RemoteControlClient.class.getDeclaredField("mMetadata");
        metadata.setAccessible(true);
        Bundle bundle = (Bundle) metadata.get(remote);
        assertEquals("Autumn Rain", bundle.getString(String.valueOf(MediaMetadataRetriever.METADATA_KEY_TITLE)));
        assertEquals("Bram Kessler", bundle.getString(String.valueOf(MediaMetadataRetriever.METADATA_KEY_ARTIST)));
        assertEquals("Field Notes", bundle.getString(String.valueOf(MediaMetadataRetriever.METADATA_KEY_ALBUM)));
        // The duration is stored as a long of 30000 ms, the same value as the seek bar's maximum.
        assertEquals(30000L, bundle.getLong(String.valueOf(MediaMetadataRetriever.METADATA_KEY_DURATION)));
        tap(miniPlayer(R.id.img_play_pause));
        assertEquals(RemoteControlClient.PLAYSTATE_PAUSED, state.get(remote));
        StartIPlayer.service.onDestroy();
        AudioManager audio = (AudioManager) activity.getSystemService(android.content.Context.AUDIO_SERVICE);
        // onDestroy gives up audio focus, and the service itself is the focus listener that gets
        // released.
        assertEquals(StartIPlayer.service, shadowOf(audio).getLastAbandonedAudioFocusListener());
    }

    void mediaKey(int keyCode) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        // Only a key-down event is sent, as a headset would send it. The looper is then run so the
        // receiver sees the broadcast, and the service intents it queues are delivered.
        intent.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        StartIPlayer.idle();
        StartIPlayer.deliverServiceIntents();
    }

    @Test
    public void headsetKeysReachTheServiceAndUnpluggingShowsItsMessage() {
        play(1);
        // The headset hook key pauses playback just as play/pause does.
        mediaKey(KeyEvent.KEYCODE_HEADSETHOOK);
        assertFalse(isPlaying());
        mediaKey(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        assertTrue(isPlaying());
        mediaKey(KeyEvent.KEYCODE_MEDIA_NEXT);
        playing("Blue Harbor", "Aurora Lane");
        afterTapPause();
        mediaKey(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        playing("Autumn Rain", "Bram Kessler");
        // AUDIO_BECOMING_NOISY is the platform broadcast sent when audio output is unplugged, and
        // the app answers it with a toast.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        StartIPlayer.idle();
        assertEquals("Headphones unplugged", ShadowToast.getTextOfLatestToast());
    }
}
