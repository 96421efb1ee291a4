/*
 * Starts playback once ActivitySaveRingtone's MediaPlayer is prepared: it stores the player on the
 * activity and, unless the item at clickedPosition links to the banner marker, shows pause, hides
 * play and the progress bar, and starts.
 */
package app.ringtone.ui;

import android.media.MediaPlayer;
import android.view.View;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivitySaveRingtone;

import model.Ringtone;

public final class RingtonePreparedListener implements MediaPlayer.OnPreparedListener {
    public final ActivitySaveRingtone activity;

    public RingtonePreparedListener(ActivitySaveRingtone activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        // Stored before the link check, so the activity holds the player even for marker items.
        this.activity.mediaPlayer = mp;
        if (!((Ringtone) this.activity.ringtoneList.get(this.activity.clickedPosition)).link.equals("applovin")) {
            this.activity.pauseButton.setVisibility(View.VISIBLE);
            this.activity.playButton.setVisibility(View.GONE);
            this.activity.progressBar.setVisibility(View.GONE);
            mp.start();
        }
    }
}
