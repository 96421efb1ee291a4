// Stand-in for the User Messaging Platform's UserMessagingPlatform: hands out the consent information
// and "shows" the consent and privacy options forms, which complete at once with consent given.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context);
    }

    /** Shows the consent form when consent is required and not yet obtained, then tells the listener. */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        showForm(activity, listener);
    }

    public static void showPrivacyOptionsForm(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        showForm(activity, listener);
    }

    /** A form shown here completes at once: the user gives consent. */
    private static void showForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        // No form appears in this stub, unlike the real SDK, which shows a form and waits for the
        // user; consent that is required is marked obtained and success is reported at once.
        ConsentInformation information = getConsentInformation(activity);
        if (ConsentInformation.REQUIRED.equals(information.storedStatus())) {
            information.storeObtained();
        }
        listener.onConsentFormDismissed(null);
    }
}
