package pager;

import androidx.viewpager.widget.ViewPager;

/**
 * A page-change listener of the app's pagers.
 */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {
}
