// Stand-in for Play Core's context module: the context the in-app update component is built from.
// The kind names the module (ActivityMenu passes 3, the update module); nothing reads it.
package module;

import android.content.Context;

public final class ContextModule {
    public final Context context;

    public ContextModule(Context context, int kind) {
        this.context = context;
    }
}
