// Stand-in for Firebase Remote Config's settings task: kind 2 stores the config settings.
package callbacks;

import java.util.concurrent.Callable;

import remoteconfig.ConfigSettings;
import remoteconfig.RemoteConfig;

public class ConfigCallable implements Callable<Void> {
    private final RemoteConfig remoteConfig;
    private final int kind;
    private final ConfigSettings settings;

    public ConfigCallable(RemoteConfig remoteConfig, int kind, ConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public Void call() {
        if (kind != 2) {
            throw new IllegalArgumentException("Unknown kind " + kind);
        }
        // Kind 2: the minimum fetch interval goes into the fetch metadata.
        remoteConfig.fetchHandler.metadata.preferences.edit()
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchInterval)
                .commit();
        return null;
    }
}
