/*
 * Turns a fling on the waveform into a scroll on the ringtone maker screen. It does this by
 * setting that screen's drag and velocity state and asking it to redraw.
 */
package app.ringtone.ui2;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.customRingtone.ActivityRingtoneMaker;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.customRingtone.WaveformView;

public final class WaveformGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final WaveformView waveform;

    public WaveformGestureListener(WaveformView waveform) {
        this.waveform = waveform;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        // The waveform's listener must be an ActivityRingtoneMaker, or this cast throws
        // ClassCastException.
        ActivityRingtoneMaker activityRingtoneMaker = (ActivityRingtoneMaker) this.waveform.listener;
        activityRingtoneMaker.touchDragging = false;
        // Sets the target offset to the current offset so that the fling velocity, not an earlier
        // goal, drives the movement.
        activityRingtoneMaker.offsetGoal = activityRingtoneMaker.offset;
        // The horizontal velocity is negated, so a leftward fling of -1200 px/s is stored as 1200.
        activityRingtoneMaker.flingVelocity = (int) (-f);
        activityRingtoneMaker.updateDisplay();
        return true;
    }
}
