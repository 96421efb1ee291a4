// Stand-in for the Google Mobile Ads SDK's AdListener: ad events for an AdLoader; the app overrides
// only the failure.
package com.google.android.gms.ads;

/**
 * The SDK's AdListener also has load, open, close, click and impression callbacks; only the
 * failure is here.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
