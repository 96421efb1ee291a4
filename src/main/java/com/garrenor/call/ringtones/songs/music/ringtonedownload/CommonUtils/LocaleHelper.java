/*
 * Both methods use the code stored under "LanguageCode" in the private "CallLangPreference"
 * preferences and set it as the JVM default Locale. wrap suits attachBaseContext: with no saved
 * code it returns the context unchanged, otherwise it returns a configuration context with that
 * locale. setLanguage instead updates the given context's Resources in place.
 */
package com.garrenor.call.ringtones.songs.music.ringtonedownload.CommonUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The app's locale: setLanguage saves a language code and applies it, wrap gives a context in
 * the saved one.
 */
public final class LocaleHelper {

    public static Context wrap(Context context) {
        String code = preferences(context).getString("LanguageCode", null);
        if (code == null) {
            return context;
        }
        // new Locale(code) treats the whole code as a language, so a code with a region part is
        // not split.
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        // The configuration is copied so the base context's own configuration is not modified.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    public static void setLanguage(Context context, String code) {
        // apply() updates the in-memory preferences at once and writes to disk later, so a wrap
        // call that follows already reads the new code.
        preferences(context).edit().putString("LanguageCode", code).apply();
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("CallLangPreference", Context.MODE_PRIVATE);
    }
}
