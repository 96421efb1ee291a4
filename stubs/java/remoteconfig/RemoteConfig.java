// Stand-in for Firebase Remote Config (FirebaseRemoteConfig): defaults, fetched and active values,
// all kept as strings; the active (fetched then activated) value of a key wins over its default.
package remoteconfig;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.Executor;

import configfetch.ConfigCache;
import configfetch.ConfigSnapshot;
import configfetch.FetchHandler;
import executors.ImmediateExecutor;

public class RemoteConfig {
    public final Executor executor = ImmediateExecutor.INSTANCE;
    public final ConfigCache defaultsCache = new ConfigCache();
    public final FetchHandler fetchHandler;
    /** The activated values, or null before the first activation. */
    ConfigSnapshot active;

    public RemoteConfig(Context context) {
        fetchHandler = new FetchHandler(context);
    }

    /** The value as a boolean ("true" in any case); false for an unknown key. */
    public boolean getBoolean(String key) {
        String value = getValue(key);
        // Only "true" counts here, and an active value that isn't a boolean gives false; Firebase
        // also accepts 1, t, yes, y and on, and falls back to the default.
        return value != null && Boolean.parseBoolean(value.trim());
    }

    /** The value as a long; 0 for an unknown key or a value that is not a whole number. */
    public long getLong(String key) {
        String value = getValue(key);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            Log.w("FirebaseRemoteConfig", "Value of " + key + " is not a long: " + value);
            return 0L;
        }
    }

    /** The value as a string; "" for an unknown key. */
    public String getString(String key) {
        String value = getValue(key);
        return value == null ? "" : value;
    }

    private String getValue(String key) {
        if (active != null && active.configs.has(key)) {
            return active.configs.optString(key);
        }
        ConfigSnapshot defaults = defaultsCache.get().getResult();
        if (defaults != null && defaults.configs.has(key)) {
            return defaults.configs.optString(key);
        }
        return null;
    }
}
