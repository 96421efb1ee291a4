/*
 * Uses the toolbar form of the ActionBarDrawerToggle constructor, so the toolbar's navigation
 * click toggles the drawer. It keeps the drawer, the toggle's arrow drawable and a
 * DrawerToggleDelegate for the same toolbar in fields. setPosition moves the arrow without opening
 * or closing the drawer.
 */
package base;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.R;

/**
 * ActionBarDrawerToggle on a Toolbar, with the parts its screen reads kept in fields: the
 * toolbar's icon opens and closes the drawer.
 */
public class DrawerToggle extends ActionBarDrawerToggle {
    public final DrawerLayout drawerLayout;
    public final DrawerArrowDrawable slider;
    /**
     * These are the same string resources passed to super, kept here for readers of this toggle.
     */
    public final int openDescription = R.string.drawer_open;
    public final int closeDescription = R.string.drawer_close;
    public boolean warnedHiddenIcon;
    public final DrawerToggleDelegate delegate;

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        this.drawerLayout = drawerLayout;
        // The drawable is read after super, so it is the one the toggle itself animates and the
        // toolbar shows.
        this.slider = getDrawerArrowDrawable();
        this.delegate = new DrawerToggleDelegate(toolbar);
    }

    /**
     * 0 draws the menu icon, 1 the arrow of an open drawer.
     */
    public void setPosition(float position) {
        slider.setProgress(position);
    }
}
