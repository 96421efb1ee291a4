// Stand-in for Firebase Remote Config's component: makes and keeps the default RemoteConfig.
package remoteconfig;

import android.content.Context;

public class ConfigComponent {
    private final Context context;
    private RemoteConfig defaultConfig;

    public ConfigComponent(Context context) {
        this.context = context;
    }

    /** The RemoteConfig of this application, made on first use. */
    public synchronized RemoteConfig getDefault() {
        if (defaultConfig == null) {
            defaultConfig = new RemoteConfig(context);
        }
        return defaultConfig;
    }
}
