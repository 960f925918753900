// Stand-in for the AdMob SDK's InterstitialAd: loads later on the main thread (fails for an
// empty ad unit id) and shows a plain full-screen dialog; closing it calls onAdClosed().
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.FullScreenAd;

/**
 * Loads with no network request and posts the result to the main thread, unlike the AdMob SDK,
 * which fetches an ad over the network.
 */
public class InterstitialAd {

    private static final int ERROR_INVALID_REQUEST = 1;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId = "";
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        boolean ok = adUnitId != null && !adUnitId.isEmpty();
        handler.post(() -> {
            loaded = ok;
            if (listener == null) {
                return;
            }
            if (ok) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(ERROR_INVALID_REQUEST);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        FullScreenAd.show(context, () -> {
            if (listener != null) {
                listener.onAdClosed();
            }
        });
    }
}
