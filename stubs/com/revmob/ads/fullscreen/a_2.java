// Stand-in for the RevMob SDK's full-screen ad (a_2): always loads, later on the main thread,
// and stays loaded; a() shows a plain full-screen dialog and closing it calls the listener's d().
package com.revmob.ads.fullscreen;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import ads.FullScreenAd;

import com.revmob.b_2;

public class a_2 {

    private final Activity activity;
    private final b_2 listener;
    private boolean loaded;
    private boolean showWhenLoaded;

    public a_2(Activity activity, b_2 listener) {
        this.activity = activity;
        this.listener = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (showWhenLoaded) {
                a();
            }
        });
    }

    // Show; if called before the ad has loaded, it shows as soon as it loads.
    public void a() {
        if (!loaded) {
            showWhenLoaded = true;
            return;
        }
        showWhenLoaded = false;
        FullScreenAd.show(activity, () -> {
            if (listener != null) {
                listener.d();
            }
        });
    }
}
