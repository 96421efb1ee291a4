/*
 * Stores the outcome of an interstitial request in static fields of ApplicationClass. The variant
 * given at construction chooses which field is used.
 */
package app.ads.admob;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.CommonUtils.ApplicationClass;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final int variant;

    public InterstitialLoadCallback(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        // Variant 0 fills adxInterstitial and clears isAdLoading. Any other value fills
        // splashInterstitial and leaves isAdLoading unchanged.
        switch (this.variant) {
            case 0:
                ApplicationClass.adxInterstitial = ad;
                ApplicationClass.isAdLoading = false;
                break;
            default:
                ApplicationClass.splashInterstitial = ad;
                break;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.variant) {
            case 0:
                ApplicationClass.isAdLoading = false;
                // On failure the slot is emptied, so no earlier ad stays stored for this variant.
                ApplicationClass.adxInterstitial = null;
                break;
            default:
                ApplicationClass.splashInterstitial = null;
                break;
        }
    }
}
