/*
 * Reacts to a successful consent-information update by asking the User Messaging Platform to load
 * and show the consent form when one is required. The activity hosts the form, and the outcome
 * goes to a ConsentFormListener built from holder with mode 1.
 */
package consent;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import app.ringtone.ui.ConsentFormListener;

/**
 * Kind 1: the splash screen's consent update. Once it succeeds, the consent form is loaded and
 * shown if required, and ConsentFormListener mode 1 carries on from there.
 */
public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Activity activity;
    public final int kind;
    public final Object holder;

    public ConsentUpdateListener(Activity activity, int kind, Object holder) {
        this.activity = activity;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentFormListener(holder, 1));
    }
}
