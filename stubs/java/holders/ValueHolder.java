// Compile-only stand-in: only app/version/ObjectWrapper and streams.UrlDataLoader name it, in a
// role no job reaches.
package holders;

import com.google.android.material.datepicker.g_2;

public final class ValueHolder {
    private final g_2 value;

    public ValueHolder(g_2 value) {
        this.value = value;
    }
}
