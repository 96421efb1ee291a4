// Stand-in for the Google Mobile Ads SDK's NativeAd: a placeholder native ad with a headline, made
// by AdLoader.
package com.google.android.gms.ads.nativead;

public final class NativeAd {
    private String headline;

    /**
     * The SDK's NativeAd is abstract; here AdLoader builds one directly.
     */
    public NativeAd(String headline) {
        this.headline = headline;
    }

    /** The headline, or null once the ad is destroyed. */
    public String getHeadline() {
        return headline;
    }

    public void destroy() {
        headline = null;
    }

    /** Told when AdLoader has a native ad. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
