/*
 * Receives the callback fired when mobile ads initialization finishes, and ignores the status it
 * is given.
 */
package app.ringtone.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitListener implements OnInitializationCompleteListener {
  @Override
  public final void onInitializationComplete(InitializationStatus initializationStatus) {
  }
}
