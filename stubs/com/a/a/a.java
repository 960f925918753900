// Stand-in for the app-rating prompt library (com.a.a.a): counts launches in the app's
// SharedPreferences and, once enough launches and days have passed, shows the given dialog.
// Positive opens the store page and stops the prompt, negative stops it, neutral asks later.
package com.a.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Button;

public class a {

    private static final String PREFS = "app_rate";
    private static final String KEY_LAUNCHES = "launches";
    private static final String KEY_FIRST_LAUNCH = "first_launch";
    private static final String KEY_STOPPED = "stopped";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private final Activity activity;
    private AlertDialog.Builder builder;
    private long minDays;
    private long minLaunches;

    public a(Activity activity) {
        this.activity = activity;
    }

    // Dialog to show.
    public a a(AlertDialog.Builder builder) {
        this.builder = builder;
        return this;
    }

    // Minimum days since the first launch.
    public a b(long days) {
        minDays = days;
        return this;
    }

    // Minimum number of launches.
    public a a(long launches) {
        minLaunches = launches;
        return this;
    }

    // Counts this launch and shows the dialog when due.
    public void a() {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_STOPPED, false)) {
            return;
        }
        long now = System.currentTimeMillis();
        long firstLaunch = prefs.getLong(KEY_FIRST_LAUNCH, now);
        long launches = prefs.getLong(KEY_LAUNCHES, 0) + 1;
        prefs.edit().putLong(KEY_FIRST_LAUNCH, firstLaunch).putLong(KEY_LAUNCHES, launches).apply();

        long days = (now - firstLaunch) / DAY_MILLIS;
        if (builder != null && launches >= minLaunches && days >= minDays) {
            show(prefs);
        }
    }

    private void show(SharedPreferences prefs) {
        AlertDialog dialog = builder.create();
        dialog.show();
        onClick(dialog, AlertDialog.BUTTON_POSITIVE, () -> {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + activity.getPackageName())));
            } catch (ActivityNotFoundException e) {
                // No store app installed; nothing to open.
            }
            prefs.edit().putBoolean(KEY_STOPPED, true).apply();
        });
        onClick(dialog, AlertDialog.BUTTON_NEGATIVE,
                () -> prefs.edit().putBoolean(KEY_STOPPED, true).apply());
        onClick(dialog, AlertDialog.BUTTON_NEUTRAL,
                () -> prefs.edit().putLong(KEY_LAUNCHES, 0).apply());
    }

    private void onClick(AlertDialog dialog, int which, Runnable action) {
        Button button = dialog.getButton(which);
        if (button != null) {
            button.setOnClickListener(v -> {
                action.run();
                dialog.dismiss();
            });
        }
    }
}
