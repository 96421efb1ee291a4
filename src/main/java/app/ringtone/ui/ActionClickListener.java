/*
 * Handles clicks on a ringtone row of RingtoneAdapter, where owner.items holds file paths as
 * strings and position picks one. Action 0 opens the ringtone options, after the shared counter
 * ApplicationClass.interstitialCount decides whether an interstitial ad is tried first. Any other
 * action opens the file in an app that plays audio. The owner's context must be an Activity for
 * the ad to show.
 */
package app.ringtone.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.ads.admob.AdBannerHelper;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.CommonUtils.ApplicationClass;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * 0 selects the options path; every other value selects the playback path.
     */
    public final int action;
    public final int position;
    public final RingtoneAdapter owner;


    @Override
    public final void onClick(View v) {

        switch (action) {
            case 0:
                // An ad is tried when the counter is a multiple of interstitialInterval. With
                // interstitialInterval 3, clicks 0, 3 and 6 qualify. interstitialInterval must not
                // be 0, or the modulo throws ArithmeticException.
                if (ApplicationClass.interstitialCount % AdBannerHelper.interstitialInterval == 0) {
                    InterstitialAd mInterstitialAd = ApplicationClass.getInterstitial();
                    // When an ad shows, the options are not opened here, and the dismissal
                    // callback gets this listener and code 6. When no ad is ready, the options
                    // open at once.
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show((Activity) owner.context);
                        mInterstitialAd.setFullScreenContentCallback(new AdDismissCallback(this, 6));

                    } else {
                        owner.showRingtoneOptions(owner.context, (String) owner.items.get(position));
                    }
                } else {
                    // Off-interval clicks open the options directly and request the next
                    // interstitial.
                    owner.showRingtoneOptions(owner.context, (String) owner.items.get(position));
                    ApplicationClass.loadAdxInterstitial(owner.context);
                }
                // The counter rises on every action-0 click, whether an ad showed or not.
                ApplicationClass.interstitialCount++;

                break;
            default:
                File ringtoneFile = new File((String) owner.items.get(position));
                Uri ringtoneUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ringtoneUri = FileProvider.getUriForFile(owner.context, owner.context.getPackageName() + ".provider", ringtoneFile);
                    owner.context.grantUriPermission(owner.context.getPackageName(), ringtoneUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    ringtoneUri = Uri.fromFile(ringtoneFile.getAbsoluteFile());
                }
                Intent shareIntent = new Intent(Intent.ACTION_VIEW, ringtoneUri);
                shareIntent.setDataAndType(ringtoneUri, "audio/*");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Without a matching app, startActivity would throw ActivityNotFoundException, so
                // a toast shows instead.
                if (shareIntent.resolveActivity(owner.context.getPackageManager()) != null) {
                    owner.context.startActivity(shareIntent);
                } else {
                    Toast.makeText(owner.context, "error", Toast.LENGTH_SHORT).show();
                }

        }
    }


    public ActionClickListener(RingtoneAdapter owner, int position, int action) {
        this.action = action;
        this.owner = owner;
        this.position = position;
    }
}
