/*
 * Handles the actions for one saved ringtone at path: action 0 sets it as the default ringtone, 1
 * as the default notification sound, 2 asks whether to delete it, and any other value, including
 * the 3 set by the four-argument constructor, shares it. Each action first calls close on the
 * RingtoneItem. The two set actions share ApplicationClass.interstitialCount with other listeners,
 * may show an interstitial ad instead of applying, and need permission to write system settings,
 * calling RingtoneAdapter.showPermissionDialog when it is absent.
 */
package app.ringtone.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.ads.admob.AdBannerHelper;
import base.ConfirmDialogBuilder;
import base.RingtoneItem;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivitySavedRingtones;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.CommonUtils.ApplicationClass;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;

public final class RingtoneActionListener implements View.OnClickListener {
    public final Context context;
    public final RingtoneAdapter adapter;
    /**
     * Selects the branch in onClick: 0, 1, 2, or any other value for sharing.
     */
    public final int action;
    public final String path;
    public final RingtoneItem item;


    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // close runs before any ad, dialog or intent, on every path.
                item.close();
                // An ad is tried only when interstitialCount is a multiple of
                // interstitialInterval, and the counter rises on every click.
                if (ApplicationClass.interstitialCount % AdBannerHelper.interstitialInterval == 0) {
                    InterstitialAd mInterstitialAd = ApplicationClass.getInterstitial();
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show((Activity) context);
                        // When an ad shows, the ringtone is not applied here, and the dismissal
                        // callback is given this listener and code 7.
                        mInterstitialAd.setFullScreenContentCallback(new AdDismissCallback(this, 7));

                    } else {
                        // With no ad ready, the ringtone is applied at once, but only if the app
                        // may write system settings; otherwise the permission dialog opens.
                        if (Settings.System.canWrite(context)) {
                            // The toast appears only when setAsDefaultRingtone returns true.
                            if (RingtoneAdapter.setAsDefaultRingtone(adapter, context, new File(path), RingtoneManager.TYPE_RINGTONE)) {
                                Toast.makeText(context,
                                        context.getResources().getString(R.string.ringtone_applied),
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            RingtoneAdapter.showPermissionDialog(adapter);
                        }
                    }
                } else {
                    // For example, with interstitialInterval 3 and interstitialCount 4, 4 % 3 = 1,
                    // so this branch applies the ringtone directly, requests the next
                    // interstitial, and the counter becomes 5. At a count of 6 an ad is tried
                    // again.
                    if (Settings.System.canWrite(context)) {
                        if (RingtoneAdapter.setAsDefaultRingtone(adapter, context, new File(path), RingtoneManager.TYPE_RINGTONE)) {
                            Toast.makeText(context,
                                    context.getResources().getString(R.string.ringtone_applied),
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        RingtoneAdapter.showPermissionDialog(adapter);
                    }

                    ApplicationClass.loadAdxInterstitial(context);
                }
                // The counter rises whether the ringtone was applied, an ad was shown, or the
                // permission dialog opened.
                ApplicationClass.interstitialCount++;

                break;
            case 1:
                item.close();
                // Same gating as action 0, but with TYPE_NOTIFICATION, a notification toast and
                // callback code 8.
                if (ApplicationClass.interstitialCount % AdBannerHelper.interstitialInterval == 0) {
                    InterstitialAd mInterstitialAd = ApplicationClass.getInterstitial();
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show((Activity) context);
                        mInterstitialAd.setFullScreenContentCallback(new AdDismissCallback(this, 8));

                    } else {
                        if (Settings.System.canWrite(context)) {
                            if (RingtoneAdapter.setAsDefaultRingtone(adapter, context, new File(path), RingtoneManager.TYPE_NOTIFICATION)) {
                                Toast.makeText(context, context.getResources().getString(R.string.notification_applied_successfully), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            RingtoneAdapter.showPermissionDialog(adapter);
                        }
                    }
                } else {
                    if (Settings.System.canWrite(context)) {
                        if (RingtoneAdapter.setAsDefaultRingtone(adapter, context, new File(path), RingtoneManager.TYPE_NOTIFICATION)) {
                            Toast.makeText(context, context.getResources().getString(R.string.notification_applied_successfully), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        RingtoneAdapter.showPermissionDialog(adapter);
                    }

                    ApplicationClass.loadAdxInterstitial(context);
                }
                ApplicationClass.interstitialCount++;

                break;
            case 2:
                item.close();

                // Confirmation dialog: No uses RingtoneDeleteListener mode 0, and Yes uses mode
                // 1.
                ConfirmDialogBuilder mAlertDialogBuilder = new ConfirmDialogBuilder(context);
                mAlertDialogBuilder.setTitle(((ActivitySavedRingtones) adapter.activity).getResources().getString(R.string.text_delete));
                mAlertDialogBuilder.setMessage(((ActivitySavedRingtones) adapter.activity).getResources().getString(R.string.want_to_delete));
                mAlertDialogBuilder.setNegativeButton(((ActivitySavedRingtones) adapter.activity).getResources().getString(R.string.text_no), new RingtoneDeleteListener(this, 0));
                mAlertDialogBuilder.setPositiveButton(((ActivitySavedRingtones) adapter.activity).getResources().getString(R.string.text_yes), new RingtoneDeleteListener(this, 1));
                // Nothing is deleted here; the outcome is left to the dialog's buttons.
                mAlertDialogBuilder.create();
                mAlertDialogBuilder.show();

                break;
            default:
                item.close();
                // Sharing sends the file as an EXTRA_STREAM attachment with ACTION_SEND rather
                // than opening it.
                File ringtoneFile = new File(path);
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                Uri ringtoneUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ringtoneUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", ringtoneFile);
                    context.grantUriPermission(context.getPackageName(), ringtoneUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    ringtoneUri = Uri.fromFile(ringtoneFile.getAbsoluteFile());
                }
                // The MIME type is fixed to audio/mp3 whatever the file's extension.
                shareIntent.setType("audio/mp3");
                // The read grant lets the receiving app open the content URI.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, ringtoneUri);
                // If no app accepts the intent, nothing happens and no message is shown.
                if (shareIntent.resolveActivity(context.getPackageManager()) != null) {
                    ((ActivitySavedRingtones) adapter.activity).startActivity(shareIntent);
                }
        }
    }

    /**
     * This form fixes action to 3, which falls to the share branch.
     */
    public RingtoneActionListener(RingtoneAdapter adapter, RingtoneItem item, String path, Context context) {
        this.action = 3;
        this.adapter = adapter;
        this.item = item;
        this.path = path;
        this.context = context;
    }

    /**
     * This form takes the action code explicitly; its context and path come in the opposite order
     * to the four-argument form.
     */
    public RingtoneActionListener(RingtoneAdapter adapter, RingtoneItem item, Context context, String path, int action) {
        this.action = action;
        this.adapter = adapter;
        this.item = item;
        this.context = context;
        this.path = path;
    }
}
