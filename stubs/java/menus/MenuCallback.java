// Compile-only stand-in: only app/version/ObjectWrapper names it, in a role no job reaches.
package menus;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem);

    void onMenuModeChange(MenuModel menu);
}
