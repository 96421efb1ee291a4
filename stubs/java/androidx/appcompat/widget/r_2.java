// Compile-only stand-in: only app/version/ObjectWrapper and menus.HoverTask name it (c: the pointer
// enters a menu item, h: it leaves one), in a role no job reaches.
package androidx.appcompat.widget;

import android.view.MenuItem;

import menus.MenuEntry;
import menus.MenuModel;

public interface r_2 {
    void c(MenuModel menu, MenuEntry item);

    void h(MenuModel menu, MenuItem menuItem);
}
