// Part of the Google Mobile Ads stand-in: what its InterstitialAd and AppOpenAd share. show()
// reports shown, then dismissed a turn later, on the main looper; nothing is drawn.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    private FullScreenContentCallback fullScreenContentCallback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /**
     * The callback is read when each report runs, so one set right after show() still hears both.
     */
    public void show(Activity activity) {
        // The activity is ignored and no impression or click is reported. The SDK only reports
        // dismissal once the user closes the ad.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdShowedFullScreenContent();
            }
            handler.post(() -> {
                if (fullScreenContentCallback != null) {
                    fullScreenContentCallback.onAdDismissedFullScreenContent();
                }
            });
        });
    }
}
