/*
 * Robolectric tests of the equalizer, the theme and background, the privacy-policy row and the
 * rate prompt on Back. Each test begins on the screen that ScreenTest started and taps through its
 * helpers, which run the main looper after each tap. The tests check results on the service's
 * static Equalizer, BassBoost and PresetReverb and in saved SharedPreferences, not only on views.
 * reload goes through StartIPlayer to finish the screen and open the restarted one.
 */
package com.garvora.imusic.ios11;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.garvora.imusic.ios11.activity_iplayer.MainActivityIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.AnalogController;
import com.garvora.imusic.ios11.item_iplayer.EqualizerDataIPlayer;
import com.garvora.imusic.ios11.service_iplayer.ServiceMediaIPlayer;
import com.garvora.imusic.ios11.theme_iplayer.SharePreManager.SharePreThemeManagerIPlayer;
import com.garvora.imusic.ios11.theme_iplayer.controler.ThemeControllerIPlayer;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Equalizer, settings and the rate prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends ScreenTest {

    /**
     * The equalizer fragment must be showing, which the tests arrange by tapping rb_playlist
     * first.
     */
    View equalizer(int id) {
        return inFragment("TAG_FRAGMENT_EQUALIZER", id);
    }

    /** Turns the knob all the way up. */
    static void turnUp(AnalogController knob) {
        // textSize is 14 sp converted to pixels, for example 14 at scaledDensity 1 or 28 at 2.
        float textSize = 14 * knob.getResources().getDisplayMetrics().scaledDensity;
        // Example: width 300, height 328 and textSize 14 give min(300, 300) / 2 = 150.
        float radius = Math.min(knob.getWidth(), knob.getHeight() - textSize * 2) / 2f;
        long now = SystemClock.uptimeMillis();
        // The touch lands 10 px right of (width / 2, radius), which is (160, 160) in that example.
        // Down and up happen at the same point 10 ms apart, with no move events in between.
        knob.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, knob.getWidth() / 2f + 10, radius + 10, 0));
        knob.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, knob.getWidth() / 2f + 10, radius + 10, 0));
    }

    @Test
    public void theEqualizerKeepsItsPresetBandsAndKnobsForTheNextSong() {
        // Taps the song at position 1 of the 7 in library row 3, which the next line expects to be
        // 7 Bridges.
        tapRow(openLibraryRow(3, R.id.list_song, 7), 1);
        playing("7 Bridges", "Cleo Marsh");
        tap(activity.findViewById(R.id.rb_playlist));
        Spinner presets = (Spinner) equalizer(R.id.spinnerPreset);
        // Index 2 is checked both as the spinner's label and, after selecting, as the service
        // Equalizer's preset. idle lets the selection listener run first.
        assertEquals("Dance", presets.getItemAtPosition(2));
        presets.setSelection(2);
        StartIPlayer.idle();
        assertEquals(2, ServiceMediaIPlayer.mEqualizer.getCurrentPreset());
        // This tap enables the band sliders, which the next assertion confirms.
        tap(equalizer(R.id.tvSwipeEnableOrNot));
        SeekBar band = (SeekBar) equalizer(R.id.sb_3600hz);
        assertTrue(band.isEnabled());
        // A slider at its maximum must give band 3 the top of the Equalizer's level range.
        band.setProgress(band.getMax());
        short top = ServiceMediaIPlayer.mEqualizer.getBandLevelRange()[1];
        assertEquals(top, ServiceMediaIPlayer.mEqualizer.getBandLevel((short) 3));
        turnUp((AnalogController) equalizer(R.id.controllerBass));
        turnUp((AnalogController) equalizer(R.id.controller3D));
        // 1000 is the top of BassBoost's strength range, and 6 is PresetReverb.PRESET_PLATE, its
        // highest preset.
        assertEquals(1000, ServiceMediaIPlayer.bassBoost.getRoundedStrength());
        assertEquals(6, ServiceMediaIPlayer.presetReverb.getPreset());
        // After leaving the equalizer, the test reads the JSON saved under key_equalizer back into
        // an EqualizerDataIPlayer.
        tap(activity.findViewById(R.id.rb_setting));
        EqualizerDataIPlayer kept = new Gson().fromJson(activity.getSharedPreferences("name_share_equalizer", 0)
                .getString("key_equalizer", ""), EqualizerDataIPlayer.class);
        // Moving a band away from the preset makes the saved settings custom.
        assertTrue(kept.isCustom());
        assertEquals(top, kept.getValue_3600hz());
        // Next moves to the following song. The same band level, bass strength and reverb must
        // still apply to it.
        tap(activity.findViewById(R.id.img_next));
        playing("Autumn Rain", "Bram Kessler");
        assertEquals(top, ServiceMediaIPlayer.mEqualizer.getBandLevel((short) 3));
        assertEquals(1000, ServiceMediaIPlayer.bassBoost.getRoundedStrength());
        assertEquals(6, ServiceMediaIPlayer.presetReverb.getPreset());
    }

    /** Confirms the reload and starts the app again, as Android does with the restarted screen. */
    MainActivityIPlayer reload() {
        // The reload button is in the latest dialog, the one that picking a theme shows. Tapping
        // it must finish the screen.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.relative_reload));
        assertTrue(activity.isFinishing());
        // returnFrom runs the looper. openStarted then checks that the next started intent targets
        // MainActivityIPlayer, pauses the old screen and builds the restarted one from that
        // intent.
        StartIPlayer.returnFrom(activity);
        MainActivityIPlayer restarted = StartIPlayer.openStarted(activity, MainActivityIPlayer.class);
        StartIPlayer.waitUntil(() -> restarted.findViewById(R.id.recycler_view_library) != null
                && restarted.findViewById(R.id.recycler_view_library).isShown());
        return restarted;
    }

    @Test
    public void aThemeOrABackgroundComesBackAfterTheReload() {
        tap(activity.findViewById(R.id.rb_setting));
        tap(activity.findViewById(R.id.img_theme_black));
        MainActivityIPlayer dark = reload();
        // The black theme must give the list an opaque black background and the library tab the
        // blue selector icon.
        assertEquals(0xFF000000, ((ColorDrawable) dark.findViewById(R.id.view_list).getBackground()).getColor());
        assertEquals(R.drawable.sel_radio_button_drawable_library_blue_iplayer,
                shadowOf(((RadioButton) dark.findViewById(R.id.rb_library)).getCompoundDrawables()[1]).getCreatedFromResId());
        // The screen before the reload is no longer current, so the helpers must act on the
        // restarted one.
        activity = dark;
        tap(activity.findViewById(R.id.rb_setting));
        tap(activity.findViewById(R.id.img_theme_2));
        MainActivityIPlayer picture = reload();
        // After the restart the picture theme's saved value, the drawn background image and the
        // music colour must all come back.
        assertEquals(1, SharePreThemeManagerIPlayer.getInstance().getValueThemeCustom(picture));
        assertNotNull(((ImageView) picture.findViewById(R.id.image_background)).getDrawable());
        assertEquals(picture.getString(R.string.color_music_blue), ThemeControllerIPlayer.getInstance().getColorMusicString());
    }

    @Test
    public void thePrivacyPolicyRowOpensItsLink() {
        tap(activity.findViewById(R.id.rb_setting));
        tap(activity.findViewById(R.id.relative_policy));
        // Robolectric records the started intent without opening anything, so the test reads its
        // action and data.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.privacy-policy.example", view.getDataString());
    }

    @Test
    public void backOnARootTabAsksForARatingUntilTheUserHasRated() {
        // While the theme still loads there is no rating dialog yet: Back leaves, and the screen
        // closes cleanly.
        CountDownLatch loading = holdBackgroundTasks();
        try {
            ActivityController<MainActivityIPlayer> early = Robolectric.buildActivity(MainActivityIPlayer.class).setup();
            early.get().onBackPressed();
            assertTrue(early.get().isFinishing());
            early.pause().stop().destroy();
        } finally {
            loading.countDown();
        }
        // With the tasks released, the screen started by ScreenTest has finished loading, so Back
        // shows the rate dialog instead of leaving.
        activity.onBackPressed();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rate.isShowing());
        assertFalse(activity.isFinishing());
        RatingBar stars = findRatingBar(rate.getWindow().getDecorView());
        // setRating fires the bar's change listener. A rating above zero marks the app as rated
        // and closes the dialog, so the second Back finishes the screen.
        stars.setRating(5);
        StartIPlayer.idle();
        assertFalse(rate.isShowing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * A depth-first search in child order that returns the first RatingBar, whether shown or not,
     * or null when the tree has none.
     */
    static RatingBar findRatingBar(View view) {
        if (view instanceof RatingBar) return (RatingBar) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RatingBar found = findRatingBar(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
