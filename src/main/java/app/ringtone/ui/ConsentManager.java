package app.ringtone.ui;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Holds the UMP consent information for a context. This class never assigns the static instance
 * slot itself.
 */
public final class ConsentManager {
  public static ConsentManager instance;
  public final ConsentInformation consentInformation;

  public ConsentManager(Context context) {
    this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
  }
}
