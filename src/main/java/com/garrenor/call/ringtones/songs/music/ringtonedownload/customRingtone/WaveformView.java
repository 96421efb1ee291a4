/*
 * Renders the frame gains from Mp3Frames as a waveform one pixel per frame and passes touches on
 * to the ActivityRingtoneMaker held in listener. setFrames must run before the first draw, because
 * onDraw reads frames and the low/high range that setFrames computes. listener must also be set
 * before then, since every draw reads its offset, start and end. Scrolling or moving a marker
 * means changing those activity fields and redrawing.
 */
package com.garrenor.call.ringtones.songs.music.ringtonedownload.customRingtone;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.ringtone.ui2.WaveformGestureListener;

/**
 * Draws one vertical line per MP3 frame, from the activity's frame {@code offset} at the left edge, with
 * the frames from its {@code start} to {@code end} in the selection colour and a marker at each end.
 * Touches go to the activity (drag, tap) and flings to WaveformGestureListener.
 */
public class WaveformView extends View {
    public ActivityRingtoneMaker listener;
    private Mp3Frames frames;
    private int low, high;
    private final Paint wavePaint = new Paint();
    private final Paint selectedPaint = new Paint();
    private final Paint markerPaint = new Paint();
    private final GestureDetector gestures;

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(Color.GRAY);
        selectedPaint.setColor(Color.rgb(33, 150, 243));
        markerPaint.setColor(Color.RED);
        // Marker width is 3 density-independent pixels, for example 9 px on a screen with density
        // 3.
        markerPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        gestures = new GestureDetector(context, new WaveformGestureListener(this));
    }

    /** Frame gains; heights run from the lowest non-zero gain to the highest (gain steps are in dB). */
    public void setFrames(Mp3Frames frames) {
        this.frames = frames;
        // When every gain is zero, low stays at Integer.MAX_VALUE, but onDraw never reads it then
        // because zero gains draw with no height.
        low = Integer.MAX_VALUE;
        for (int i = 0; i < frames.count; i++) {
            if (frames.gains[i] > 0) {
                low = Math.min(low, frames.gains[i]);
                high = Math.max(high, frames.gains[i]);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int offset = listener.offset;
        float middle = getHeight() / 2f;
        for (int i = offset; i - offset < getWidth() && i < frames.count; i++) {
            // Heights scale linearly over low..high: with low 10, high 19 and middle 104, gain 19
            // gives half 100 and gain 10 gives half 10, and the 4 pixels held back keep the
            // tallest line clear of the edges.
            float half = frames.gains[i] == 0 ? 0 : (middle - 4) * (frames.gains[i] - low + 1) / (high - low + 1);
            boolean selected = i >= listener.start && i < listener.end;
            // The extra pixel on each side still draws a short 2-pixel mark for a silent frame;
            // start is inside the selection and end is not.
            canvas.drawLine(i - offset, middle - half - 1, i - offset, middle + half + 1, selected ? selectedPaint : wavePaint);
        }
        canvas.drawLine(listener.start - offset, 0, listener.start - offset, getHeight(), markerPaint);
        canvas.drawLine(listener.end - offset, 0, listener.end - offset, getHeight(), markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestures.onTouchEvent(event)) {
            return true; // a fling
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                listener.touchStart(event.getX());
                break;
            case MotionEvent.ACTION_MOVE:
                listener.touchMove(event.getX());
                break;
            case MotionEvent.ACTION_UP:
                listener.touchEnd(event.getX());
                break;
        }
        // Returning true for every event, ACTION_DOWN included, is what keeps the move and up
        // events of the gesture coming to this view.
        return true;
    }
}
