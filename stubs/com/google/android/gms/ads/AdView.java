// Stand-in for the AdMob SDK's AdView: a plain banner bar, no network.
package com.google.android.gms.ads;

import android.content.Context;

import ads.BannerBar;

public class AdView extends BannerBar {

    public AdView(Context context) {
        super(context, null, 0xFF607D8B);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Nothing is requested here, unlike the AdMob view, which fetches an ad over the network.
     */
    public void loadAd(AdRequest request) {
    }

    public void destroy() {
    }
}
