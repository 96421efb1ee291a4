/*
 * Each loaded native ad gets a new NativeAdView that holds one TextView with the ad's headline.
 * That view becomes the only child of the given layout.
 */
package app.ads.admob;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Puts a loaded native ad, as a view showing its headline, into the row's layout.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final Context context;
    public final LinearLayout layout;

    public NativeAdLoadedListener(Context context, LinearLayout layout) {
        this.context = context;
        this.layout = layout;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdView adView = new NativeAdView(context);
        TextView headline = new TextView(context);
        headline.setText(nativeAd.getHeadline());
        adView.addView(headline);
        adView.setHeadlineView(headline);
        // setNativeAd comes after the headline view is registered, so the ad is bound with its
        // asset view already known.
        adView.setNativeAd(nativeAd);
        // Clearing first keeps one ad in the row, so a later load replaces the earlier ad view
        // instead of adding below it.
        layout.removeAllViews();
        layout.addView(adView);
    }
}
