// Compile-only stand-in: only app/version/ObjectWrapper and menus.HoverTask name it (a menu item),
// in a role no job reaches.
package menus;

public class MenuEntry {
}
