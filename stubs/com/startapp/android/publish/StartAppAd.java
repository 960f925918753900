// Stand-in for the StartApp SDK's StartAppAd: loadAd() loads later on the main thread (fails
// when init() was given an empty app id) and showAd() shows a loaded ad as a plain full-screen
// dialog. The constructor only stores the context, as it may run before the activity has one.
package com.startapp.android.publish;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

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
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(context);
        text.setText("Ad");
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(text);
        dialog.show();
    }

    public void onResume() {
    }
}
