// Stand-in for Play Core's in-app update component (the app names it p3_2): built from a context
// module, it provides the UpdateManager (g) and, through a(Class), the context.
package androidx.appcompat.widget;

import android.content.Context;

import module.ContextModule;
import provider.InstanceProvider;
import update.UpdateManager;

public final class p3_2 {
    public final InstanceProvider g;
    private final ContextModule module;

    public p3_2(ContextModule module) {
        this.module = module;
        this.g = new InstanceProvider(new UpdateManager(module.context));
    }

    /** The component's instance of the given class: the context for Context.class, else null. */
    public Object a(Class cls) {
        if (cls == Context.class) {
            return module.context;
        }
        return null;
    }
}
