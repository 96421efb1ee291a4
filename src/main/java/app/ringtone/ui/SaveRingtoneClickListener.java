/*
 * Handles every button on ActivitySaveRingtone, chosen by the action code given at construction.
 * The file actions first copy the name of the ringtone at the activity's clickedPosition into
 * ringtoneName and look for a downloaded file with that name. Share, apply and delete need that
 * file and otherwise show a toast, while download opens an already-downloaded dialog when the file
 * exists. Downloads follow the shared interstitial schedule and, when an ad is shown, are finished
 * by AdDismissCallback type 5. Play and pause drive the activity's mediaPlayer and swap the two
 * buttons.
 */
package app.ringtone.ui;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivitySaveRingtone;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.CommonUtils.ApplicationClass;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.admob.AdBannerHelper;
import base.ConfirmDialogBuilder;
import model.Ringtone;

import java.io.File;

public final class SaveRingtoneClickListener implements View.OnClickListener {

    public final ActivitySaveRingtone activity;
    public final int action;

    public SaveRingtoneClickListener(ActivitySaveRingtone activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {

            case 0: // Back
                activity.finish();
                break;

            case 1: // Download
                // Read from the current page each time, so the name follows the page the user
                // swiped to.
                activity.ringtoneName = ((Ringtone) activity.ringtoneList.get(activity.clickedPosition)).name;

                if (ActivitySaveRingtone.findDownloadedFile(activity, activity.ringtoneName)) {

                    ConfirmDialogBuilder dialog = new ConfirmDialogBuilder(activity);
                    dialog.setTitle(activity.getResources().getString(R.string.already_downloaded));
                    dialog.setMessage(activity.getResources().getString(R.string.ringtone_is_already_downloaded));
                    dialog.setPositiveButton(activity.getResources().getString(R.string.alert_ok_button),
                            new WriteSettingsDialogListener2(activity, 0));
                    dialog.create();
                    dialog.show();

                } else {

                    // Playback is paused before a download or an ad starts; a stopped or missing
                    // player is left alone.
                    if (activity.mediaPlayer != null && activity.mediaPlayer.isPlaying()) {
                        activity.mediaPlayer.pause();
                    }

                    // Example with an interval of 4: counts 0 and 4 try to show an ad, while
                    // counts 1 to 3 download at once and preload the next ad. An
                    // already-downloaded file skips all of this and leaves the counter as it is.
                    if (ApplicationClass.interstitialCount % AdBannerHelper.interstitialInterval == 0) {

                        InterstitialAd interstitialAd = ApplicationClass.getInterstitial();
                        if (interstitialAd != null) {
                            interstitialAd.show(activity);
                            // Type 5 makes AdDismissCallback call downloadRingtone and reset the
                            // interstitials when the ad closes or fails to show.
                            interstitialAd.setFullScreenContentCallback(
                                    new AdDismissCallback(SaveRingtoneClickListener.this, 5));
                        } else {
                            // When an ad is due but none is ready, the download starts now and no
                            // preload is requested here.
                            activity.downloadRingtone();
                        }

                    } else {
                        activity.downloadRingtone();
                        ApplicationClass.loadAdxInterstitial(activity);
                    }

                    ApplicationClass.interstitialCount++;
                }

                // Logged for every download click, including those that only show the dialog.
                ActivitySaveRingtone.logSelectContent(activity, "R.id.save_btn", "Download Ringtone");
                break;

            case 2: // Share
                activity.ringtoneName = ((Ringtone) activity.ringtoneList.get(activity.clickedPosition)).name;

                if (ActivitySaveRingtone.findDownloadedFile(activity, activity.ringtoneName)) {

                    File file = new File(activity.savedPath);

                    // If the saved file is missing even though one was found by name, the click
                    // does nothing and shows no toast.
                    if (file.exists()) {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("audio/mp3");

                        // The authority is the package name plus .provider and must match the
                        // FileProvider declared in the manifest; getUriForFile throws
                        // IllegalArgumentException for a file outside its configured paths.
                        Uri riUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);

                        // The read grant lets the app picked in the chooser open the content URI.
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        if (riUri != null) {
                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            share.putExtra(Intent.EXTRA_STREAM, riUri);
                            activity.startActivity(Intent.createChooser(share, "Select"));
                        }
                    }
                } else {
                    Toast.makeText(activity, "First download Ringtone", Toast.LENGTH_SHORT).show();
                }

                ActivitySaveRingtone.logSelectContent(activity, "R.id.share_Ringtone", "Share Ringtone");
                break;

            case 3: // Set as Ringtone
                activity.ringtoneName = ((Ringtone) activity.ringtoneList.get(activity.clickedPosition)).name;

                if (ActivitySaveRingtone.findDownloadedFile(activity, activity.ringtoneName)) {

                    if (Settings.System.canWrite(activity)) {

                        // The last argument is 1 for the ringtone here and 2 in the notification
                        // action; the toast shows only when setAsRingtone returns true.
                        if (ActivitySaveRingtone.setAsRingtone(activity,
                                activity,
                                new File(activity.savedPath),
                                1)) {

                            Toast.makeText(activity,
                                    activity.getResources().getString(R.string.ringtone_applied),
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Without the write-settings grant only the permission dialog appears, and
                        // the user has to tap again after granting.
                        ActivitySaveRingtone.showPermissionDialog(activity);
                    }

                } else {
                    Toast.makeText(activity, "First download Ringtone", Toast.LENGTH_SHORT).show();
                }
                break;

            case 4: // Set as Notification
                activity.ringtoneName = ((Ringtone) activity.ringtoneList.get(activity.clickedPosition)).name;

                if (ActivitySaveRingtone.findDownloadedFile(activity, activity.ringtoneName)) {

                    if (Settings.System.canWrite(activity)) {

                        if (ActivitySaveRingtone.setAsRingtone(activity,
                                activity,
                                new File(activity.savedPath),
                                2)) {

                            Toast.makeText(activity,
                                    "Ringtone Applied Notification",
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        ActivitySaveRingtone.showPermissionDialog(activity);
                    }
                } else {
                    Toast.makeText(activity, "First download Ringtone", Toast.LENGTH_SHORT).show();
                }
                break;

            case 5: // Delete
                activity.ringtoneName = ((Ringtone) activity.ringtoneList.get(activity.clickedPosition)).name;

                if (ActivitySaveRingtone.findDownloadedFile(activity, activity.ringtoneName)) {

                    // Both buttons use DeleteConfirmListener: mode 0 for No only dismisses, and
                    // mode 1 for Yes deletes the file.
                    ConfirmDialogBuilder dialog = new ConfirmDialogBuilder(activity);
                    dialog.setTitle(activity.getResources().getString(R.string.text_delete));
                    dialog.setMessage(activity.getResources().getString(R.string.want_to_delete));
                    dialog.setNegativeButton(activity.getResources().getString(R.string.text_no),
                            new DeleteConfirmListener(SaveRingtoneClickListener.this, 0));
                    dialog.setPositiveButton(activity.getResources().getString(R.string.text_yes),
                            new DeleteConfirmListener(SaveRingtoneClickListener.this, 1));
                    dialog.create();
                    dialog.show();

                } else {
                    // Unlike the share and apply actions, this toast text comes from string
                    // resources.
                    Toast.makeText(activity,
                            activity.getResources().getString(R.string.first_download_ringtone),
                            Toast.LENGTH_SHORT).show();
                }
                break;

            case 6: // Pause
                // The null check covers a player that has not been created yet; the buttons swap
                // either way.
                if (activity.mediaPlayer != null) {
                    activity.mediaPlayer.pause();
                }
                activity.pauseButton.setVisibility(View.GONE);
                activity.playButton.setVisibility(View.VISIBLE);
                break;

            default: // Play
                if (activity.mediaPlayer != null) {
                    activity.mediaPlayer.start();
                }
                activity.pauseButton.setVisibility(View.VISIBLE);
                activity.playButton.setVisibility(View.GONE);
                break;
        }
    }
}
