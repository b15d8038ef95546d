/*
 * Keeps the launch count in the activity's PreferenceHelper under LAUNCH_COUNT: monitor adds one,
 * and the static onResume shows the rating dialog when it is due. The threshold lives on the
 * singleton and starts at 0, so without a setThreshold call the prompt is due from the first
 * resume.
 */
package com.lanlezo.utils;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.lanlezo.activities.BaseActivity;
import com.rominago.legendarycoloring.R;

/**
 * Counts the app's launches and, once they reach the threshold, asks once to rate the app.
 */
public class LaunchTracker {

    private static final LaunchTracker INSTANCE = new LaunchTracker();

    private int threshold;

    public static LaunchTracker getInstance() {
        return INSTANCE;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public void monitor(BaseActivity activity) {
        activity.preferences.putInt("LAUNCH_COUNT", activity.preferences.getInt("LAUNCH_COUNT") + 1);
    }

    public static void onResume(BaseActivity activity) {
        PreferenceHelper preferences = activity.preferences;
        // Example with threshold 3: counts 0 to 2 return here, a count of 3 shows the prompt, and
        // once IS_RATE_ASKED is true the method always returns early.
        if (preferences.getBoolean("IS_RATE_ASKED") || preferences.getInt("LAUNCH_COUNT") < INSTANCE.threshold) {
            return;
        }
        // Stored before showing, so the prompt is not repeated even if it is dismissed without
        // rating.
        preferences.putBoolean("IS_RATE_ASKED", true);
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.message_rate_app, activity.getString(R.string.app_name)))
                .setPositiveButton(R.string.action_rate, (dialog, which) -> activity.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()))))
                .show();
    }
}
