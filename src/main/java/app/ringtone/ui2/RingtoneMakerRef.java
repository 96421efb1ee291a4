/*
 * Gates each save click on the static counter in ApplicationClass, so the interval counts clicks
 * across every screen that shares that counter. The actual save is always
 * ActivityRingtoneMaker.continueAfterAd, run either directly or from AdDismissCallback kind 9.
 */
package app.ringtone.ui2;

import android.view.View;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.CommonUtils.ApplicationClass;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.customRingtone.ActivityRingtoneMaker;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.admob.AdBannerHelper;
import app.ringtone.ui.AdDismissCallback;

/**
 * The cutter's save button: on every interstitialInterval-th click a loaded interstitial is shown
 * first and AdDismissCallback 9 saves once it is gone; other clicks save at once and preload the
 * next ad.
 */
public final class RingtoneMakerRef implements View.OnClickListener {
    public final ActivityRingtoneMaker activity;

    public RingtoneMakerRef(ActivityRingtoneMaker activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Count 0 is a multiple of any positive interval, so the very first click takes the ad
        // path; with an interval of 3, clicks 0, 3 and 6 do.
        if (ApplicationClass.interstitialCount % AdBannerHelper.interstitialInterval == 0) {
            InterstitialAd interstitialAd = ApplicationClass.getInterstitial();
            if (interstitialAd != null) {
                interstitialAd.show(activity);
                // The callback is attached right after show, so the save waits for the dismiss
                // event instead of running now.
                interstitialAd.setFullScreenContentCallback(new AdDismissCallback(this, 9));
            } else {
                // When no ad is loaded, the save runs at once, and this path requests no preload.
                ActivityRingtoneMaker.continueAfterAd(activity);
            }
        } else {
            ActivityRingtoneMaker.continueAfterAd(activity);
            ApplicationClass.loadAdxInterstitial(activity);
        }
        // The counter is incremented on every path, after the branch has read the old value.
        ApplicationClass.interstitialCount++;
    }
}
