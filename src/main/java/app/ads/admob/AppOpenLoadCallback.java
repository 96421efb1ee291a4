/*
 * Writes the result of an app open ad request back into the AppOpenAdManager passed at
 * construction.
 */
package app.ads.admob;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;

    public AppOpenLoadCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        AppOpenAdManager appOpenAdManager = this.manager;
        appOpenAdManager.appOpenAd = appOpenAd;
        appOpenAdManager.isLoading = false;
        // isAdAvailable() measures its four-hour window from this timestamp.
        appOpenAdManager.loadTime = new Date().getTime();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Only the loading flag is cleared, so the next loadAd call can retry.
        this.manager.isLoading = false;
    }
}
