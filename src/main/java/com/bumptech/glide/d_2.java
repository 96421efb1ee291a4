package com.bumptech.glide;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The app's locale: q saves a language code and applies it, j gives a context in the saved one.
 */
public final class d_2 {

    public static Context j(Context context) {
        String code = preferences(context).getString("LanguageCode", null);
        if (code == null) {
            return context;
        }
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    public static void q(Context context, String code) {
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
