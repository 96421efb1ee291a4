/*
 * Application subclass that keeps process-wide ad state in static fields and shows an app open ad
 * when the process comes back to the foreground. It registers itself for activity lifecycle
 * callbacks to track the most recently started activity. It also observes ProcessLifecycleOwner,
 * so its onStart runs when the app as a whole becomes visible, not once per activity. Interstitial
 * loading is guarded by isAdLoading and a null check. getInterstitial prefers the splash
 * interstitial over the ADX one, and resetInterstitials clears whichever one getInterstitial would
 * have returned.
 */
package com.garrenor.call.ringtones.songs.music.ringtonedownload.CommonUtils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivityLauncher;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.admob.AdBannerHelper;
import app.ads.admob.AppOpenAdManager;
import app.ads.admob.AppOpenDismissListener;
import app.ads.admob.InterstitialLoadCallback;

public class ApplicationClass extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    /**
     * Created in onCreate; onStart and onActivityStarted dereference it without a null check, so
     * they rely on Application.onCreate having run first.
     */
    public static AppOpenAdManager adManager;
    /**
     * The activity that hosts the app open ad; it is updated only while no such ad is showing.
     */
    public Activity currentActivity;

    public static InterstitialAd adxInterstitial;
    /**
     * Set true when a load starts; while it is true, loadAdxInterstitial starts no further load.
     */
    public static boolean isAdLoading;

    public static InterstitialAd splashInterstitial;

    public static ApplicationClass instance;

    public static int interstitialCount;

    public ApplicationClass() {
        // The static reference is set here and again in onCreate, so it exists before onCreate
        // runs.
        instance = this;
    }

    @Nullable
    public static InterstitialAd getInterstitial() {
        // With both ads loaded the splash one is returned; with only the ADX one loaded that one
        // is returned; with neither, null.
        return splashInterstitial != null ? splashInterstitial : adxInterstitial;
    }

    public static void loadAdxInterstitial(Context mContext) {
        try {
            // A second call while a load is in flight, or once an ad is already held, does
            // nothing.
            if (!isAdLoading && adxInterstitial == null) {
                isAdLoading = true;
                Log.d("testing", " ADX Interstitial is loading");
                AdRequest adRequest = new AdRequest.Builder().build();
                // The loaded ad, or the failure, is delivered to InterstitialLoadCallback rather
                // than returned here.
                InterstitialAd.load(mContext, AdBannerHelper.interstitial2UnitId, adRequest, new InterstitialLoadCallback(0));
            }
        } catch (Exception ignored) {
        }
    }

    public static void resetInterstitials() {
        try {
            // Clears in the same order of preference getInterstitial uses, so the ad just returned
            // by it is the one dropped.
            if (splashInterstitial != null) {
                splashInterstitial=null;
                Log.d("testing", " Splash Interstitial is null");
            } else {
                Log.d("testing", " ADX Interstitial is null");
                adxInterstitial = null;
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        instance = this;
        // ProcessLifecycleOwner reports the whole process, so onStart below fires once per return
        // to the foreground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        adManager = new AppOpenAdManager();

    }

    @Override
    public final void onCreate(@NonNull LifecycleOwner owner) {
    }

    /**
     * Shows an app open ad when the app comes to the foreground.
     */
    @Override
    public final void onStart(@NonNull LifecycleOwner owner) {
        // Show the ad when the app moves to foreground.
        if (currentActivity != null && !(currentActivity instanceof ActivityLauncher)) {

            AppOpenAdManager adManager = ApplicationClass.adManager;
            // The dismiss listener is empty, so nothing runs after the ad closes.
            adManager.showAd(currentActivity, (AppOpenDismissListener) () -> {

            });
        }
    }


    @Override
    public final void onResume(@NonNull LifecycleOwner owner) {
    }

    @Override
    public final void onPause(@NonNull LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(@NonNull LifecycleOwner owner) {
    }

    @Override
    public final void onStop(@NonNull LifecycleOwner owner) {
    }

    /**
     * ActivityLifecycleCallback methods
     */
    @Override
    public final void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
        // Starts that happen while an app open ad is showing are not recorded, so currentActivity
        // keeps the screen that was in front before the ad.
        if (!adManager.isShowing) currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
    }
}
