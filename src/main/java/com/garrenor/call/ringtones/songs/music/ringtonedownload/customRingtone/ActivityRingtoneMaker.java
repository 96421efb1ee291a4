/*
 * onCreate loads the file into Mp3Frames and a prepared MediaPlayer; WaveformView then reports
 * touches through touchStart, touchMove and touchEnd. Scrolling lives in offset, offsetGoal and
 * flingVelocity and is advanced by updateDisplay, which reposts itself on the main Handler every
 * 16 ms until motion stops. Playback seeks to the start marker, and a delayed stopAtEnd pauses it
 * after the selection's length. The save button goes through RingtoneMakerRef, which ends in
 * continueAfterAd.
 */
package com.garrenor.call.ringtones.songs.music.ringtonedownload.customRingtone;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.CommonUtils.LocaleHelper;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.R;

import java.io.File;
import java.io.IOException;

import app.ads.admob.AdBannerHelper;
import app.ringtone.ui2.PlaybackCompletionListener;
import app.ringtone.ui2.RingtoneFolders;
import app.ringtone.ui2.RingtoneMakerRef;
import base.BaseActivity;

/**
 * Ringtone cutter: the waveform of the MP3 in extra "path", one frame per pixel, scrolled by drag
 * and fling; a tap moves the nearer marker; play runs the selection; save writes the selected frames
 * as "name".mp3 into RingtoneFolders.downloadFolder.
 */
public class ActivityRingtoneMaker extends BaseActivity {
    /** First frame shown, the frame it scrolls towards, and the fling speed in pixels per second. */
    public int offset, offsetGoal, flingVelocity;
    public boolean touchDragging;
    /** The selection: frames start (inclusive) to end (exclusive). */
    public int start, end;
    public String name;
    public Mp3Frames frames;
    public WaveformView waveform;
    public TextView selectionText;
    public ImageView playButton;
    public MediaPlayer player;
    private float touchStartX;
    private int touchStartOffset;
    /**
     * updateDisplay posts and removes tick, togglePlayback and stopPlayback handle stopAtEnd, and
     * onDestroy clears both.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::updateDisplay;
    private final Runnable stopAtEnd = this::stopPlayback;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ringtone_maker);
        String path = getIntent().getStringExtra("path");
        name = getIntent().getStringExtra("name");

        Toolbar toolbar = findViewById(R.id.toolbar_cutter);
        toolbar.setTitle(name);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        selectionText = findViewById(R.id.text_selection);
        playButton = findViewById(R.id.btn_play);
        playButton.setOnClickListener(v -> togglePlayback());
        findViewById(R.id.btn_save).setOnClickListener(new RingtoneMakerRef(this));
        waveform = findViewById(R.id.waveform);
        // WaveformView calls touchStart, touchMove and touchEnd on this activity.
        waveform.listener = this;

        // Any IOException from parsing or preparing ends the screen after a toast, before frames
        // or player are used. player may already exist by then, and onDestroy still releases it.
        try {
            frames = new Mp3Frames(new File(path));
            player = new MediaPlayer();
            player.setDataSource(path);
            player.prepare();
        } catch (IOException e) {
            Toast.makeText(this, R.string.cutter_unreadable, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        player.setOnCompletionListener(new PlaybackCompletionListener());
        waveform.setFrames(frames);
        // The first 30 seconds are selected at the start.
        end = Math.min(frames.count, 30 * frames.sampleRate / frames.samplesPerFrame);
        updateDisplay();

        if (AdBannerHelper.showOnlyBanner && AdBannerHelper.showAdxBanner) {
            AdBannerHelper.loadBanner2(this, findViewById(R.id.bannerContainer));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pending ticks and the stop timer are dropped, so none runs against a released player.
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
        }
    }

    /** Moves the view one step of a fling or towards offsetGoal, redraws, and repeats while moving. */
    public final void updateDisplay() {
        // The goal is clamped again on every tick, because a new goal or the current view width
        // can put it out of range.
        offsetGoal = clamp(offsetGoal);
        if (!touchDragging) {
            if (flingVelocity != 0) {
                // flingVelocity is in pixels per second at one frame per pixel, so each of about
                // 60 steps a second moves velocity/60 frames. For example, 1200 px/s moves 20
                // frames, then the speed decays by a tenth to 1080, and it stops once below 100.
                offset = clamp(offset + flingVelocity / 60);
                offsetGoal = offset;
                flingVelocity = Math.abs(flingVelocity) < 100 ? 0 : flingVelocity * 9 / 10;
            } else {
                int step = offsetGoal - offset;
                // Each tick closes a quarter of the gap: a gap of 40 moves by 10, then 7, then 5,
                // and a final gap under 4 is closed in one step.
                offset += Math.abs(step) < 4 ? step : step / 4;
            }
        }
        waveform.invalidate();
        selectionText.setText(getString(R.string.cutter_selection, frames.millis(start) / 1000f, frames.millis(end) / 1000f));
        // Removing before reposting keeps at most one pending tick, even when touches also call
        // this method.
        handler.removeCallbacks(tick);
        if (flingVelocity != 0 || offset != offsetGoal) {
            handler.postDelayed(tick, 16);
        }
    }

