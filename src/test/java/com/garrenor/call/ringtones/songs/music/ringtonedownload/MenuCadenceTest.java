/*
 * Checks the interstitial cadence on the menu's ringtones button. With interstitialInterval at 3,
 * clicks 0, 3 and 6 show the held ad and navigate only after it closes, while the other clicks
 * navigate at once and preload an ADX ad for the next showing click. setUp fixes the interval,
 * turns the ADX banner on and reviews off, so the only started activities are the ones the clicks
 * cause. Finally the test checks that destroying the menu empties the banner view it keeps.
 */
package com.garrenor.call.ringtones.songs.music.ringtonedownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.CommonUtils.ApplicationClass;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.admob.AdBannerHelper;
import app.ads.admob.InterstitialLoadCallback;
import host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MenuCadenceTest {

    @Before
    public void setUp() {
        Host.start();
        AdBannerHelper.interstitialInterval = 3;
        AdBannerHelper.showAdxBanner = true;
        AdBannerHelper.showReviews = false;
    }

    private static void idle() {
        // Runs only main-looper tasks already due; the ad loads and dismissals in this test
        // complete within that.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void everyThirdClickShowsAnAdAndNavigatesAfterItTheOthersPreload() {
        // Granting audio access first means the menu starts no permission request, so
        // getNextStartedActivity sees only click navigations.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        ActivityController<ActivityMenu> controller = Robolectric.buildActivity(ActivityMenu.class).setup();
        ActivityMenu menu = controller.get();
        ShadowActivity shadow = shadowOf(menu);
        // The splash screen's interstitial.
        InterstitialAd.load(menu, "splash", new AdRequest.Builder().build(), new InterstitialLoadCallback(1));
        idle();
        View button = menu.findViewById(R.id.btn_ringtones);
        for (int click = 0; click <= 6; click++) {
            InterstitialAd ad = ApplicationClass.getInterstitial();
            button.performClick();
            Intent started = shadow.getNextStartedActivity();
            // Clicks 0, 3 and 6 are the ones that land on a multiple of interstitialInterval.
            if (click % 3 == 0) {
                assertNotNull("ad ready at click " + click, ad);
                assertNull("waits for the ad at click " + click, started);
                idle();
                started = shadow.getNextStartedActivity();
                // The shown ad leaves its slot, so whatever is held afterwards is a different ad
                // or none.
                assertNotSame(ad, ApplicationClass.getInterstitial());
            } else {
                idle();
                // Preloading on the non-showing clicks is what gives clicks 3 and 6 an ad to show.
                assertNotNull("preloaded at click " + click, ApplicationClass.adxInterstitial);
            }
            assertEquals(ActivityRingtonesList.class.getName(), started.getComponent().getClassName());
        }
        // Every click is counted, whether or not an ad was shown.
        assertEquals(7, ApplicationClass.interstitialCount);

        // The collapsible banner the menu keeps is destroyed with it.
        LinearLayout container = menu.findViewById(R.id.bannerContainer);
        // The banner wrapper is the container's first child and holds one ad view until destroy
        // removes it.
        assertSame(menu.bannerAd, container.getChildAt(0));
        assertEquals(1, menu.bannerAd.getChildCount());
        controller.pause().stop().destroy();
        assertEquals(0, menu.bannerAd.getChildCount());
    }
}
