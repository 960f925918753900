// Stand-in for the MoPub SDK's interstitial (y): loads later on the main thread (fails for an
// empty ad unit id) and shows a plain full-screen dialog; closing it reports the dismissal.
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import ads.FullScreenAd;

public class y {

    public interface a {
        // Loaded.
        void a(y interstitial);

        // Failed to load.
        void a(y interstitial, x error);

        // Shown.
        void b(y interstitial);

        // Clicked.
        void c(y interstitial);

        // Dismissed.
        void d(y interstitial);
    }

    private final Activity activity;
    private final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private a listener;
    private boolean ready;
    private boolean destroyed;

    public y(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    // Keywords.
    public void a(String keywords) {
    }

    public void a(a listener) {
        this.listener = listener;
    }

    // Load.
    public void e() {
        boolean ok = adUnitId != null && !adUnitId.isEmpty();
        handler.post(() -> {
            if (destroyed) {
                return;
            }
            ready = ok;
            if (listener == null) {
                return;
            }
            if (ok) {
                listener.a(this);
            } else {
                listener.a(this, x.MISSING_AD_UNIT_ID);
            }
        });
    }

    // Load again after a failure.
    public void f() {
        e();
    }

    // Ready to show.
    public boolean g() {
        return ready;
    }

    // Show.
    public void i() {
        if (!ready) {
            return;
        }
        ready = false;
        FullScreenAd.show(activity, () -> {
            if (listener != null) {
                listener.d(this);
            }
        });
        if (listener != null) {
            listener.b(this);
        }
    }

    // Destroy.
    public void n() {
        destroyed = true;
        ready = false;
        listener = null;
    }
}
