package app.ringtone.ui;

import android.view.View;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivityMenu;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.CommonUtils.ApplicationClass;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public final class InterstitialCallback extends FullScreenContentCallback {
  public final Object menuOrListener;
  public final Object viewOrAdapter;
  public final int mode;

  public InterstitialCallback(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener mediationInterstitialListener) {
    super();
    this.mode = 1;
    this.viewOrAdapter = abstractAdViewAdapter;
    this.menuOrListener = mediationInterstitialListener;
  }

  public InterstitialCallback(ActivityMenu activityMenu, View view) {
    super();
    this.mode = 0;
    this.menuOrListener = activityMenu;
    this.viewOrAdapter = view;
  }

  @Override
  public final void onAdDismissedFullScreenContent() {
    switch (this.mode) {
      case 0: {
        super.onAdDismissedFullScreenContent();
        final ActivityMenu menu = (ActivityMenu) this.menuOrListener;
        final View view = (View) this.viewOrAdapter;
        menu.navigateTo(view);
        ApplicationClass.resetInterstitials();
        return;
      }

      default: {
        ((MediationInterstitialListener) this.menuOrListener).onAdClosed((AbstractAdViewAdapter) this.viewOrAdapter);
      }
    }
  }

  @Override
  public final void onAdFailedToShowFullScreenContent(AdError adErrorVar) {
    switch (this.mode) {
      case 0: {
        super.onAdFailedToShowFullScreenContent(adErrorVar);
        final ActivityMenu menu = (ActivityMenu) this.menuOrListener;
        final View view = (View) this.viewOrAdapter;
        menu.navigateTo(view);
        ApplicationClass.resetInterstitials();
        return;
      }

      default: {
        // In mode 1 a show failure is not passed to the mediation listener; only the base callback
        // runs.
        super.onAdFailedToShowFullScreenContent(adErrorVar);
      }
    }
  }

  @Override
  public final void onAdShowedFullScreenContent() {
    switch (this.mode) {
      // Only mode 1 reacts to the ad being shown; mode 0 falls through to the base callback.
      case 1: {
        ((MediationInterstitialListener) this.menuOrListener).onAdOpened((AbstractAdViewAdapter) this.viewOrAdapter);
        return;
      }

      default: {
        super.onAdShowedFullScreenContent();
      }
    }
  }
}
