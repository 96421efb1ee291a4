/*
 * Runs the splash screen. It updates the ad consent state, starts the ad SDKs once consent allows,
 * and fetches and activates remote config with defaults taken from the current AdBannerHelper
 * values. After that it routes the user on. consentManager is shared through the static
 * ConsentManager.instance. adsInitStarted lets the body of initAds run at most once per activity.
 * openNextScreen decides between the language picker and ActivityMenu from a saved flag. The
 * options menu offers privacy choices only when the consent SDK reports that they are required.
 */
package com.garrenor.call.ringtones.songs.music.ringtonedownload;

import continuations.InfoKind;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;

import app.ringtone.ui.ConsentManager;
import app.ringtone.ui.LauncherHolder;
import app.ringtone.ui.AdsInitListener;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.CommonUtils.ApplicationClass;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.CommonUtils.LocaleHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

import app.ads.admob.AdBannerHelper;
import app.ads.admob.AppOpenAdManager;
import app.ads.admob.InterstitialLoadCallback;

import base.BaseActivity;
import base.ViewClickListener;

import consent.ConsentUpdateListener;

import listeners.ConsentErrorListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import callbacks.ConfigCallable;

import platform.AppRegistry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import executors.ImmediateExecutor;

import remoteconfig.ActivateContinuation;
import remoteconfig.ConfigComponent;
import remoteconfig.ConfigSettings;
import remoteconfig.RemoteConfig;

import configfetch.ConfigMetadata;
import configfetch.ConfigSnapshot;
import configfetch.FetchContinuation;
import configfetch.FetchHandler;

import app.version.ObjectWrapper;

public class ActivityLauncher extends BaseActivity {
    public static final int defaultValue = 0;
    /**
     * initAds sets this to true with getAndSet, so a second call from the consent callback or from
     * onCreate does nothing.
     */
    public final AtomicBoolean adsInitStarted = new AtomicBoolean(false);
    public ConsentManager consentManager;
    public RemoteConfig remoteConfig;
    public InterstitialAd interstitialAd;
    public ApplicationClass application;
    /**
     * Set only when the splash banner is enabled, and null if building it fails. The lifecycle
     * methods check for null.
     */
    public AdView bannerAd;

    @Override
    public final void attachBaseContext(Context baseContext) {
        super.attachBaseContext(LocaleHelper.wrap(baseContext));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);

        final Toolbar toolbar = findViewById(R.id.splash_toolbar);
        setSupportActionBar(toolbar);

        try {
            // The AppLovin privacy flags are set before any ad SDK is started.
            AppLovinPrivacySettings.setHasUserConsent(true, this);
            AppLovinPrivacySettings.setDoNotSell(true, this);

            // Created on the first launch only. Later launches reuse the same instance.
            if (ConsentManager.instance == null) ConsentManager.instance = new ConsentManager(this);
            consentManager = ConsentManager.instance;
            LauncherHolder holder = new LauncherHolder(this);
            ConsentRequestParameters parameters = new ConsentRequestParameters.Builder().build();
            ConsentUpdateListener updateListener = new ConsentUpdateListener(this, 1, holder);
            ConsentErrorListener errorListener = new ConsentErrorListener(holder, 4);
            // The update result is handled asynchronously by updateListener, built with the code
            // 1, and failures go to errorListener, built with the code 4. Both receive the same
            // holder.
            consentManager.consentInformation.requestConsentInfoUpdate(this, parameters, updateListener, errorListener);

            // canRequestAds reflects consent already stored on the device, so a returning user
            // gets ads started here without waiting for the update above.
            if (consentManager.consentInformation.canRequestAds())
                initAds();
        } catch (Exception ignored) {
        }

        // The interstitial counter restarts at zero on each launch.
        ApplicationClass.interstitialCount = 0;

        // This initialization must come before AppRegistry.getInstance is called below.
        AppRegistry.initialize(this);

        Map<String, Object> remoteConfigDefaults = new HashMap<>();
        // Each remote key gets the current static value in AdBannerHelper as its default, so those
        // in-code values apply until a fetch succeeds.
        remoteConfigDefaults.put("GetSplashTime", AdBannerHelper.adTimeoutMs);
        remoteConfigDefaults.put("GetInlineCounter", AdBannerHelper.inlineAdInterval);
        remoteConfigDefaults.put("GetInterCounter", AdBannerHelper.interstitialInterval);

