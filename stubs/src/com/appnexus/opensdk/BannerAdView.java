// Stand-in for AppNexus (Xandr) Mobile SDK's banner view (com.appnexus.opensdk.BannerAdView): an
// empty frame that layouts can hold; it requests and shows no ad.
package com.appnexus.opensdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BannerAdView extends FrameLayout {
    public BannerAdView(Context context) {
        super(context);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
