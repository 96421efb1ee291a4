/*
 * ViewPager calls this for every page on each scroll step. It first corrects position for the
 * pager's left padding, then maps the page's distance from the centre to a scale.
 */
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
        // ViewPager counts position from its own left edge, so on a padded pager the page in the
        // middle is off by the left padding: measured from inside the padding it is at 0.
        View pager = (View) page.getParent();
        // For example, width 1000 with padding 100 on each side gives a correction of 100 / 800 =
        // 0.125 pages.
        position -= (float) pager.getPaddingLeft() / (pager.getMeasuredWidth() - pager.getPaddingLeft() - pager.getPaddingRight());
        float distance = Math.min(Math.abs(position) / visibleCount, 1f);
        // With visibleCount 1 and scaleFactor 0.6, a page half a page away gets 1 - 0.5 * 0.4 =
        // 0.8, and from one page away onward it stays at 0.6.
        float scale = 1f - distance * (1f - scaleFactor);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
