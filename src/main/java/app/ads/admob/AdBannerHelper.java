/*
 * Creates Google Mobile Ads views and loads them into a caller's LinearLayout: a native ad with
 * muted video, an inline adaptive banner, a bottom collapsible banner and an anchored adaptive
 * banner. The public static fields hold shared settings and ad unit ids, and any code can reassign
 * them at run time. AppOpenAdManager reads appOpenUnitId. Each banner method builds a new AdView
 * and starts its load, then swaps it into the layout. The ad fills in asynchronously.
 */
package app.ads.admob;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.LinearLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.UUID;

public abstract class AdBannerHelper {
    /**
     * These values are shared process-wide, so a change made by one caller is seen by every later
     * reader.
     */
    public static int adTimeoutMs = 6000;
    public static int inlineAdInterval = 12;

    public static int interstitialInterval = 3;

    public static boolean showOnlyBanner = true;

    public static boolean showOnlyInline = false;

    public static boolean showSplashBanner = false;

    public static boolean showAdxBanner = true;
    public static boolean showReviews = false;
    public static boolean showNative = false;
    public static boolean showAdxSplashInter = true;

    public static boolean showSplashOpen = false;
    public static boolean changeAppId = false;
   public static boolean showLangCollapsible = true;

    // Ad Unit IDs
   public static String adMobAppId = "YOUR_ADMOB_APP_ID";
    public static String banner2UnitId =  "YOUR_BANNER2_AD_UNIT_ID";
    public static String collapsibleBannerUnitId =  "YOUR_BANNER2_AD_UNIT_ID";
    public static String banner1UnitId =  "YOUR_BANNER1_AD_UNIT_ID";
    public static String nativeUnitId =  "YOUR_NATIVE1_AD_UNIT_ID";
    public static String interstitial1UnitId =  "YOUR_INTERSTITIAL1_AD_UNIT_ID";
    public static String interstitial2UnitId =  "YOUR_INTERSTITIAL2_AD_UNIT_ID";
    public static String appOpenUnitId =  "YOUR_APPOPEN1_AD_UNIT_ID";
    public static String banner7UnitId =  "YOUR_BANNER7_AD_UNIT_ID";

    /**
     * The loaded ad goes to a NativeAdLoadedListener built with this context and layout. Failures
     * go to AdLoadFailureListener, whose handler is empty.
     */
    public static void loadNativeAd(Context context, LinearLayout layout) {
        AdLoader.Builder builder = new AdLoader.Builder(context,nativeUnitId);

        builder.forNativeAd(new NativeAdLoadedListener(context,layout));

        // The options are attached to the builder before build(), because the built AdLoader
        // carries this configuration.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(nativeAdOptions);

        AdLoader adLoader = builder.withAdListener(new AdLoadFailureListener()).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    // Inline adaptive banner
    public static void loadAdaptiveBanner(Context context, LinearLayout layout) {
        // The context is cast to Activity, so an Application or Service context throws
        // ClassCastException here.
        Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // This converts pixels to dp and truncates the result. For example, 1080 px at density
        // 2.75 gives 392.7, which becomes 392.
        int adWidth = (int) (widthPixels/density);
        // The height is capped at 320 dp.
        AdSize adSize = AdSize.getInlineAdaptiveBannerAdSize(adWidth,320);
        BaseAdView adView = new AdView(context);
        adView.setAdUnitId(banner1UnitId);
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Clearing first means repeated calls replace the previous banner instead of stacking
        // several in the layout.
        layout.removeAllViews();
        layout.addView(adView);
    }



    // Collapsible banner, anchored at the bottom
    public static AdView loadCollapsibleBanner(Context context, LinearLayout layout) {
        AdSize adSize = getAdSize(context);
        AdView adView = new AdView(context);
        adView.setAdSize(adSize);
        adView.setAdUnitId(collapsibleBannerUnitId);
        Bundle extras = new Bundle();
        extras.putString("collapsible", "bottom"); // For Top use "top"
        // A fresh random UUID is made on every call, so each collapsible request carries its own
        // id.
        extras.putString("collapsible_request_id", UUID.randomUUID().toString());
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        adView.loadAd(adRequest);
        layout.removeAllViews();
        layout.addView(adView);
        // The view is returned so the caller keeps a reference to it, which the other banner
        // methods do not provide.
        return adView;
    }

    // Anchored adaptive banner
    public static void loadBanner2(Context context, LinearLayout layout) {
        // Errors here are swallowed, including a non-Activity context. If the failure happens
        // before removeAllViews, the layout keeps its old content.
        try {
            AdSize adSize = getAdSize(context);
            BaseAdView adView = new AdView(context);
            adView.setAdUnitId(banner2UnitId);
            adView.setAdSize(adSize);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            layout.removeAllViews();
            layout.addView(adView);
        } catch (Exception e) {
            // Failures while loading or adding the banner are ignored.
        }
    }

    /**
     * This uses the same Activity cast and truncating px-to-dp width as loadAdaptiveBanner. The
     * SDK picks the height for the current orientation.
     */
    public static AdSize getAdSize(Context context) {
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }


}
