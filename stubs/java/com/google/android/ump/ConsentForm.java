// Stand-in for the User Messaging Platform's ConsentForm: only its dismissal listener is used, since
// UserMessagingPlatform "shows" forms itself.
package com.google.android.ump;

public interface ConsentForm {
    /** Told when a consent or privacy options form closes; formError is null when it succeeded. */
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
