/*
 * Swaps the ViewPager's built-in scroller for a SmoothScroller and then styles the pager, all from
 * the constructor. The scroller is replaced first and configurePagerStyle runs last. The style is
 * a fixed page margin, equal left and right padding wider than that margin, and a
 * ScalePageTransformer built from visibleCount and scaleFactor.
 */
package com.av.smoothviewpager.Smoolider;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.viewpager.widget.ViewPager;

import pager.ScalePageTransformer;
import pager.SmoothScroller;

import java.lang.reflect.Field;

public class SmoothViewpager extends ViewPager {
    public final int visibleCount = 1;
    public final float scaleFactor = 0.6f;

    public SmoothViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            // replace the pager's scroller through reflection
            Field mScroller;
            // ViewPager's declared field "mScroller" is replaced by reflection. If the lookup or set
            // fails, the pager keeps its own scroller; margin, padding and transformer are set
            // either way.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            SmoothScroller scroller = new SmoothScroller(getContext());
            mScroller.set(this, scroller);
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException ignored) {

        }
        configurePagerStyle();
    }

    public final void configurePagerStyle() {
        Resources resources = getResources();
        // Converts dp to pixels as value times screen density, truncated by the int cast. At
        // density 2.0, 16dp gives 32 px and 15dp gives 30 px, so the padding on each side is 62
        // px.
        int paddingSmall = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, resources.getDisplayMetrics());
        int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, resources.getDisplayMetrics());
        int padding = pageMargin + paddingSmall;
        setPageMargin(pageMargin);
        setPadding(padding, 0, padding, 0);
        ScalePageTransformer pageTransformer = new ScalePageTransformer(0, visibleCount, scaleFactor);
        // Passing false keeps the normal drawing order of pages.
        setPageTransformer(false, pageTransformer);
    }
}
