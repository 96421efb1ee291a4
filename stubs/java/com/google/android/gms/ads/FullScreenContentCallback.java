// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback: what a full-screen ad reports
// while it is shown. The methods do nothing; subclasses call them through super.
package com.google.android.gms.ads;

/**
 * The SDK's callback also has onAdClicked and onAdImpression; neither exists here.
 */
public class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
