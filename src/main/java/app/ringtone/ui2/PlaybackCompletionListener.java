/*
 * Logs each time playback finishes and writes the current wall-clock time in milliseconds to the
 * static field m5.e.
 */
package app.ringtone.ui2;

import android.media.MediaPlayer;
import android.util.Log;

import com.google.android.gms.internal.measurement.m5;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    synchronized
    public void onCompletion(MediaPlayer mediaPlayer) {
        Log.i("Ringdroid", "Got callback");
        // The value is milliseconds since the epoch from System.currentTimeMillis().
        m5.e = System.currentTimeMillis();
    }
}
