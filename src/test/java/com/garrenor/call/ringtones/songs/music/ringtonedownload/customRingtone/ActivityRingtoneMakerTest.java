/*
 * Robolectric test of cutting an mp3 in ActivityRingtoneMaker: it gives bell.mp3 a playable
 * length, opens the maker with path and name extras, taps the waveform to move the end and start
 * markers, saves, and checks the frame count of the output, the toast and that
 * ActivitySavedRingtones lists the file.
 */
package com.garrenor.call.ringtones.songs.music.ringtonedownload.customRingtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivitySavedRingtones;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.R;

import java.io.File;

import app.ringtone.ui2.RingtoneFolders;
import host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ActivityRingtoneMakerTest {

    @Test
    public void savesTheSelectedFramesWhereSavedRingtonesListsThem() throws Exception {
        Host.start();
        String path = new File("stubs/data/tones/bell.mp3").getAbsolutePath(); // 60 frames
        // Registers this one source at 1567 ms, in place of the 1500 ms Host.start gives every
        // source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1567, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityRingtoneMaker.class)
                .putExtra("path", path).putExtra("name", "bell Cutter");
        ActivityRingtoneMaker activity = Robolectric.buildActivity(ActivityRingtoneMaker.class, intent).setup().get();

        // The whole file is selected at first; a tap at frame 40 moves the end marker, one at 10 the start.
        assertEquals(60, activity.end);
        tap(activity.waveform, 40);
        tap(activity.waveform, 10);
        activity.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The output lands in RingtoneFolders.downloadFolder, named from the name extra plus
        // ".mp3".
        File saved = new File(RingtoneFolders.downloadFolder, "bell Cutter.mp3");
        // Frames 10 to 40 between the markers give 40 - 10 = 30 frames.
        assertEquals(30, new Mp3Frames(saved).count);
        assertEquals(activity.getString(R.string.cutter_saved, saved.getPath()), ShadowToast.getTextOfLatestToast());

        ActivitySavedRingtones savedScreen = Robolectric.buildActivity(ActivitySavedRingtones.class).setup().get();
        // The saved screen must list the file by its absolute path.
        assertTrue(savedScreen.savedFiles.contains(saved.getAbsolutePath()));
    }

    /**
     * A down and an up at the same point 50 ms apart make a tap; idling afterwards runs whatever
     * the view posted.
     */
    private static void tap(WaveformView view, float x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 50, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
