// Stand-in for Firebase's app registry (FirebaseApp): one default instance per application,
// holding the components the app looks up (here the remote-config component).
package platform;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import remoteconfig.ConfigComponent;

/**
 * The default registry of the running application. Robolectric gives each test a new
 * Application in the same JVM, so initialize starts afresh whenever the application differs.
 */
public class AppRegistry {
    private static AppRegistry instance;

    public final Context context;
    /** Registered components, keyed by their class. */
    public final Map<Class<?>, Object> components = new HashMap<>();
    private boolean deleted;

    private AppRegistry(Context context) {
        this.context = context;
        // Only the remote-config component is registered here, whereas FirebaseApp registers every
        // component it discovers in the app's manifest.
        components.put(ConfigComponent.class, new ConfigComponent(context));
    }

    /**
     * Makes the default registry for this context's application. Calling it again for the same
     * application keeps the existing one; another application replaces (and deletes) it.
     */
    public static synchronized void initialize(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance != null && instance.context == appContext) {
            return;
        }
        if (instance != null) {
            instance.deleted = true;
        }
        instance = new AppRegistry(appContext);
    }

    public static synchronized AppRegistry getInstance() {
        if (instance == null) {
            throw new IllegalStateException("AppRegistry is not initialized; call initialize(context) first.");
        }
        return instance;
    }

    /** Fails once this registry has been replaced by one for another application. */
    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("AppRegistry was deleted");
        }
    }
}
