// Stand-in for Firebase Remote Config's metadata client: settings and the last fetch time, kept in
// the app's SharedPreferences.
package configfetch;

import android.content.SharedPreferences;

public class ConfigMetadata {
    /** Keys: minimum_fetch_interval_in_seconds, last_fetch_time_in_millis. */
    public final SharedPreferences preferences;

    public ConfigMetadata(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
