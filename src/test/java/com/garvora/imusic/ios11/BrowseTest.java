package com.garvora.imusic.ios11;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.garvora.imusic.ios11.activity_iplayer.MainActivityIPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * Browsing jobs, from the app's start on the stand-in's songs.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsTheFourLibraryRows() {
        MainActivityIPlayer activity = StartIPlayer.start();
        RecyclerView library = activity.findViewById(R.id.recycler_view_library);
        assertEquals(4, library.getChildCount());
        assertEquals("Playlists", text(library, 0, R.id.txt_name_library));
        assertEquals("Songs", text(library, 3, R.id.txt_name_library));
    }
}
