// Stand-in for the AppLovin SDK's AppLovinPrivacySettings: the user's consent and do-not-sell flags,
// kept in SharedPreferences.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinPrivacySettings {
    private static final String PREFERENCES = "applovin_privacy_settings";

    private AppLovinPrivacySettings() {
    }

    public static void setHasUserConsent(boolean hasUserConsent, Context context) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putBoolean("has_user_consent", hasUserConsent).apply();
    }

    public static void setDoNotSell(boolean doNotSell, Context context) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putBoolean("do_not_sell", doNotSell).apply();
    }
}
