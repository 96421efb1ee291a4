// Stand-in for Play Core's in-app update component: built from a context module, it provides the
// UpdateManager (updateManagerProvider) and, through get(Class), the context.
package update;

import android.content.Context;

import module.ContextModule;
import provider.InstanceProvider;

public final class UpdateComponent {
    public final InstanceProvider updateManagerProvider;
    private final ContextModule module;

    public UpdateComponent(ContextModule module) {
        this.module = module;
        this.updateManagerProvider = new InstanceProvider(new UpdateManager(module.context));
    }

    /** The component's instance of the given class: the context for Context.class, else null. */
    public Object get(Class cls) {
        if (cls == Context.class) {
            return module.context;
        }
        return null;
    }
}
