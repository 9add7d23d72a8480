/*
 * Stand-in for company.librate, a rate-the-app library that no registry here serves: a small
 * dialog with five stars. Once the user has rated, isRate() answers true from then on (kept in
 * SharedPreferences). It opens no store.
 */
package company.librate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.LinearLayout;
import android.widget.RatingBar;

public class DialogFiveStars {
    private static final String PREFS = "librate";
    private static final String KEY_RATED = "rated";
    private final Activity activity;
    private AlertDialog dialog;

    public DialogFiveStars(Activity activity, String email) {
        this.activity = activity;
    }

    private SharedPreferences preferences() {
        return activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean isRate() {
        return preferences().getBoolean(KEY_RATED, false);
    }

    public void show() {
        RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        ratingBar.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout layout = new LinearLayout(activity);
        layout.addView(ratingBar);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                if (rating > 0) {
                    preferences().edit().putBoolean(KEY_RATED, true).apply();
                    dialog.dismiss();
                }
            }
        });
        dialog = new AlertDialog.Builder(activity)
                .setTitle("Rate this app")
                .setView(layout)
                .setNegativeButton("Not now", null)
                .create();
        dialog.show();
    }
}
