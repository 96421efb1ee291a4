// Stand-in for Play Core's holder of the shared in-app update component: ActivityMenu builds the
// component once and keeps it here.
package update;

import androidx.appcompat.widget.p3_2;

public final class UpdateComponentHolder {
    public static p3_2 component;
}
