/*
 * Robolectric tests that drive the music app's main screen through making, sorting, editing,
 * renaming and deleting playlists, and through the per-song options dialog: play next and later,
 * add to playlist, share and delete. The helpers at the top seed playlists straight into the
 * favorite-song store, open the playlist list, and hand a finished child screen's result back to
 * the main activity by hand. Each test taps views and then waits on list contents with waitUntil
 * before asserting, so it does not rely on list updates being immediate. Assertions read the same
 * store that the screens write to.
 */
package com.garvora.imusic.ios11;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.TextView;

import com.garvora.imusic.ios11.activity_iplayer.MainActivityIPlayer;
import com.garvora.imusic.ios11.activity_iplayer.NewPlaylistActivityIPlayer;
import com.garvora.imusic.ios11.activity_iplayer.PlayActivityIPlayer;
import com.garvora.imusic.ios11.manager_iplayer.MusicPlayerIPlayer;
import com.garvora.imusic.ios11.manager_iplayer.SharePreRecentlyManagerIPlayer;
import com.garvora.imusic.ios11.manager_iplayer.SharePreSongManagerIPlayer;
import com.garvora.imusic.ios11.manager_iplayer.SongManagerIPlayer;
import com.garvora.imusic.ios11.model_iplayer.PlaylistSongIPlayer;
import com.garvora.imusic.ios11.model_iplayer.SongIPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Playlist jobs and the song options.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaylistTest extends ScreenTest {

    /**
     * Both the seeding helper and the assertions use this store, so whatever a screen saves can be
     * checked here.
     */
    SharePreSongManagerIPlayer store() {
        return SharePreSongManagerIPlayer.getInstanceFavorite(activity);
    }

    /**
     * Keeps the order of the songs, so comparing the result with List.of checks their order as
     * well as which songs are present.
     */
    static List<String> names(List<SongIPlayer> songs) {
        return songs.stream().map(SongIPlayer::getNameSong).collect(Collectors.toList());
    }

    /** A playlist kept as the new-playlist screen keeps it. */
    void keepPlaylist(String name, String date, int... songs) {
        // Each vararg is an index into the library order returned by arrSong, so with the library
        // these tests use, 1 is Autumn Rain and 5 is Zephyr; an index out of range throws before
        // anything is stored.
        ArrayList<SongIPlayer> list = new ArrayList<>();
        for (int index : songs) list.add(SongManagerIPlayer.arrSong(activity).get(index));
        store().addNamePlayList(new PlaylistSongIPlayer(null, name, list, date));
        // Called after addNamePlayList so the playlist just added is part of what gets saved.
        store().savePlaylist();
    }

    RecyclerView playlists(int count) {
        // Row 0 of the library list is the entry that opens playlists; count is the number of rows
        // showList should find.
        tapRow(activity.findViewById(R.id.recycler_view_library), 0);
        return showList(R.id.recycler_view_play_list, count);
    }

    NewPlaylistActivityIPlayer newPlaylist() {
        tap(activity.findViewById(R.id.add_play_list));
        // Tapping add_play_list starts the editor, and openStarted hands back the started activity
        // so the test can drive it directly.
        return StartIPlayer.openStarted(activity, NewPlaylistActivityIPlayer.class);
    }

    /** Picks rows of the Add Songs dialog, then Done. */
    static void addSongs(int... rows) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recycler_add_song);
        // Rows are tapped by child index, so the test waits until the dialog's list has bound at
        // least one row; otherwise tapRow would find no child to tap.
        StartIPlayer.waitUntil(() -> list.getChildCount() > 0);
        for (int row : rows) tapRow(list, row);
        tap(dialog.findViewById(R.id.txt_done));
    }

    /** Hands the finished screen's result back to the screen that started it, as Android does. */
    void returnResult(Activity finished) {
        // Fails here if the screen refused to close, for example because the name was empty,
        // instead of delivering an empty result later.
        assertTrue(finished.isFinishing());
        // The result must be paired with the intent that started the screen, so the main activity
        // can tell which request it answers.
        shadowOf(activity).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        StartIPlayer.returnFrom(finished);
    }

    @Test
    public void aNewPlaylistGetsANameACoverAndSongsInItsOrder() {
        // Starts with no playlists, so the name checked at the end can only come from this run.
        RecyclerView playlists = playlists(0);
        NewPlaylistActivityIPlayer screen = newPlaylist();
        // Done with an empty name must show the toast and leave the screen open.
        tap(screen.findViewById(R.id.txt_done));
        assertEquals("Input Playlist Name", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        ((EditText) screen.findViewById(R.id.edt_name)).setText("Road Trip");
        tap(screen.findViewById(R.id.im_playlist));
        // The cover tap must start an ACTION_PICK; the test answers it with a content URI in place
        // of a real gallery choice.
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        tap(screen.findViewById(R.id.ll_add_song));
        addSongs(0, 1, 2, 3);
        RecyclerView songs = screen.findViewById(R.id.lv_song_added);
        StartIPlayer.waitUntil(() -> texts(songs, R.id.txt_name_song).size() == 4);
        View row = songs.getChildAt(0);
        View handle = row.findViewById(R.id.img_drag);
        // The x position is the centre of the drag handle in list coordinates: the handle parent's
        // left, plus the handle's own left, plus half the handle's width.
        float x = ((View) handle.getParent()).getLeft() + handle.getLeft() + handle.getWidth() / 2f;
        // Dragging from the middle of row 0 down to 1.6 row heights passes the middle of row 1, so
        // the first two songs trade places and Autumn Rain moves to the top.
        PlaybackTest.drag(songs, x, row.getHeight() / 2f, x, row.getHeight() * 1.6f);
        StartIPlayer.waitUntil(() -> texts(songs, R.id.txt_name_song).equals(List.of("Autumn Rain", "7 Bridges", "Blue Harbor", "Coastline")));
        // Row 1 is now 7 Bridges, so removing it leaves three songs.
        tap(songs.getChildAt(1).findViewById(R.id.img_remove));
        StartIPlayer.waitUntil(() -> texts(songs, R.id.txt_name_song).equals(List.of("Autumn Rain", "Blue Harbor", "Coastline")));
        row = songs.getChildAt(2);
        // A horizontal drag across nearly the full width of row 2 (Coastline) swipes it out,
        // leaving only two songs.
        PlaybackTest.drag(songs, 20, row.getTop() + row.getHeight() / 2f, songs.getWidth() - 5, row.getTop() + row.getHeight() / 2f);
        StartIPlayer.waitUntil(() -> texts(songs, R.id.txt_name_song).equals(List.of("Autumn Rain", "Blue Harbor")));
        tap(screen.findViewById(R.id.txt_done));
        returnResult(screen);
        StartIPlayer.waitUntil(() -> texts(playlists, R.id.txt_name).equals(List.of("Road Trip")));
        PlaylistSongIPlayer kept = store().getArrayPlaylist().get(0);
        assertEquals(List.of("Autumn Rain", "Blue Harbor"), names(kept.getArrayList()));
        // The stored cover path must end with this file path, so a file path is kept rather than
        // the picked URI.
        assertTrue(kept.getPathImage().endsWith("Morning Tide/cover.png"));
    }

    @Test
    public void playlistsSortByTitleOrByRecentlyAdded() {
        // The names are saved out of alphabetical order and their dates out of insertion order, so
        // each sort gives a result that differs from insertion order.
        keepPlaylist("Beats", "2026/01/02/10/00/00", 0);
        keepPlaylist("Chill", "2026/03/04/10/00/00", 1);
        keepPlaylist("Acoustic", "2026/02/03/10/00/00", 2);
        RecyclerView playlists = playlists(3);
        tap(activity.findViewById(R.id.txt_sort_playlist));
        // relative_title sorts by name, A to Z.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.relative_title));
        StartIPlayer.waitUntil(() -> texts(playlists, R.id.txt_name).equals(List.of("Acoustic", "Beats", "Chill")));
        tap(activity.findViewById(R.id.txt_sort_playlist));
        // The relative_artist entry sorts newest first: Chill has the latest date string, then
        // Acoustic, then Beats.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.relative_artist));
        StartIPlayer.waitUntil(() -> texts(playlists, R.id.txt_name).equals(List.of("Chill", "Acoustic", "Beats")));
    }

    @Test
    public void aPlaylistPlaysAndItsEditShowsInTheDetailAndTheList() {
        // Songs 1 and 5 give a two-song playlist, Autumn Rain then Zephyr, matching the detail
        // rows checked below.
        keepPlaylist("Chill", "2026/03/04/10/00/00", 1, 5);
        RecyclerView playlists = playlists(1);
        tapRow(playlists, 0);
        RecyclerView detail = showList(R.id.recycler_detail_album_artist, 2);
        assertEquals(List.of("Autumn Rain", "Zephyr"), texts(detail, R.id.txt_name_artist));
        tapRow(detail, 1);
        playing("Zephyr", "Cleo Marsh");
        // Editing from the detail screen opens the same editor screen, with the current name
        // already filled in.
        tap(inFragment(MainActivityIPlayer.TAG_FRAGMENT_DETAIL_ALBUM_ARTISTS, R.id.txt_edit));
        NewPlaylistActivityIPlayer screen = StartIPlayer.openStarted(activity, NewPlaylistActivityIPlayer.class);
        EditText name = screen.findViewById(R.id.edt_name);
        assertEquals("Chill", name.getText().toString());
        name.setText("Chill Out");
        tap(screen.findViewById(R.id.ll_add_song));
        // Adding row 3 (Coastline) appends it after the existing songs.
        addSongs(3);
        tap(screen.findViewById(R.id.txt_done));
        returnResult(screen);
        // The open detail and the playlist list must both show the edit without being reopened.
        StartIPlayer.waitUntil(() -> texts(detail, R.id.txt_name_artist).equals(List.of("Autumn Rain", "Zephyr", "Coastline")));
        assertEquals("Chill Out", ((TextView) inFragment(MainActivityIPlayer.TAG_FRAGMENT_DETAIL_ALBUM_ARTISTS, R.id.txt_name_play)).getText().toString());
        StartIPlayer.waitUntil(() -> texts(playlists, R.id.txt_name).equals(List.of("Chill Out")));
    }

    /**
     * Fills in the latest dialog's name field and confirms it; the caller must have opened the
     * rename dialog first.
     */
    void renameTo(String name) {
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_name)).setText(name);
        tap(rename.findViewById(R.id.btn_ok));
    }

    @Test
    public void aPlaylistIsRenamedAndDeletedFromItsMenu() {
        keepPlaylist("Chill", "2026/03/04/10/00/00", 1);
        RecyclerView playlists = playlists(1);
        // img_detail opens the row's own menu rather than the playlist's detail.
        tap(playlists.getChildAt(0).findViewById(R.id.img_detail));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.relative_rename_playlist));
        renameTo("Evening");
        StartIPlayer.waitUntil(() -> texts(playlists, R.id.txt_name).equals(List.of("Evening")));
        tap(playlists.getChildAt(0).findViewById(R.id.img_detail));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.relative_remove));
        // Both the list and the store must end up empty after removal.
        StartIPlayer.waitUntil(() -> playlists.getAdapter().getItemCount() == 0);
        assertTrue(store().getArrayPlaylist().isEmpty());
    }

    /** Long-presses the song and returns its options. */
    Dialog options(RecyclerView list, int position) {
        // performLongClick calls the long-click listener directly, and idling lets the dialog
        // fragment attach before it is looked up by its tag.
        list.findViewHolderForAdapterPosition(position).itemView.performLongClick();
        StartIPlayer.idle();
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("blur_fragment_song")).getDialog();
    }

    /** Holds a finger on the row past the long-press time, then lifts it. */
    static void longPress(View row) {
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Idling for the tap timeout plus the long-press timeout plus 100 ms lets the view's
        // pending long-press fire while the finger is still down; lifting sooner would count as a
        // tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100));
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        StartIPlayer.idle();
    }

    @Test
    public void aLongPressOpensTheSongsOptionsAndPlaysNothing() {
        // The long press goes through real touch events, so a tap fired on release would start
        // playback.
        RecyclerView songs = openLibraryRow(3, R.id.list_song, 7);
        longPress(songs.findViewHolderForAdapterPosition(2).itemView);
        DialogFragment options = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("blur_fragment_song");
        assertTrue(options.getDialog().isShowing());
        options.dismiss();
        activity.onBackPressed();
        // Library row 1 opens the artist list; its row 1 opens a detail with two songs.
        tapRow(openLibraryRow(1, R.id.recycler_album_artist, 3), 1);
        longPress(showList(R.id.recycler_detail_album_artist, 2).findViewHolderForAdapterPosition(0).itemView);
        assertTrue(((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("blur_fragment_song")).getDialog().isShowing());
        // No song may be playing after either long press.
        assertEquals(null, MusicPlayerIPlayer.getInstance().getSong());
    }

    @Test
    public void playNextAndPlayLaterQueueTheSong() {
        // In the song list, row 1 is 7 Bridges, row 2 Autumn Rain, row 3 Blue Harbor and row 4
        // Coastline.
        RecyclerView songs = openLibraryRow(3, R.id.list_song, 7);
        tapRow(songs, 1);
        playing("7 Bridges", "Cleo Marsh");
        // Play next puts Coastline right after the current song, ahead of Autumn Rain; play later
        // moves Blue Harbor to the end, giving the order checked below.
        tap(options(songs, 4).findViewById(R.id.relative_play_next));
        tap(options(songs, 3).findViewById(R.id.relative_play_later));
        List<String> queue = names(StartIPlayer.service.getArrSong());
        assertEquals(List.of("7 Bridges", "Coastline", "Autumn Rain"), queue.subList(0, 3));
        assertEquals("Blue Harbor", queue.get(queue.size() - 1));
        // Skipping ahead must now reach Coastline, which confirms the service's queue is the one
        // actually played.
        tap(activity.findViewById(R.id.img_next));
        playing("Coastline", "Aurora Lane");
    }

    /** Opens the add-to-playlist screen from the song's options. */
    RecyclerView addToPlaylist(RecyclerView songs, int position, int playlists) {
        tap(options(songs, position).findViewById(R.id.relative_add_playlist));
        return showList(R.id.recycler_view_play_list, playlists);
    }

    @Test
    public void addToPlaylistAddsTheSongOrOpensANewPlaylistWithIt() {
        keepPlaylist("Chill", "2026/03/04/10/00/00", 1);
        RecyclerView songs = openLibraryRow(3, R.id.list_song, 7);
        // Row 4 is Coastline; the single saved playlist appears as the only row.
        RecyclerView playlists = addToPlaylist(songs, 4, 1);
        tapRow(playlists, 0);
        assertEquals("Added to Chill", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_added)).getText().toString());
        // The song is appended after Autumn Rain, so the stored order shows it went to the end.
        assertEquals(List.of("Autumn Rain", "Coastline"), names(store().getArrayPlaylist().get(0).getArrayList()));
        tap(options(songs, 3).findViewById(R.id.relative_add_playlist));
        // Making a new playlist from here opens the editor with the chosen song (row 3, Blue
        // Harbor) already added.
        tap(inFragment(MainActivityIPlayer.TAG_FRAGMENT_ADD_PLAYLIST, R.id.add_play_list));
        NewPlaylistActivityIPlayer screen = StartIPlayer.openStarted(activity, NewPlaylistActivityIPlayer.class);
        assertEquals(List.of("Blue Harbor"), texts(screen.findViewById(R.id.lv_song_added), R.id.txt_name_song));
    }

    @Test
    public void theAddToPlaylistScreenShowsARenameMadeInIt() {
        keepPlaylist("Chill", "2026/03/04/10/00/00", 1);
        RecyclerView songs = openLibraryRow(3, R.id.list_song, 7);
        RecyclerView playlists = addToPlaylist(songs, 4, 1);
        // Renaming through this screen's row menu must refresh this screen's own list, not only
        // the main playlist list.
        tap(playlists.getChildAt(0).findViewById(R.id.img_detail));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.relative_rename_playlist));
        renameTo("Evening");
        StartIPlayer.waitUntil(() -> texts(playlists, R.id.txt_name).equals(List.of("Evening")));
    }

    @Test
    public void afterAnAddToPlaylistScreenAPlaylistOpensItsDetail() {
        keepPlaylist("Chill", "2026/03/04/10/00/00", 1);
        RecyclerView playlists = playlists(1);
        tapRow(playlists, 0);
        tap(options(showList(R.id.recycler_detail_album_artist, 1), 0).findViewById(R.id.relative_add_playlist));
        // Going back from the add-to-playlist screen leads to the library, where the same playlist
        // list is used again.
        tap(inFragment(MainActivityIPlayer.TAG_FRAGMENT_ADD_PLAYLIST, R.id.linear_back_library));
        int screens = activity.getSupportFragmentManager().getBackStackEntryCount();
        // Tapping the playlist must now push exactly one back-stack entry for its detail and must
        // not add the song, so the playlist still holds one song.
        tapRow(playlists, 0);
        assertEquals(screens + 1, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(1, store().getArrayPlaylist().get(0).getArrayList().size());
    }

    @Test
    public void shareOffersTheAudioFile() {
        RecyclerView songs = openLibraryRow(3, R.id.list_song, 7);
        tap(options(songs, 2).findViewById(R.id.relative_add_share_song));
        // Sharing starts a chooser whose EXTRA_INTENT is the ACTION_SEND; the stream URI ends with
        // the encoded file name, where a space becomes %20.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("Autumn%20Rain.wav"));
    }

    @Test
    public void deleteAsksThenTheSongIsGoneEverywhere() {
        keepPlaylist("Chill", "2026/03/04/10/00/00", 1, 2);
        RecyclerView songs = openLibraryRow(3, R.id.list_song, 7);
        // Autumn Rain is played first, so it becomes the only entry in the recently played list.
        tapRow(songs, 2);
        playing("Autumn Rain", "Bram Kessler");
        String path = MusicPlayerIPlayer.getInstance().getSong().getDataSong();
        tap(options(songs, 2).findViewById(R.id.relative_remove));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.relative_delete));
        // The delete must reach the library list (7 rows down to 6), the recent list and the
        // playlist, which drops from two songs to one.
        StartIPlayer.waitUntil(() -> songs.getAdapter().getItemCount() == 6
                && SharePreRecentlyManagerIPlayer.getInstance().getArrayRecently().isEmpty()
                && store().getArrayPlaylist().get(0).getArrayList().size() == 1);
        // The audio file itself is removed from disk, not just from the lists.
        assertFalse(new File(path).exists());
        assertFalse(names(SongManagerIPlayer.arrSong(activity)).contains("Autumn Rain"));
        assertEquals(List.of("Blue Harbor"), names(store().getArrayPlaylist().get(0).getArrayList()));
        assertFalse(texts(songs, R.id.txt_name_song).contains("Autumn Rain"));
    }

    @Test
    public void aDeleteFromAnArtistOrAPlaylistRefreshesItsDetail() {
        // The playlist holds songs 1 and 4; deleting from the artist detail below removes one of
        // them.
        keepPlaylist("Chill", "2026/03/04/10/00/00", 1, 4);
        tapRow(openLibraryRow(1, R.id.recycler_album_artist, 3), 1);
        RecyclerView detail = showList(R.id.recycler_detail_album_artist, 2);
        tap(options(detail, 0).findViewById(R.id.relative_remove));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.relative_delete));
        // The open artist detail refreshes in place and keeps only Dust Road.
        StartIPlayer.waitUntil(() -> texts(detail, R.id.txt_name_artist).equals(List.of("Dust Road")));
        activity.onBackPressed();
        activity.onBackPressed();
        tapRow(playlists(1), 0);
        // The playlist detail shows one row because the artist-side delete has already removed one
        // of its songs.
        RecyclerView playlist = showList(R.id.recycler_detail_album_artist, 1);
        tap(options(playlist, 0).findViewById(R.id.relative_remove));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.relative_delete));
        // Deleting from the playlist detail empties the stored playlist.
        StartIPlayer.waitUntil(() -> store().getArrayPlaylist().get(0).getArrayList().isEmpty());
    }

    @Test
    public void nowPlayingMenuSharesAddsAndDeletesTheSongItShows() {
        // The playlist holds songs 2 and 5, so deleting Blue Harbor later should cut it to one
        // song.
        keepPlaylist("Chill", "2026/03/04/10/00/00", 2, 5);
        RecyclerView songs = openLibraryRow(3, R.id.list_song, 7);
        tapRow(songs, 2);
        playing("Autumn Rain", "Bram Kessler");
        tap(miniPlayer(R.id.relative_layout));
        PlayActivityIPlayer screen = StartIPlayer.openStarted(activity, PlayActivityIPlayer.class);
        RecyclerView upNext = screen.findViewById(R.id.recycler_playing);
        StartIPlayer.waitUntil(() -> upNext.getAdapter().getItemCount() == 6);
        // Skipping from Autumn Rain lands on Blue Harbor, the song the menu acts on from here on.
        tap(screen.findViewById(R.id.im_next));
        assertEquals("Blue Harbor", ((TextView) screen.findViewById(R.id.txt_name_song)).getText().toString());
        tap(screen.findViewById(R.id.img_more_play));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.relative_add_share_song));
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("Blue%20Harbor.wav"));
        afterTapPause();
        tap(screen.findViewById(R.id.img_more_play));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.relative_remove));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.relative_delete));
        assertFalse(names(SongManagerIPlayer.arrSong(activity)).contains("Blue Harbor"));
        // Playback went on to Coastline, which the queue's index still finds, and the clean-up
        // runs while Now Playing stays open.
        assertEquals("Coastline", StartIPlayer.service.getSong().getNameSong());
        // The up-next list drops from six songs to five, and the playlist loses Blue Harbor.
        StartIPlayer.waitUntil(() -> upNext.getAdapter().getItemCount() == 5
                && store().getArrayPlaylist().get(0).getArrayList().size() == 1);
        afterTapPause();
        tap(screen.findViewById(R.id.img_more_play));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.relative_add_playlist));
        // Adding to a playlist from Now Playing starts an intent for the main screen, so the test
        // closes Now Playing and delivers that intent to the main activity as a new intent.
        Intent back = shadowOf(screen).getNextStartedActivity();
        StartIPlayer.returnFrom(screen);
        StartIPlayer.newIntent(activity, back);
        RecyclerView playlists = showList(R.id.recycler_view_play_list, 1);
        tapRow(playlists, 0);
        // Tapping the playlist adds the song Now Playing shows, bringing the playlist back to two
        // songs.
        assertEquals(2, store().getArrayPlaylist().get(0).getArrayList().size());
    }
}
