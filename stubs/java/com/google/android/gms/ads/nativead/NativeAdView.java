// Stand-in for the Google Mobile Ads SDK's NativeAdView: the frame the app lays a native ad out in;
// it records which view shows the headline and which ad it shows.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {
    private View headlineView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setHeadlineView(View view) {
        this.headlineView = view;
    }

    public void setNativeAd(NativeAd nativeAd) {
        // Only stored here; the SDK also registers the ad's views for impressions and clicks.
        this.nativeAd = nativeAd;
    }
}
