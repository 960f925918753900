// Stand-in for the StartApp SDK's StartAppAd: loadAd() loads later on the main thread (fails
// when init() was given an empty app id) and showAd() shows a loaded ad as a plain full-screen
// dialog. The constructor only stores the context, as it may run before the activity has one.
package com.startapp.android.publish;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.FullScreenAd;

public class StartAppAd {

    private static String appId;

    private final Context context;
    private boolean loaded;

    public StartAppAd(Context context) {
        this.context = context;
    }

    public static void init(Context context, String developerId, String appId) {
        StartAppAd.appId = appId;
    }

    public void loadAd() {
        boolean ok = appId != null && !appId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> loaded = ok);
    }

    public void showAd() {
        if (!loaded) {
            return;
        }
        loaded = false;
        FullScreenAd.show(context, () -> { });
    }

    public void onResume() {
    }
}
