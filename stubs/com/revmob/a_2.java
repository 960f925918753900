// Stand-in for the RevMob SDK's session (a_2): one shared object that hands out the
// full-screen ad and the banner view.
package com.revmob;

import android.app.Activity;

public class a_2 {

    private static a_2 session;

    private a_2() {
    }

    public static a_2 a(Activity activity) {
        if (session == null) {
            session = new a_2();
        }
        return session;
    }

    public com.revmob.ads.fullscreen.a_2 a(Activity activity, b_2 listener) {
        return new com.revmob.ads.fullscreen.a_2(activity, listener);
    }

    public com.revmob.ads.a.a_2 b(Activity activity) {
        return new com.revmob.ads.a.a_2(activity);
    }
}
