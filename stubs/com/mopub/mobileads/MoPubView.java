// Stand-in for the MoPub SDK's banner view MoPubView: a plain banner-height coloured bar, no network.
package com.mopub.mobileads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MoPubView extends View {

    public MoPubView(Context context) {
        this(context, null);
    }

    public MoPubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF455A64);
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

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(50 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }
}
