// Compile-only stand-in: only app/version/ObjectWrapper names it (a shown level of a cascading
// menu), in a role no job reaches.
package menus;

public class CascadeInfo {
    public MenuModel menu;
}
