package pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Shrinks pages as they move away from the centre, down to scaleFactor at visibleCount pages
 * away.
 */
public final class ScalePageTransformer implements ViewPager.PageTransformer {
    public final int visibleCount;
    public final float scaleFactor;

    public ScalePageTransformer(int offset, int visibleCount, float scaleFactor) {
        this.visibleCount = visibleCount;
        this.scaleFactor = scaleFactor;
    }

    @Override
    public void transformPage(View page, float position) {
        float distance = Math.min(Math.abs(position) / visibleCount, 1f);
        float scale = 1f - distance * (1f - scaleFactor);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
