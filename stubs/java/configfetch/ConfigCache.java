// Stand-in for Firebase Remote Config's config cache client: keeps one snapshot in memory.
package configfetch;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigCache {
    private ConfigSnapshot snapshot;

    /** Stores the snapshot, replacing the previous one. */
    public synchronized Task<ConfigSnapshot> put(ConfigSnapshot snapshot) {
        // In this stub the snapshot lives only in memory, unlike Remote Config's cache, which also
        // writes it to a file.
        this.snapshot = snapshot;
        return Tasks.forResult(snapshot);
    }

    /** The stored snapshot, or null when none has been put. */
    public synchronized Task<ConfigSnapshot> get() {
        return Tasks.forResult(snapshot);
    }
}
