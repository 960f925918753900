// Stand-in for the StartApp SDK's Banner: a plain banner bar, no network.
package com.startapp.android.publish.banner;

import android.content.Context;

import ads.BannerBar;

public class Banner extends BannerBar {

    public Banner(Context context) {
        super(context, null, 0xFF78909C);
    }
}
