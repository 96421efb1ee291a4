// Stand-in for Play Core's holder of the shared in-app update component: ActivityMenu builds the
// component once and keeps it here.
package update;

public final class UpdateComponentHolder {
    public static UpdateComponent component;
}
