/*
 * On dismissal or a failure to show, resets the manager to idle, notifies the caller's listener
 * and starts loading the next ad.
 */
package app.ads.admob;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenContentCallback extends FullScreenContentCallback {
    public final AppOpenAdManager manager;
    public final AppOpenDismissListener callback;
    public final Activity activity;

    public AppOpenContentCallback(Activity activity, AppOpenAdManager manager, AppOpenDismissListener callback) {
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AppOpenAdManager appOpenAdManager = this.manager;
        // The ad must be nulled before loadAd, because loadAd skips its request while
        // isAdAvailable() is true. A used ad left in place would block the reload.
        appOpenAdManager.appOpenAd = null;
        appOpenAdManager.isShowing = false;
        this.callback.onDismissed();
        appOpenAdManager.loadAd(this.activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        AppOpenAdManager appOpenAdManager = this.manager;
        appOpenAdManager.appOpenAd = null;
        appOpenAdManager.isShowing = false;
        this.callback.onDismissed();
        appOpenAdManager.loadAd(this.activity);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
