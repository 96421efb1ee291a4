// Compile-only stand-in: only app/version/ObjectWrapper and the other menus.* names use it (a
// menu), in a role no job reaches.
package menus;

public class MenuModel {
}
