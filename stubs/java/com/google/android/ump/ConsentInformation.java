// Stand-in for the User Messaging Platform's ConsentInformation: the consent state, kept in the app's
// default SharedPreferences. Whether consent and privacy options are required comes from the system
// property "ump.geography": "EEA" requires them, unset (or anything else) does not.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public final class ConsentInformation {
    static final String KEY_CONSENT_STATUS = "ump_consent_status";
    static final String KEY_PRIVACY_OPTIONS = "ump_privacy_options_requirement";
    static final String REQUIRED = "REQUIRED";
    static final String NOT_REQUIRED = "NOT_REQUIRED";
    static final String OBTAINED = "OBTAINED";

    private final SharedPreferences preferences;

    ConsentInformation(Context context) {
        // The file the app's default SharedPreferences live in.
        this.preferences = context.getSharedPreferences(
                context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * On the next main-looper turn, works out from the setting whether consent is required, stores
     * it (consent already obtained stays obtained) and reports success.
     */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // This stub never calls onFailure and ignores activity and parameters. The real SDK
            // asks Google's servers whether consent is required, and it can report a failure.
            boolean required = "EEA".equals(System.getProperty("ump.geography"));
            String status;
            if (!required) {
                status = NOT_REQUIRED;
            } else if (OBTAINED.equals(storedStatus())) {
                status = OBTAINED;
            } else {
                status = REQUIRED;
            }
            preferences.edit()
                    .putString(KEY_CONSENT_STATUS, status)
                    .putString(KEY_PRIVACY_OPTIONS, required ? REQUIRED : NOT_REQUIRED)
                    .apply();
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }

    /** True when the stored state says consent was obtained or is not required. */
    public boolean canRequestAds() {
        String status = storedStatus();
        return OBTAINED.equals(status) || NOT_REQUIRED.equals(status);
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        String stored = preferences.getString(KEY_PRIVACY_OPTIONS, null);
        if (REQUIRED.equals(stored)) {
            return PrivacyOptionsRequirementStatus.REQUIRED;
        }
        if (NOT_REQUIRED.equals(stored)) {
            return PrivacyOptionsRequirementStatus.NOT_REQUIRED;
        }
        return PrivacyOptionsRequirementStatus.UNKNOWN;
    }

    /** The stored consent status, or null before any update was stored. */
    String storedStatus() {
        return preferences.getString(KEY_CONSENT_STATUS, null);
    }

    void storeObtained() {
        preferences.edit().putString(KEY_CONSENT_STATUS, OBTAINED).apply();
    }

    public enum PrivacyOptionsRequirementStatus {
        UNKNOWN, NOT_REQUIRED, REQUIRED
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