        remoteConfigDefaults.put("ShowOnlyBanner", AdBannerHelper.showOnlyBanner);
        remoteConfigDefaults.put("ShowOnlyInline", AdBannerHelper.showOnlyInline);
        remoteConfigDefaults.put("ShowAdxBanner", AdBannerHelper.showAdxBanner);
        remoteConfigDefaults.put("ShowReviews", AdBannerHelper.showReviews);
        remoteConfigDefaults.put("ShowNative", AdBannerHelper.showNative);
        remoteConfigDefaults.put("ShowAdxSplashInter", AdBannerHelper.showAdxSplashInter);
        remoteConfigDefaults.put("ShowSplashOpen", AdBannerHelper.showSplashOpen);
        remoteConfigDefaults.put("ShowSplashBanner", AdBannerHelper.showSplashBanner);

        remoteConfigDefaults.put("ChangeAppID", AdBannerHelper.changeAppId);
        remoteConfigDefaults.put("ShowLangCollapsible", AdBannerHelper.showLangCollapsible);
        remoteConfigDefaults.put("AdmobAppID", AdBannerHelper.adMobAppId);
        remoteConfigDefaults.put("AdmobBannerId", AdBannerHelper.banner2UnitId);
        remoteConfigDefaults.put("AdmobSplashBanner", AdBannerHelper.collapsibleBannerUnitId);
        remoteConfigDefaults.put("AdmobInlineId", AdBannerHelper.banner1UnitId);
        remoteConfigDefaults.put("AdmobNativeID", AdBannerHelper.nativeUnitId);
        remoteConfigDefaults.put("AdmobSplashIntersID", AdBannerHelper.interstitial1UnitId);
        remoteConfigDefaults.put("AdmobIntersId", AdBannerHelper.interstitial2UnitId);
        remoteConfigDefaults.put("AdmobOpenAdID", AdBannerHelper.appOpenUnitId);
        remoteConfigDefaults.put("AdmobLangBanner", AdBannerHelper.banner7UnitId);


        ImmediateExecutor executor = ImmediateExecutor.INSTANCE;
        AppRegistry appRegistry = AppRegistry.getInstance();
        appRegistry.checkNotDeleted();
        // checkNotDeleted runs before the registry's components are used.
        remoteConfig = ((ConfigComponent) appRegistry.components.get(ConfigComponent.class)).getDefault();

        ConfigSettings settingsBuilder = new ConfigSettings();
        // A minimum fetch interval of 1 second.
        settingsBuilder.minimumFetchInterval = 1L;
        // The interval is set on the builder before it is copied into configSettings. Setting it
        // afterwards would not reach the copy.
        ConfigSettings configSettings = new ConfigSettings(settingsBuilder);

        // Applies the settings asynchronously on the remote config executor, through
        // ConfigCallable built with the code 2.
        Tasks.call(remoteConfig.executor, new ConfigCallable(remoteConfig, 2, configSettings));

