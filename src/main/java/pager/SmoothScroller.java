/*
 * Replaces a pager's scroller so that page changes ease out along a decelerating curve.
 */
package pager;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

/**
 * Slows a pager's page change down to three times its usual duration.
 */
public final class SmoothScroller extends Scroller {
    public SmoothScroller(Context context) {
        super(context, new DecelerateInterpolator());
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Every duration passed in is tripled, so a 250 ms page change takes 750 ms.
        super.startScroll(startX, startY, dx, dy, duration * 3);
    }
}
