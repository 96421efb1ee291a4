// Stand-in for Firebase Remote Config's settings and their builder (FirebaseRemoteConfigSettings).
package remoteconfig;

import configfetch.FetchHandler;

public class ConfigSettings {
    /** Minimum fetch interval in seconds. */
    public long minimumFetchInterval = FetchHandler.defaultMinimumFetchInterval;

    public ConfigSettings() {
    }

    /** A copy of the given settings. */
    public ConfigSettings(ConfigSettings other) {
        this.minimumFetchInterval = other.minimumFetchInterval;
    }
}
