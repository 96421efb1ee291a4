/*
 * Keeps the save screen's controls in step with the pager. Each page selection stores the new
 * index in the activity. For an applovin ad page it hides the player controls and pauses playback;
 * for a ringtone page it shows them and schedules a delayed step. It then sets the downloaded or
 * not-downloaded look depending on whether a file for that ringtone's name is found.
 */
package app.ringtone.ui;

import android.os.Handler;
import android.view.View;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivitySaveRingtone;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.R;

import model.Ringtone;
import pager.PageChangeListener;

public final class RingtoneTabListener implements PageChangeListener {

    public final ActivitySaveRingtone activity;

    public RingtoneTabListener(ActivitySaveRingtone activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int position) {
        // No action needed on scroll state change
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // No action needed during scroll
    }

    @Override
    public void onPageSelected(int position) {
        // Stored first because the button handlers and the file check below read the ringtone at
        // clickedPosition.
        activity.clickedPosition = position;

        if (((Ringtone) activity.ringtoneList.get(position)).link.equals("applovin")) {
            activity.buttonLayout.setVisibility(View.GONE);
            activity.progressBar.setVisibility(View.GONE);
            activity.playButton.setVisibility(View.GONE);
            activity.pauseButton.setVisibility(View.GONE);

            if (activity.mediaPlayer != null) {
                activity.mediaPlayer.pause();
            }
        } else {
            activity.buttonLayout.setVisibility(View.VISIBLE);
            activity.pauseButton.setVisibility(View.GONE);
            activity.progressBar.setVisibility(View.VISIBLE);

            // new Handler() uses the current thread's looper; DelayedStep with code 17 runs 500 ms
            // after selection while the progress bar shows.
            new Handler().postDelayed(new DelayedStep(this, 17), 500);
        }

        if (ActivitySaveRingtone.findDownloadedFile(activity, ((Ringtone) activity.ringtoneList.get(activity.clickedPosition)).name)) {
            activity.notificationLayout.setVisibility(View.VISIBLE);
            activity.downloadLayout.setVisibility(View.GONE);
            activity.setCallButton.setAlpha(1.0f);
            activity.shareButton.setAlpha(1.0f);
            activity.setNotificationButton.setAlpha(1.0f);
            activity.deleteButton.setAlpha(1.0f);
        } else {
            // Not-downloaded look: the download layout is shown and all four action buttons are
            // dimmed to 0.6.
            activity.findViewById(R.id.layout_set_notification).setVisibility(View.GONE);
            activity.findViewById(R.id.layout_downLoad).setVisibility(View.VISIBLE);
            activity.setCallButton.setAlpha(0.6f);
            activity.shareButton.setAlpha(0.6f);
            activity.setNotificationButton.setAlpha(0.6f);
            activity.deleteButton.setAlpha(0.6f);
        }
    }
}
