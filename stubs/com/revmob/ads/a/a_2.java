// Stand-in for the RevMob SDK's banner view (a_2): a plain banner bar, no network.
package com.revmob.ads.a;

import android.content.Context;

import ads.BannerBar;

public class a_2 extends BannerBar {

    public a_2(Context context) {
        super(context, null, 0xFF546E7A);
    }
}
