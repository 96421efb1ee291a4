// Stand-in for the Google Mobile Ads SDK's BaseAdView: a plain placeholder banner. After loadAd it
// shows the text "Ad" on a light grey background, sized from its AdSize.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BaseAdView extends FrameLayout {
    /**
     * Stored but never read in this stub.
     */
    private String adUnitId;
    private AdSize adSize;
    private boolean destroyed;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    /** The load succeeds on the next main-looper turn: the placeholder then appears. */
    public void loadAd(AdRequest adRequest) {
        // Unlike the SDK, the request and ad unit id are ignored and no listener is told; the
        // banner only turns into the grey label.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            TextView label = new TextView(getContext());
            label.setText("Ad");
            label.setGravity(Gravity.CENTER);
            removeAllViews();
            addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            setBackgroundColor(Color.rgb(0xE0, 0xE0, 0xE0));
        });
    }

    /** Nothing plays in a placeholder, so there is nothing to pause. */
    public void pause() {
    }

    public void resume() {
    }

    /** Removes the placeholder; a load still pending shows nothing. */
    public void destroy() {
        destroyed = true;
        removeAllViews();
        setBackground(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adSize == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize(Math.round(adSize.getWidth() * density), widthMeasureSpec);
        int height = resolveSize(Math.round(adSize.getHeight() * density), heightMeasureSpec);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
