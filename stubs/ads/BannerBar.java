// Shared by the ad SDK stand-ins in stubs/: a banner is a solid bar of one colour, as wide as its
// parent and as high as a banner (50dp), loaded from no network.
package ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BannerBar extends View {

    public BannerBar(Context context, AttributeSet attrs, int color) {
        super(context, attrs);
        setBackgroundColor(color);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(50 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }
}
