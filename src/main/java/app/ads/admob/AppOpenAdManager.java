/*
 * Holds at most one loaded app open ad and shows it on request. AppOpenLoadCallback stores each
 * loaded ad and its load time in the public fields. After the ad is dismissed or fails to show,
 * AppOpenContentCallback clears it and starts the next load.
 */
package app.ads.admob;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenAdManager {
    public AppOpenAd appOpenAd = null;
    public boolean isLoading = false;
    public boolean isShowing = false;
    public long loadTime = 0;

    // An ad counts as available for four hours after it was loaded.
    public final boolean isAdAvailable() {
        return this.appOpenAd != null && new Date().getTime() - this.loadTime < 14400000;
    }

    public final void loadAd(Context context) {
        try {
            // This skips duplicate requests. isLoading is cleared only by AppOpenLoadCallback, on
            // success or failure.
            if (!this.isLoading && !isAdAvailable()) {
                this.isLoading = true;
                AdRequest request = new AdRequest.Builder().build();
                AppOpenAd.load(
                        context,
                        AdBannerHelper.appOpenUnitId,
                        request,
                        new AppOpenLoadCallback(this));
            }
        } catch (Exception ignored) {
        }
    }

    public final void showAd(Activity activity, AppOpenDismissListener callback) {
        if (this.isShowing) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
            return;
        }
        if (!isAdAvailable()) {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            // The listener is told at once so the caller can continue. A load then starts for a
            // later attempt.
            callback.onDismissed();
            loadAd(activity);
            return;
        }
        Log.d("AppOpenAdManager", "Will show ad.");
        // The callback and isShowing are set before show(). This way, end events are caught, and a
        // second showAd call during display returns early.
        this.appOpenAd.setFullScreenContentCallback(new AppOpenContentCallback(activity, this, callback));
        this.isShowing = true;
        this.appOpenAd.show(activity);
    }
}
