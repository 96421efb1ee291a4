package app.ringtone.ui;

import android.widget.Toast;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivityLauncher;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentFormListener implements ConsentForm.OnConsentFormDismissedListener {
  /**
   * Decides how target is cast in onConsentFormDismissed; a target of the wrong type throws
   * ClassCastException.
   */
  public final int mode;

  public final Object target;

  public ConsentFormListener(Object target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final void onConsentFormDismissed(FormError error) {
    switch (this.mode) {
      case 0: {
        final ActivityLauncher activityLauncher = (ActivityLauncher) this.target;
        if (error != null) {
          Toast.makeText(activityLauncher, error.getMessage(), Toast.LENGTH_SHORT).show();
        }
        return;
      }

      default: {
        final ActivityLauncher activity = ((LauncherHolder) this.target).launcher;
        if (activity.consentManager.consentInformation.canRequestAds()) {
          activity.initAds();
        }
        final boolean required = activity.consentManager.consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
        if (!required) {
          return;
        }
        activity.invalidateOptionsMenu();
      }
    }
  }
}
