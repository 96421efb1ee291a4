// Compile-only stand-in: only app/version/ObjectWrapper names it (the delayed step of hovering a
// menu item), in a role no job reaches; running it does nothing.
package menus;

import androidx.appcompat.widget.r_2;

public final class HoverTask implements Runnable {
    private final r_2 listener;
    private final CascadeInfo nextInfo;
    private final MenuEntry item;
    private final MenuModel menu;

    public HoverTask(r_2 listener, CascadeInfo nextInfo, MenuEntry item, MenuModel menu, int kind) {
        this.listener = listener;
        this.nextInfo = nextInfo;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
    }
}
