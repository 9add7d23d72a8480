/*
 * Robolectric tests that drive the main activity through its library, songs, artists, albums and
 * search screens by tapping views and list rows. Each test then checks the texts shown and the
 * song held by MusicPlayerIPlayer and by the running service. The test library has six songs by
 * three artists, Aurora Lane, Bram Kessler and Cleo Marsh, with two songs on each of three albums.
 * The Songs list has seven rows because its first row is a header carrying the play and shuffle
 * buttons, so song i sits at row i + 1.
 */
package com.garvora.imusic.ios11;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.garvora.imusic.ios11.activity_iplayer.MainActivityIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.SideBarIPlayer;
import com.garvora.imusic.ios11.manager_iplayer.MusicPlayerIPlayer;
import com.garvora.imusic.ios11.service_iplayer.ServiceMediaIPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Browsing and search jobs, from the app's start on the stand-in's songs.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest extends ScreenTest {

    @Test
    public void startShowsTheFourLibraryRows() {
        RecyclerView library = activity.findViewById(R.id.recycler_view_library);
        // The library shows its four rows in this fixed order. openLibraryRow below relies on it:
        // 0 is playlists, 1 artists, 2 albums and 3 songs.
        assertEquals(List.of("Playlists", "Artists", "Albums", "Songs"), texts(library, R.id.txt_name_library));
    }

    @Test
    public void tabsOpenTheirScreens() {
        tap(activity.findViewById(R.id.rb_search));
        assertEquals("Search", ((TextView) activity.findViewById(R.id.title_search)).getText().toString());
        tap(activity.findViewById(R.id.rb_playlist));
        assertEquals("Equalizer", ((TextView) activity.findViewById(R.id.tv_pos)).getText().toString());
        tap(activity.findViewById(R.id.rb_setting));
        assertEquals("Settings", ((TextView) activity.findViewById(R.id.txt_title_settings)).getText().toString());
        tap(activity.findViewById(R.id.rb_library));
        // Coming back to the library tab must bring back the same four rows.
        assertEquals(4, showList(R.id.recycler_view_library, 4).getAdapter().getItemCount());
    }

    @Test
    public void libraryRowsOpenPlaylistsArtistsAlbumsAndSongs() {
        // The playlists screen is recognised only by its add-playlist view, because its list can
        // hold no rows.
        tapRow(activity.findViewById(R.id.recycler_view_library), 0);
        assertNotNull(activity.findViewById(R.id.add_play_list));
        activity.onBackPressed();
        // Artists and albums each show three rows in alphabetical order. The three artist names
        // confirm that each artist appears once even though each has two songs.
        assertEquals(List.of("Aurora Lane", "Bram Kessler", "Cleo Marsh"),
                texts(openLibraryRow(1, R.id.recycler_album_artist, 3), R.id.txt_name_artist));
        activity.onBackPressed();
        assertEquals(List.of("Field Notes", "Morning Tide", "Paper Moons"),
                texts(openLibraryRow(2, R.id.recycler_album_artist, 3), R.id.txt_name_album));
        activity.onBackPressed();
        // Song names are sorted by title, and "7 Bridges" comes first because digits sort before
        // letters. The header row has no song name, so the first three texts are the first three
        // songs.
        assertEquals(List.of("7 Bridges", "Autumn Rain", "Blue Harbor"),
                texts(openLibraryRow(3, R.id.list_song, 7), R.id.txt_name_song).subList(0, 3));
    }

    /** The recently played list keeps the time to the second. */
    static void secondPasses() {
        // A real one-second sleep gives the second song a later timestamp than the first, so
        // newest-first order is decided rather than tied. An interrupt fails the test instead of
        // being swallowed.
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void recentlyPlayedListsPlayedSongsNewestFirstAndATapPlaysAgain() {
        RecyclerView songs = openLibraryRow(3, R.id.list_song, 7);
        // Row 2 is the second song, Autumn Rain, because row 0 is the header.
        tapRow(songs, 2);
        playing("Autumn Rain", "Bram Kessler");
        secondPasses();
        tapRow(songs, 3);
        playing("Blue Harbor", "Aurora Lane");
        activity.onBackPressed();
        RecyclerView recently = showList(R.id.recycler_view_recently, 2);
        // Blue Harbor, played after the one-second wait, comes before Autumn Rain. The recently
        // played rows use the album row layout, so their names are read from txt_name_album.
        assertEquals(List.of("Blue Harbor", "Autumn Rain"), texts(recently, R.id.txt_name_album));
        afterTapPause();
        // Row 1 of the recently played list is the older entry, Autumn Rain, and tapping it starts
        // that song again.
        tapRow(recently, 1);
        playing("Autumn Rain", "Bram Kessler");
    }

    @Test
    public void aTapOnASongPlaysIt() {
        tapRow(openLibraryRow(3, R.id.list_song, 7), 2);
        playing("Autumn Rain", "Bram Kessler");
        // Autumn Rain is the second song of the title-ordered queue, so the service's zero-based
        // index is 1.
        assertEquals(1, ServiceMediaIPlayer.index);
    }

    @Test
    public void songsPlayStartsTheFirstSongAndNextGoesOnToTheSecond() {
        RecyclerView songs = openLibraryRow(3, R.id.list_song, 7);
        // Child 0 is the header row, and its play button starts the queue from the first song.
        tap(songs.getChildAt(0).findViewById(R.id.linear_play));
        playing("7 Bridges", "Cleo Marsh");
        assertEquals(0, ServiceMediaIPlayer.index);
        // Next moves from place 0 to place 1 of the same title-ordered queue.
        tap(activity.findViewById(R.id.img_next));
        playing("Autumn Rain", "Bram Kessler");
    }

    @Test
    public void songsShufflePlaysTheSongAtTheQueueIndex() {
        RecyclerView songs = openLibraryRow(3, R.id.list_song, 7);
        tap(songs.getChildAt(0).findViewById(R.id.linear_shuffle));
        // Shuffle picks its song at random, so the test only waits until a song is set, then
        // checks that the activity's player and the service agree on it and that shuffle mode is
        // on.
        StartIPlayer.waitUntil(() -> MusicPlayerIPlayer.getInstance().getSong() != null);
        assertEquals(MusicPlayerIPlayer.getInstance().getSong(), StartIPlayer.service.getSong());
        assertEquals(ServiceMediaIPlayer.SHUFFLE, ServiceMediaIPlayer.stateShuffle);
    }

    @Test
    public void sortingSongsByArtistThenTitleReordersTheList() {
        RecyclerView songs = openLibraryRow(3, R.id.list_song, 7);
        tap(activity.findViewById(R.id.txtSort));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.relative_artist));
        // Sorted by artist, Aurora Lane's Blue Harbor and Coastline come before Bram Kessler's
        // Autumn Rain.
        StartIPlayer.waitUntil(() -> texts(songs, R.id.txt_name_song).get(0).equals("Blue Harbor"));
        assertEquals(List.of("Blue Harbor", "Coastline", "Autumn Rain"), texts(songs, R.id.txt_name_song).subList(0, 3));
        activity.onBackPressed();
        RecyclerView again = openLibraryRow(3, R.id.list_song, 7);
        // Reopening the Songs screen keeps the artist order. Sorting by title afterwards puts 7
        // Bridges first again.
        StartIPlayer.waitUntil(() -> texts(again, R.id.txt_name_song).subList(0, 3).equals(List.of("Blue Harbor", "Coastline", "Autumn Rain")));
        tap(activity.findViewById(R.id.txtSort));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.relative_title));
        StartIPlayer.waitUntil(() -> texts(again, R.id.txt_name_song).get(0).equals("7 Bridges"));
    }

    @Test
    public void aLetterOfTheSideBarScrollsToTheFirstSongWithIt() {
        RecyclerView songs = openLibraryRow(3, R.id.list_song, 7);
        // Zephyr, the last song, is not among the rows laid out at first.
        assertTrue(!texts(songs, R.id.txt_name_song).contains("Zephyr"));
        SideBarIPlayer sideBar = activity.findViewById(R.id.side_bar);
        // A y at 26.5/27 of the bar's height lands halfway into its bottom twenty-seventh, and a
        // touch there is expected to scroll to Zephyr.
        float y = sideBar.getHeight() * 26.5f / 27;
        long now = SystemClock.uptimeMillis();
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, y, 0));
        StartIPlayer.waitUntil(() -> {
            // Zephyr is at adapter position 6, just below the header and five songs. The scroll
            // has landed once that row is laid out with its bottom inside the list.
            RecyclerView.ViewHolder zephyr = songs.findViewHolderForAdapterPosition(6);
            return zephyr != null && zephyr.itemView.getBottom() <= songs.getHeight();
        });
    }

    @Test
    public void anArtistOpensItsSongsAndATapPlaysOne() {
        // Row 1 of the artists is Bram Kessler, whose detail lists his two songs, Autumn Rain and
        // Dust Road.
        tapRow(openLibraryRow(1, R.id.recycler_album_artist, 3), 1);
        RecyclerView detail = showList(R.id.recycler_detail_album_artist, 2);
        assertEquals(List.of("Autumn Rain", "Dust Road"), texts(detail, R.id.txt_name_artist));
        tapRow(detail, 1);
        playing("Dust Road", "Bram Kessler");
    }

    @Test
    public void albumsPlayAndShuffleAndSortByArtist() {
        RecyclerView albums = openLibraryRow(2, R.id.recycler_album_artist, 3);
        ImageView fieldNotes = albums.getChildAt(0).findViewById(R.id.img_album);
        // The play button is tapped only once Glide has put the first album's cover into its
        // ImageView.
        StartIPlayer.waitUntil(() -> fieldNotes.getDrawable() instanceof GlideBitmapDrawable);
        tap(activity.findViewById(R.id.linear_play));
        // Play on the albums screen starts Autumn Rain, the first song of Field Notes, which is
        // the first album by title.
        playing("Autumn Rain", "Bram Kessler");
        afterTapPause();
        tap(activity.findViewById(R.id.linear_shuffle));
        StartIPlayer.waitUntil(() -> MusicPlayerIPlayer.getInstance().getSong() == StartIPlayer.service.getSong()
                && ServiceMediaIPlayer.stateShuffle == ServiceMediaIPlayer.SHUFFLE);
        tap(activity.findViewById(R.id.txt_sort));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.relative_artist));
        // Albums sorted by artist follow Aurora Lane, Bram Kessler and Cleo Marsh: Morning Tide,
        // then Field Notes, then Paper Moons.
        StartIPlayer.waitUntil(() -> texts(albums, R.id.txt_name_album).equals(List.of("Morning Tide", "Field Notes", "Paper Moons")));
    }

    @Test
    public void anAlbumDetailPlaysItsSongsWithPlayShuffleAndATap() {
        tapRow(openLibraryRow(2, R.id.recycler_album_artist, 3), 2);
        RecyclerView detail = showList(R.id.recycler_detail_album_artist, 2);
        // Album row 2 is Paper Moons by Cleo Marsh. Its detail rows reuse the artist name view id
        // for song titles.
        assertEquals(List.of("7 Bridges", "Zephyr"), texts(detail, R.id.txt_name_artist));
        // The play button is looked up inside the detail fragment by its tag, because the Songs
        // and Albums screens use the same linear_play id.
        tap(inFragment(MainActivityIPlayer.TAG_FRAGMENT_DETAIL_ALBUM_ARTISTS, R.id.linear_play));
        playing("7 Bridges", "Cleo Marsh");
        afterTapPause();
        tapRow(detail, 1);
        playing("Zephyr", "Cleo Marsh");
        afterTapPause();
        activity.onBackPressed();
        tapRow(showList(R.id.recycler_album_artist, 3), 0);
        tapRow(showList(R.id.recycler_detail_album_artist, 2), 0);
        playing("Autumn Rain", "Bram Kessler");
        afterTapPause();
        tap(activity.findViewById(R.id.img_next));
        // Next after Autumn Rain gives Dust Road, not Blue Harbor as in the whole library's order,
        // so the queue is the album's own songs.
        playing("Dust Road", "Bram Kessler");
        afterTapPause();
        tap(inFragment(MainActivityIPlayer.TAG_FRAGMENT_DETAIL_ALBUM_ARTISTS, R.id.linear_shuffle));
        StartIPlayer.waitUntil(() -> MusicPlayerIPlayer.getInstance().getSong() == StartIPlayer.service.getSong()
                && ServiceMediaIPlayer.stateShuffle == ServiceMediaIPlayer.SHUFFLE);
    }

    EditText search(String query) {
        // The search tab opens first and the search box is tapped before text is set. Results
        // arrive later, so callers wait on the result lists.
        tap(activity.findViewById(R.id.rb_search));
        tap(activity.findViewById(R.id.relative_search));
        EditText edit = activity.findViewById(R.id.edt_search);
        edit.setText(query);
        return edit;
    }

    @Test
    public void searchFindsSongsAlbumsAndArtistsWhateverTheCase() {
        EditText edit = search("AU");
        RecyclerView results = showList(R.id.relative_list, 3);
        // "AU" matches the song Autumn Rain and the artist Aurora Lane despite the case
        // difference. "moon" then matches only the album Paper Moons and no song.
        StartIPlayer.waitUntil(() -> texts(results, R.id.txt_name_song).equals(List.of("Autumn Rain"))
                && texts(results, R.id.txt_name_artist).equals(List.of("Aurora Lane")));
        edit.setText("moon");
        StartIPlayer.waitUntil(() -> texts(results, R.id.txt_name_album).equals(List.of("Paper Moons"))
                && texts(results, R.id.txt_name_song).isEmpty());
    }

    @Test
    public void aTappedResultPlaysAndItsQueryIsKeptAsARecentSearch() {
        search("dust");
        RecyclerView results = showList(R.id.relative_list, 3);
        // The single song result is row 0 of the nested list inside the first section, which is
        // the songs section.
        StartIPlayer.waitUntil(() -> texts(results, R.id.txt_name_song).equals(List.of("Dust Road")));
        RecyclerView songs = results.getChildAt(0).findViewById(R.id.recycler_search);
        tapRow(songs, 0);
        playing("Dust Road", "Bram Kessler");
        tap(activity.findViewById(R.id.txt_cancel));
        RecyclerView recent = showList(R.id.recycler_view_recent, 1);
        // The query, as typed, is kept as a recent search once one of its results has been played.
        // Cancel leaves the results and shows the recent list.
        assertEquals(List.of("dust"), texts(recent, R.id.txt_name_recent));
    }

    @Test
    public void aRecentSearchRunsAgainAndClearEmptiesThem() {
        search("zeph");
        RecyclerView results = showList(R.id.relative_list, 3);
        StartIPlayer.waitUntil(() -> texts(results, R.id.txt_name_song).equals(List.of("Zephyr")));
        tapRow(results.getChildAt(0).findViewById(R.id.recycler_search), 0);
        tap(activity.findViewById(R.id.txt_cancel));
        RecyclerView recent = showList(R.id.recycler_view_recent, 1);
        // The results container must be hidden before the recent entry is tapped, so the tap
        // reaches the recent list.
        StartIPlayer.waitUntil(() -> !activity.findViewById(R.id.relative_container).isShown());
        tapRow(recent, 0);
        // Tapping a recent search puts its text back in the box and runs it again.
        assertEquals("zeph", ((EditText) activity.findViewById(R.id.edt_search)).getText().toString());
        StartIPlayer.waitUntil(() -> results.isShown() && texts(results, R.id.txt_name_song).equals(List.of("Zephyr")));
        tap(activity.findViewById(R.id.txt_clear));
        StartIPlayer.waitUntil(() -> recent.getAdapter().getItemCount() == 0);
    }

    /** Lets the searches of the keystrokes so far run out. */
    static void settle() {
        // Thirty rounds of running the main looper and sleeping 20 ms give background searches
        // about 600 ms of real time to post their results.
        for (int i = 0; i < 30; i++) {
            StartIPlayer.idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void aQueryThatMatchesNothingShowsTheNoResultMessage() {
        EditText edit = search("x");
        // Each keystroke, x then xy then xyz, starts its own search. After all of them finish, the
        // message must still be shown and must quote the last query.
        edit.setText("xy");
        edit.setText("xyz");
        TextView message = activity.findViewById(R.id.txt_message_not_result);
        StartIPlayer.waitUntil(message::isShown);
        settle();
        assertTrue(message.isShown());
        assertEquals("No results for \"xyz\". Try a new search.", message.getText().toString());
        // Emptying the box must hide the no-result message.
        edit.setText("");
        settle();
        assertFalse(message.isShown());
        // Searches that finish after the user has left the screen show nothing and don't fail.
        CountDownLatch searching = holdBackgroundTasks();
        try {
            edit.setText("qq");
            settle();
            tap(activity.findViewById(R.id.rb_library));
        } finally {
            // The latch is released in finally, so held tasks are let go even if a step fails.
            searching.countDown();
        }
        settle();
        // Once the held search completes, the library still shows its four rows. A result arriving
        // after the screen was left therefore changes nothing.
        assertEquals(4, showList(R.id.recycler_view_library, 4).getAdapter().getItemCount());
    }
}
