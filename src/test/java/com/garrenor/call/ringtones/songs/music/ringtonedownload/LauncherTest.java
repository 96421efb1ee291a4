/*
 * Covers the launcher screen, which comes in several parts. They are when its continue button
 * appears and where it leads on a first and a later run, and how values read from the URL in the
 * firebase.remoteconfig.url system property end up in AdBannerHelper's static fields. A loaded
 * splash interstitial must hold navigation back until it is dismissed, and the privacy options
 * menu item must show only when required. Every test starts screens through launch(), which builds
 * the activity and drains tasks that are already due. AdBannerHelper fields and system properties
 * are static, so a later launch in the same test sees whatever earlier steps left.
 */
package com.garrenor.call.ringtones.songs.music.ringtonedownload;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import androidx.appcompat.widget.Toolbar;

import app.ads.admob.AdBannerHelper;
import app.ringtone.ui.ConsentManager;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.CommonUtils.ApplicationClass;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/** Issue 3: app start, splash (consent, ads, remote config, continue) and privacy options. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /**
     * Gives each test its own directory for config files, deleted afterwards.
     */
    @Rule public TemporaryFolder temp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        host.Host.start();
        // Dropping the ConsentManager singleton before and after each test makes the next launch
        // build a new one, so geography and stored consent from another test do not carry over.
        ConsentManager.instance = null;
    }

    @After
    public void tearDown() throws Exception {
        ConsentManager.instance = null;
    }

    private static ActivityLauncher launch() {
        ActivityLauncher launcher = Robolectric.buildActivity(ActivityLauncher.class).setup().get();
        // Drains only tasks due now; delayed ones such as the splash timer still need
        // idleMainLooper with a duration.
        shadowOf(Looper.getMainLooper()).idle();
        return launcher;
    }

    private static Intent next(Activity activity) {
        // Removes and returns the oldest started intent, so each call consumes one; null means
        // nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstRunGoesToLanguageChooserAndLaterRunToMenu() {
        AdBannerHelper.showAdxSplashInter = false; // no splash ad: continue moves on at once
        ActivityLauncher launcher = launch();
        assertSame(launcher, ((ApplicationClass) RuntimeEnvironment.getApplication()).currentActivity);
        View next = launcher.findViewById(R.id.btn_continue);
        assertNotEquals(View.VISIBLE, next.getVisibility());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS); // GetSplashTime of the sample config: 2 s
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        Intent chooser = next(launcher);
        assertEquals(ActivityChangeLanguage.class.getName(), chooser.getComponent().getClassName());
        // Continue also finishes the launcher, so going back does not return to the splash.
        assertTrue(launcher.isFinishing());

        ActivityChangeLanguage language = Robolectric.buildActivity(ActivityChangeLanguage.class, chooser).setup().get();
        language.findViewById(R.id.btn_selectLanguage).performClick();
        assertEquals(ActivityMenu.class.getName(), next(language).getComponent().getClassName());

        // The language choice above was saved, so this second launch skips the chooser and goes to
        // the menu.
        ActivityLauncher later = launch();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        later.findViewById(R.id.btn_continue).performClick();
        assertEquals(ActivityMenu.class.getName(), next(later).getComponent().getClassName());
    }

    @Test
    public void fetchedValuesLandInAdBannerHelperAndAFailedFetchKeepsDefaults() throws Exception {
        // Known seed values let the test tell a failed fetch, which keeps them, from one that
        // overwrites them.
        AdBannerHelper.adTimeoutMs = 1000;
        AdBannerHelper.inlineAdInterval = 12;
        AdBannerHelper.interstitialInterval = 3;
        // No config to fetch: the defaults stay and the splash still becomes ready.
        System.setProperty("firebase.remoteconfig.url", new File(temp.getRoot(), "none.json").toURI().toString());
        View next = launch().findViewById(R.id.btn_continue);
        // With the fetch failed, the button appears between 900 and 1100 ms, in line with the
        // adTimeoutMs of 1000 set above.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertNotEquals(View.VISIBLE, next.getVisibility());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals(3, AdBannerHelper.interstitialInterval);

        File config = temp.newFile("config.json");
        // GetSplashTime of 400 should make the button appear between 300 and 500 ms after launch,
        // which the steps below check.
        Files.write(config.toPath(), "{\"GetInterCounter\":\"7\",\"GetSplashTime\":\"400\",\"AdmobIntersId\":\"fetched-id\"}".getBytes());
        System.setProperty("firebase.remoteconfig.url", config.toURI().toString());
        next = launch().findViewById(R.id.btn_continue);
        // Fetched values are already applied when launch() returns.
        assertEquals(7, AdBannerHelper.interstitialInterval);
        assertEquals("fetched-id", AdBannerHelper.interstitial2UnitId);
        assertEquals(12, AdBannerHelper.inlineAdInterval); // GetInlineCounter was not fetched
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertNotEquals(View.VISIBLE, next.getVisibility());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, next.getVisibility());
    }

    @Test
    public void zeroCountersFetchedStillLetTheListAndTheCadenceWork() throws Exception {
        File config = temp.newFile("config.json");
        // Both counters are fetched as 0.
        Files.write(config.toPath(), "{\"GetInlineCounter\":\"0\",\"GetInterCounter\":\"0\",\"ShowOnlyInline\":\"true\"}".getBytes());
        System.setProperty("firebase.remoteconfig.url", config.toURI().toString());
        launch();
        // The progress bar being gone shows the list finished loading even with an inline counter
        // of 0.
        assertEquals(View.GONE, RingtoneListsTest.openList("RingtonesList").progressBar.getVisibility());
        // The modulo would throw if interstitialInterval were 0, so this passing shows a fetched
        // zero is not applied as it stands.
        assertEquals(0, ApplicationClass.interstitialCount % AdBannerHelper.interstitialInterval);
    }

    @Test
    public void continueWithLoadedSplashAdMovesOnOnlyAfterDismissal() {
        AdBannerHelper.showAdxSplashInter = true;
        ActivityLauncher launcher = launch();
        // Three seconds lets the splash ad load and the continue button appear.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNotNull(ApplicationClass.splashInterstitial);
        launcher.findViewById(R.id.btn_continue).performClick();
        // Nothing started yet, because the ad is showing.
        assertNull(next(launcher));
        shadowOf(Looper.getMainLooper()).idle(); // the ad shows, then is dismissed
        assertEquals(ActivityChangeLanguage.class.getName(), next(launcher).getComponent().getClassName());
        // Dismissal empties the splash slot and counts one interstitial as shown.
        assertNull(ApplicationClass.splashInterstitial);
        assertEquals(1, ApplicationClass.interstitialCount);
    }

    @Test
    public void privacyItemShowsOnlyWhenRequiredAndOpensTheOptionsForm() {
        Toolbar toolbar = launch().findViewById(R.id.splash_toolbar);
        // With no geography property set, privacy options are not required and the item stays
        // hidden.
        assertFalse(toolbar.getMenu().findItem(R.id.action_more).isVisible());

        // An EEA geography makes privacy options required, so the next launch shows the item.
        System.setProperty("ump.geography", "EEA");
        ActivityLauncher launcher = launch();
        toolbar = launcher.findViewById(R.id.splash_toolbar);
        assertTrue(toolbar.getMenu().findItem(R.id.action_more).isVisible());
        launcher.findViewById(R.id.action_more).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());

        // Consent stored as required again (the stand-in's key): the options form asks and stores it.
        android.content.SharedPreferences consent = launcher.getSharedPreferences(
                launcher.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        consent.edit().putString("ump_consent_status", "REQUIRED").commit();
        ListView items = (ListView) popup.getContentView();
        // The popup's first row opens the options form; once the looper drains, the status has
        // been stored as obtained and the popup is closed.
        items.performItemClick(items.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("OBTAINED", consent.getString("ump_consent_status", null));
        assertFalse(popup.isShowing());
    }
}
