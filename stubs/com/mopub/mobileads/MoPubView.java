// Stand-in for the MoPub SDK's banner view MoPubView: a plain banner bar, no network.
package com.mopub.mobileads;

import android.content.Context;
import android.util.AttributeSet;

import ads.BannerBar;

public class MoPubView extends BannerBar {

    public MoPubView(Context context, AttributeSet attrs) {
        super(context, attrs, 0xFF455A64);
    }

    public void setKeywords(String keywords) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    // Load.
    public void b() {
    }

    // Destroy.
    public void c() {
    }

    // Load again.
    public void f() {
    }
}
