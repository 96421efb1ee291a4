/*
 * Restores ActivitySaveRingtone's play controls when playback finishes: for an item whose link is
 * the banner marker both buttons stay hidden, otherwise play shows and pause hides so the user can
 * replay.
 */
package app.ringtone.ui;

import android.media.MediaPlayer;
import android.view.View;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivitySaveRingtone;

import model.Ringtone;

public final class RingtoneCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ActivitySaveRingtone activity;

    public RingtoneCompletionListener(ActivitySaveRingtone activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        // Checks link, not name as the adapter does, for the item at clickedPosition; a null link
        // would throw.
        if (((Ringtone) this.activity.ringtoneList.get(this.activity.clickedPosition)).link.equals("applovin")) {
            this.activity.playButton.setVisibility(View.GONE);
            this.activity.pauseButton.setVisibility(View.GONE);
        } else {
            this.activity.playButton.setVisibility(View.VISIBLE);

            this.activity.pauseButton.setVisibility(View.GONE);
        }
    }
}
