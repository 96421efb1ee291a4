// Compile-only stand-in: only app/version/ObjectWrapper names it, in a role no job reaches.
package androidx.appcompat.widget;

import android.view.View;

public interface m2_2 {
    boolean closeDrawer(View view);
}
