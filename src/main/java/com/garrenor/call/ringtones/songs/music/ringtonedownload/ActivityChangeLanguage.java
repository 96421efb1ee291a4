/*
 * Lets the user pick one of sixteen app languages and applies it. The list is built in a fixed
 * order and the entry at the saved "LanguageIndex" is marked as selected. RingtoneAdapter shows
 * the list, and the button hands clicks to a ViewClickListener built with the code 5.
 * applyLanguage saves the index and the "selectedLanguage" flag, switches the locale and opens
 * ActivityMenu. A collapsible banner is added when the remote flag allows it, and bannerAd is then
 * paused, resumed and destroyed with the activity.
 */
package com.garrenor.call.ringtones.songs.music.ringtonedownload;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ringtone.ui.RingtoneAdapter;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.CommonUtils.LocaleHelper;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.ads.admob.AdBannerHelper;

import base.BaseActivity;
import base.ViewClickListener;

import model.Language;

import java.util.ArrayList;
import java.util.UUID;

public class ActivityChangeLanguage extends BaseActivity {

    public ArrayList languages;
    public AdView bannerAd;
    /**
     * Position in languages of the chosen entry. It starts at 0, which is English.
     */
    public int selectedIndex = 0;

    @Override
    public final void attachBaseContext(Context baseContext) {
        super.attachBaseContext(LocaleHelper.wrap(baseContext));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_language);

        languages = new ArrayList();

        RecyclerView recyclerView = findViewById(R.id.language_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The saved preference is a position in this list, not a language code. Reordering or
        // inserting entries would change which language a stored index means.
        languages.add(new Language("English", "en", false, R.drawable.flag_us));
        languages.add(new Language("Spanish", "es", false, R.drawable.flag_es));
        languages.add(new Language("Portuguese", "pt", false, R.drawable.flag_pt));
        languages.add(new Language("Hindi", "hi", false, R.drawable.flag_in));
        languages.add(new Language("Indonesian", "in", false, R.drawable.flag_id));
        languages.add(new Language("Bengali", "bn", false, R.drawable.flag_bd));
        languages.add(new Language("Russian", "ru", false, R.drawable.flag_ru));
        languages.add(new Language("French", "fr", false, R.drawable.flag_fr));
        languages.add(new Language("Arabic", "ar", false, R.drawable.flag_ae));
        languages.add(new Language("Italian", "it", false, R.drawable.flag_it));
        languages.add(new Language("German", "de", false, R.drawable.flag_de));
        languages.add(new Language("Japanese", "ja", false, R.drawable.flag_jp));
        languages.add(new Language("Thai", "th", false, R.drawable.flag_th));
        languages.add(new Language("Turkish", "tr", false, R.drawable.flag_tr));
        languages.add(new Language("Vietnamese", "vi", false, R.drawable.flag_vn));
        languages.add(new Language("Chinese", "zh", false, R.drawable.flag_cn));

        SharedPreferences prefs = getSharedPreferences("CallLangPreference", Context.MODE_PRIVATE);
        // The stored index must lie in 0 to 15. Only the entry at this position gets isSelected
        // set to true, because every entry is built with false.
        selectedIndex = prefs.getInt("LanguageIndex", 0);

        ((Language) languages.get(selectedIndex)).isSelected = true;

        RingtoneAdapter adapter = new RingtoneAdapter(this, this, languages, 0);
        recyclerView.setAdapter(adapter);

        findViewById(R.id.btn_selectLanguage).setOnClickListener(new ViewClickListener(this, 5));

        // The flag is checked here to decide whether to build a banner at all. The inner test also
        // requires the container to exist.
        if (AdBannerHelper.showLangCollapsible) {
            LinearLayout bannerContainer = findViewById(R.id.bannerContainer);
            AdView adView;
            try {
                if (AdBannerHelper.showLangCollapsible && bannerContainer != null) {
                    adView = new AdView(this);
                    adView.setAdSize(AdBannerHelper.getAdSize(this));
                    // The unit id is read from AdBannerHelper at this moment, so a value changed
                    // earlier by remote config is the one used.
                    adView.setAdUnitId(AdBannerHelper.banner7UnitId);
                    // collapsible banner anchored at the bottom
                    Bundle extras = new Bundle();
                    extras.putString("collapsible", "bottom");
                    // A fresh random id is made for each request.
                    extras.putString("collapsible_request_id", UUID.randomUUID().toString());
                    adView.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
                    // Old children are cleared so the container holds only this ad.
                    bannerContainer.removeAllViews();
                    bannerContainer.addView(adView);
                } else {
                    adView = null;
                }
            } catch (Exception e) {
                // Any failure while building or loading leaves bannerAd null, and the lifecycle
                // methods below then skip it.
                adView = null;
            }
            bannerAd = adView;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Releases the ad view's resources when the activity goes away.
        if (bannerAd != null)
            bannerAd.destroy();
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Pauses the ad while the activity is not in the foreground. onResume resumes it.
        if (bannerAd != null)
            bannerAd.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (bannerAd != null)
            bannerAd.resume();
    }

    /**
     * Saves the choice before changing the locale. "selectedLanguage" set to true is the flag
     * ActivityLauncher.openNextScreen reads to skip this screen on later launches. apply writes
     * the preferences asynchronously.
     */
    public final void applyLanguage() {
        SharedPreferences preferences = getSharedPreferences("CallLangPreference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("selectedLanguage", true);
        editor.putInt("LanguageIndex", selectedIndex);
        editor.apply();

        try {
            // Uses the code of the entry at selectedIndex, for example "es" at index 1.
            String langCode = ((Language) languages.get(selectedIndex)).langCode;
            LocaleHelper.setLanguage(this, langCode);

            Intent intent = new Intent(this, ActivityMenu.class);
            startActivity(intent);
            // Finishing this activity keeps it out of the back stack. If any step above throws,
            // the exception is swallowed and the user stays here, although the preferences were
            // already saved.
            finish();
        } catch (Exception ignored) {

        }
    }

}
