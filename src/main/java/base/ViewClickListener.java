/*
 * Reads the shared splash interstitial once per click. For kinds 5 and 7 it either shows the ad
 * and leaves the rest to an AdDismissCallback that holds this listener, or runs the step directly.
 * activity is cast to ActivityChangeLanguage or ActivityLauncher by kind, so kind and screen must
 * match.
 */
package base;

import android.view.View;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivityChangeLanguage;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivityLauncher;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.CommonUtils.ApplicationClass;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ringtone.ui.AdDismissCallback;

/**
 * Click handler of a screen's own buttons. Kind 5 applies the chosen language and kind 7 leaves
 * the splash, each behind the splash interstitial when one is loaded; any other kind (3, 4, 6, 8)
 * is a toolbar's back button.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final int kind;

    public ViewClickListener(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // The ad is read before the switch, and the back-button kinds ignore it.
        InterstitialAd splashAd = ApplicationClass.splashInterstitial;
        switch (kind) {
            case 5:
                // AdDismissCallback type 1 applies the language once the ad is gone.
                if (splashAd != null) {
                    splashAd.show(activity);
                    // The callback is set right after show, so the language is applied only from
                    // the dismiss event.
                    splashAd.setFullScreenContentCallback(new AdDismissCallback(this, 1));
                } else {
                    ((ActivityChangeLanguage) activity).applyLanguage();
                }
                break;
            case 7:
                // AdDismissCallback type 3 moves on once the ad is gone.
                if (splashAd != null) {
                    splashAd.show(activity);
                    // The next screen opens only from the dismiss event, so the splash stays until
                    // the ad closes.
                    splashAd.setFullScreenContentCallback(new AdDismissCallback(this, 3));
                } else {
                    ActivityLauncher.openNextScreen((ActivityLauncher) activity);
                }
                break;
            // Every kind other than 5 and 7 finishes the activity, so a new kind needs its own
            // case or it closes the screen.
            default:
                activity.finish();
                break;
        }
    }
}
