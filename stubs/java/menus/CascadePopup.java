// Compile-only stand-in: only app/version/ObjectWrapper names it (a cascading menu popup), in a
// role no job reaches.
package menus;

import android.os.Handler;

import java.util.List;

public class CascadePopup {
    public Handler handler;
    public List shownMenus;
}