    private int clamp(int frame) {
        // The range is 0 to count minus the view width. When the file has fewer frames than the
        // view has pixels, that bound is negative, and max pins it to 0.
        return Math.max(0, Math.min(frame, frames.count - waveform.getWidth()));
    }

    public final void touchStart(float x) {
        touchDragging = true;
        flingVelocity = 0;
        touchStartX = x;
        touchStartOffset = offset;
    }

    public final void touchMove(float x) {
        // Moving the finger left raises offset by the same number of pixels, so the frame under
        // the finger stays under it.
        offset = clamp(touchStartOffset + (int) (touchStartX - x));
        offsetGoal = offset;
        updateDisplay();
    }

    /** Ends a drag; a touch that hardly moved is a tap, which moves the nearer marker to that frame. */
    public final void touchEnd(float x) {
        touchDragging = false;
        offsetGoal = offset;
        // Travel under 10 pixels between down and up counts as a tap.
        if (Math.abs(x - touchStartX) < 10) {
            // One pixel is one frame, so offset plus x is the tapped frame, capped at count.
            int frame = Math.min(offset + (int) x, frames.count);
            // A tap before start always moves start; otherwise the nearer marker moves, and ties
            // go to end. With start 100 and end 400, a tap at 200 moves start and one at 300 moves
            // end, so start never passes end.
            if (frame < start || Math.abs(frame - start) < Math.abs(frame - end)) {
                start = frame;
            } else {
                end = frame;
            }
        }
        updateDisplay();
    }

    /** Plays from the start marker and stops at the end marker, or stops a running play. */
    public final void togglePlayback() {
        if (player.isPlaying()) {
            stopPlayback();
            return;
        }
        // Playback time comes from the frame index through millis, and the stop is timed by the
        // Handler rather than by the player.
        player.seekTo(frames.millis(start));
        player.start();
        // For frames 0 to 1148 at 44100 Hz the delay is 1148*1152*1000/44100 = 29988 ms.
        handler.postDelayed(stopAtEnd, frames.millis(end) - frames.millis(start));
        playButton.setImageResource(android.R.drawable.ic_media_pause);
        // The view scrolls only when the start marker lies outside the visible frames, offset to
        // offset plus width.
        if (start < offset || start >= offset + waveform.getWidth()) {
            offsetGoal = start - waveform.getWidth() / 4; // bring the start marker into view
            updateDisplay();
        }
    }

    public final void stopPlayback() {
        // Cancelling the pending stop keeps an earlier timer from pausing a later play.
        handler.removeCallbacks(stopAtEnd);
        // pause rather than stop keeps the player prepared, so the next seekTo and start work.
        if (player.isPlaying()) {
            player.pause();
        }
        playButton.setImageResource(android.R.drawable.ic_media_play);
    }

    /** Saves the selected frames, after the interstitial of RingtoneMakerRef if one was shown. */
    public static void continueAfterAd(ActivityRingtoneMaker activity) {
        // The mkdirs result is not checked; if the folder is missing, the write throws and the
        // not-saved toast shows.
        RingtoneFolders.downloadFolder.mkdirs();
        // FileOutputStream truncates an existing file, so a ringtone with the same name is
        // replaced.
        File out = new File(RingtoneFolders.downloadFolder, activity.name + ".mp3");
        try {
            activity.frames.write(out, activity.start, activity.end);
            Toast.makeText(activity, activity.getString(R.string.cutter_saved, out.getPath()), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(activity, R.string.cutter_not_saved, Toast.LENGTH_LONG).show();
        }
    }
}
