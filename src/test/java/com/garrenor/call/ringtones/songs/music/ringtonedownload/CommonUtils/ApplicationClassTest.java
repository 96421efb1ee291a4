/*
 * Exercises the app-wide ad state that ApplicationClass keeps in static fields, running under
 * Robolectric. That state is the app open ad manager reached through adManager, plus two
 * interstitial slots (splash and ADX) and the isAdLoading flag. Host.start runs before each test.
 * Ads arrive only when the main looper is advanced, so each step is followed by idle() before its
 * assertions. The first test drives an activity through stop and restart to trigger foreground
 * handling, and the second fills, reuses, drains and fails the interstitial slots in that order.
 */
package com.garrenor.call.ringtones.songs.music.ringtonedownload.CommonUtils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivityAppPrivacy;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivityLauncher;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.admob.AppOpenAdManager;
import app.ads.admob.InterstitialLoadCallback;
import host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ApplicationClassTest {
    @Before
    public void setUp() {
        Host.start();
    }

    /** Past ProcessLifecycleOwner's 700 ms delay before it reports the app stopped. */
    private static void idle() {
        // Runs every main-looper task due within one simulated second, which also delivers the ad
        // load and dismissal callbacks that were posted.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void returningToTheForegroundShowsTheAppOpenAdButNotOverTheLauncher() {
        AppOpenAdManager manager = ApplicationClass.adManager;
        // setup() runs create, start and resume, so the app is already in the foreground before
        // the first idle.
        ActivityController<ActivityAppPrivacy> screen = Robolectric.buildActivity(ActivityAppPrivacy.class).setup();
        idle();
        // Coming to the foreground with no ad releases the caller and loads one.
        AppOpenAd first = manager.appOpenAd;
        assertNotNull(first);
        assertTrue(manager.isAdAvailable());

        // Stopping the only activity and then idling past the delay gets the process reported as
        // stopped; without that idle, the restart would not count as a return to the foreground.
        screen.pause().stop();
        idle();
        screen.restart().resume();
        // isShowing is already true during resume; the dismissal only happens once the looper
        // runs.
        assertTrue(manager.isShowing);
        idle();
        // Shown, dismissed, and a new one loaded.
        assertFalse(manager.isShowing);
        AppOpenAd second = manager.appOpenAd;
        assertNotNull(second);
        // A different instance shows the manager reloaded after the dismissal instead of keeping
        // the ad it had shown.
        assertNotSame(first, second);

        screen.pause().stop();
        idle();
        // No remote values, so the launcher leaves AdBannerHelper as it is.
        System.clearProperty("firebase.remoteconfig.url");
        // Starting the launcher while returning must not show the ad, so the ad loaded after the
        // last dismissal stays unused.
        Robolectric.buildActivity(ActivityLauncher.class).setup();
        assertFalse(manager.isShowing);
        idle();
        assertSame(second, manager.appOpenAd);
    }

    @Test
    public void slotsFillClearOnFailureAndDropTheSplashAdFirst() {
        Application app = RuntimeEnvironment.getApplication();
        // A callback built with 1 fills the splash slot, as the splashInterstitial assertions
        // below confirm, while loadAdxInterstitial fills adxInterstitial.
        InterstitialAd.load(app, "splash", new AdRequest.Builder().build(), new InterstitialLoadCallback(1));
        ApplicationClass.loadAdxInterstitial(app);
        // The flag is raised when the request is made and cleared only when the load callback runs
        // inside idle().
        assertTrue(ApplicationClass.isAdLoading);
        idle();
        assertFalse(ApplicationClass.isAdLoading);
        InterstitialAd splash = ApplicationClass.splashInterstitial;
        InterstitialAd adx = ApplicationClass.adxInterstitial;
        assertNotNull(splash);
        assertNotNull(adx);
        // With both slots filled, getInterstitial hands out the splash ad first.
        assertSame(splash, ApplicationClass.getInterstitial());
        // One ADX ad at a time: a held one is kept.
        ApplicationClass.loadAdxInterstitial(app);
        idle();
        assertSame(adx, ApplicationClass.adxInterstitial);

        // Each resetInterstitials call drops one ad, the splash one first, so two calls leave both
        // slots empty.
        ApplicationClass.resetInterstitials();
        assertSame(adx, ApplicationClass.getInterstitial());
        ApplicationClass.resetInterstitials();
        assertNull(ApplicationClass.getInterstitial());

        // A failed load empties its slot and clears the flag, so a later click loads again.
        LoadAdError noFill = new LoadAdError(3, "no fill", "test");
        ApplicationClass.loadAdxInterstitial(app);
        // Drives the failure path directly with slot 0, the ADX slot, while the request just made
        // is still waiting on the looper.
        new InterstitialLoadCallback(0).onAdFailedToLoad(noFill);
        assertNull(ApplicationClass.adxInterstitial);
        assertFalse(ApplicationClass.isAdLoading);
        InterstitialAd.load(app, "splash", new AdRequest.Builder().build(), new InterstitialLoadCallback(1));
        idle();
        // The splash ad loaded by the idle above is discarded when slot 1 reports a failure.
        new InterstitialLoadCallback(1).onAdFailedToLoad(noFill);
        assertNull(ApplicationClass.splashInterstitial);
    }
}
