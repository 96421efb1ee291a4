/*
 * Checks under Robolectric that the ringtone list screen fills its ad rows with the right kind of
 * ad. adRows builds a fresh list activity for each setting of showNative and lets one second of
 * main-looper time pass so the list and the ads load. It then collects the single child of every
 * banner container among the rows on screen. Along the way it asserts that the bottom banner holds
 * an AdView.
 */
package app.ringtone.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivityRingtonesList;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads.admob.AdBannerHelper;
import host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BannerViewHolderTest {
    @Before
    public void setUp() {
        Host.start();
        // Every ad switch is on and inlineAdInterval is 2, so the list has ad rows among its
        // ringtones.
        AdBannerHelper.showOnlyBanner = AdBannerHelper.showAdxBanner = AdBannerHelper.showOnlyInline = true;
        AdBannerHelper.inlineAdInterval = 2;
    }

    /** The views in the list's ad rows, once the cloud list and the ads have loaded. */
    private static List<View> adRows(boolean nativeAds) {
        AdBannerHelper.showNative = nativeAds;
        Intent intent = new Intent().putExtra("OpenCategory", "RingtonesList");
        ActivityRingtonesList list = Robolectric.buildActivity(ActivityRingtonesList.class, intent).setup().get();
        // Tasks posted on the main looper within one simulated second run here, before any view is
        // inspected.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The anchored banner at the bottom.
        ViewGroup anchored = list.findViewById(R.id.bannerContainer);
        assertTrue(anchored.getChildAt(0) instanceof AdView);
        RecyclerView rows = list.findViewById(R.id.recycler_ringtone_list);
        List<View> ads = new ArrayList<>();
        // Only attached children are walked, so ad rows scrolled out of view are not checked.
        for (int i = 0; i < rows.getChildCount(); i++) {
            LinearLayout container = rows.getChildAt(i).findViewById(R.id.banner_container);
            if (container != null) {
                // An ad row must hold exactly one view, and that view is the one returned.
                assertEquals(1, container.getChildCount());
                ads.add(container.getChildAt(0));
            }
        }
        return ads;
    }

    @Test
    public void adRowsShowAnInlineBannerOrANativeAdWhenNativeIsOn() {
        // Six ringtones with an ad row before every second one after the first (those on screen).
        List<View> inlineRows = adRows(false);
        assertFalse(inlineRows.isEmpty());
        for (View ad : inlineRows) {
            assertTrue(ad instanceof AdView);
        }
        List<View> nativeRows = adRows(true);
        assertFalse(nativeRows.isEmpty());
        for (View ad : nativeRows) {
            assertTrue(ad instanceof NativeAdView);
        }
    }
}
