/*
 * Puts an indicator drawable and its content-description string resource on the wrapped Toolbar's
 * navigation button.
 */
package base;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;

/**
 * Puts a DrawerToggle's indicator on its Toolbar.
 */
public class DrawerToggleDelegate {
    public final Toolbar toolbar;

    public DrawerToggleDelegate(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    /**
     * A Toolbar always shows its navigation button once it has an icon.
     */
    public boolean isNavigationVisible() {
        return true;
    }

    /**
     * description is a string resource id and goes to the Toolbar's int overload.
     */
    public void setUpIndicator(Drawable indicator, int description) {
        toolbar.setNavigationIcon(indicator);
        toolbar.setNavigationContentDescription(description);
    }
}