        // defaults are stored as strings
        HashMap<String, String> stringDefaults = new HashMap<>();
        // Every default becomes a string. A byte array is decoded with the platform charset and
        // any other value through toString, so Boolean true becomes "true". A null value would
        // throw a NullPointerException here.
        for (Map.Entry<String, Object> entry : remoteConfigDefaults.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                stringDefaults.put(entry.getKey(), new String((byte[]) value));
                continue;
            }
            stringDefaults.put(entry.getKey(), value.toString());
        }

        ConfigSnapshot defaultsSnapshot = null;
        try {
            // The defaults map becomes the parameter object of a snapshot. The other parts are
            // empty arrays or objects, 0L, and the class's default fetch time.
            defaultsSnapshot = new ConfigSnapshot(new JSONObject(stringDefaults), ConfigSnapshot.defaultFetchTime,
                    new JSONArray(), new JSONObject(), 0L, new JSONArray());
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
        }
        if (defaultsSnapshot != null) {
            // Writes the snapshot into the defaults cache only if it was built without a JSON
            // error.
            remoteConfig.defaultsCache.put(defaultsSnapshot).onSuccessTask(executor, new InfoKind(4));
        }

        FetchHandler fetchHandler = remoteConfig.fetchHandler;
        ConfigMetadata metadata = fetchHandler.metadata;
        // Reads the stored interval from the fetch metadata preferences and falls back to the
        // handler's default when none is stored.
        long minimumFetchInterval = metadata.preferences.getLong("minimum_fetch_interval_in_seconds",
                FetchHandler.defaultMinimumFetchInterval);
        // The custom headers are copied into a new map, so adding the fetch-type header leaves the
        // handler's own map unchanged.
        HashMap headers = new HashMap<>(fetchHandler.customHeaders);
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");

        // First the cached fetch result is read, then FetchContinuation decides on the fetch and
        // runs it on the handler's executor, and InfoKind(5) runs on success.
        Task fetchTask = fetchHandler.fetchedCache.get()
                .continueWithTask(fetchHandler.executor, new FetchContinuation(fetchHandler, minimumFetchInterval, headers))
                .onSuccessTask(executor, new InfoKind(5));

        fetchTask.onSuccessTask(remoteConfig.executor, new ActivateContinuation(remoteConfig))
                .addOnCompleteListener(new ObjectWrapper(this, 17));

        // The continue button's clicks go to a ViewClickListener built with the code 7.
        findViewById(R.id.btn_continue).setOnClickListener(new ViewClickListener(this, 7));

    }

    public static void openNextScreen(ActivityLauncher launcher) {
        SharedPreferences preferences = launcher.getSharedPreferences("CallLangPreference", Context.MODE_PRIVATE);
        // ActivityChangeLanguage.applyLanguage sets this flag to true. On a first run it is still
        // false, so the language picker opens.
        boolean selectedLang = preferences.getBoolean("selectedLanguage", false);

        if (selectedLang) {
            launcher.startActivity(new Intent(launcher, ActivityMenu.class));
            // Both branches finish the launcher, so Back does not return to the splash screen.
            launcher.finish();
        } else {
            launcher.startActivity(new Intent(launcher, ActivityChangeLanguage.class));
            launcher.finish();
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            getMenuInflater().inflate(R.menu.men_splash, menu);
            MenuItem actionMore = menu.findItem(R.id.action_more);
            // The "more" item is shown only when privacy options are REQUIRED. If consentManager
            // was never assigned, the exception is caught and the menu is still shown, since the
            // method returns true.
            actionMore.setVisible(consentManager.consentInformation.getPrivacyOptionsRequirementStatus()
                    == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED);
        } catch (Exception ignored) {
        }

        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (bannerAd != null) bannerAd.destroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            // The popup is anchored to the view that carries the tapped item's id.
            View anchor = findViewById(item.getItemId());

            PopupMenu popupMenu = new PopupMenu(this, anchor);
            MenuInflater menuInflater = popupMenu.getMenuInflater();

            menuInflater.inflate(R.menu.menu_splashpopup, popupMenu.getMenu());

            // throws IllegalStateException when there is no anchor
            popupMenu.show();

            // Clicks on the popup's items go to a new LauncherHolder for this activity.
            popupMenu.setOnMenuItemClickListener(new LauncherHolder(this));
        } catch (Exception ignored) {
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (bannerAd != null) bannerAd.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (bannerAd != null) bannerAd.resume();
    }

    public final void initAds() {
        try {
            // getAndSet returns the old value, so only the first caller sees false and goes on.
            if (adsInitStarted.getAndSet(true)) {
                return;
            }

            MobileAds.initialize(this, new AdsInitListener());

            if (AdBannerHelper.showAdxSplashInter) {
                try {
                    Log.d("testing", " splash Interstitial is loading");
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // The loaded interstitial is delivered to InterstitialLoadCallback, built with
                    // the code 1, and is not stored by this method.
                    InterstitialAd.load(this, AdBannerHelper.interstitial1UnitId, adRequest, new InterstitialLoadCallback(1));
                } catch (Exception ignored) {
                }
            }

            if (AdBannerHelper.showSplashBanner) {
                LinearLayout bannerContainer = findViewById(R.id.bannerContainer);
                AdView adView;
                try {
                    // The banner size is chosen by AdBannerHelper for this activity.
                    AdSize adSize = AdBannerHelper.getAdSize(this);
                    adView = new AdView(this);
                    adView.setAdUnitId(AdBannerHelper.collapsibleBannerUnitId);
                    adView.setAdSize(adSize);
                    adView.loadAd(new AdRequest.Builder().build());
                    // A missing container throws here. The catch then leaves bannerAd null.
                    bannerContainer.removeAllViews();
                    bannerContainer.addView(adView);
                } catch (Exception e) {
                    adView = null;
                }
                bannerAd = adView;
            }

            if (AdBannerHelper.showSplashOpen) {
                AppOpenAdManager adManager = ApplicationClass.adManager;
                // A new app open ad is requested only when the shared manager exists and holds no
                // ad.
                if (adManager != null && !adManager.isAdAvailable()) {
                    ApplicationClass.adManager.loadAd(this);
                }
                application = ApplicationClass.instance;
            }
        } catch (Exception ignored) {
        }
    }

}
