// Stand-in for Firebase Remote Config's activate step: the last fetched values become the active ones.
package remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configfetch.ConfigSnapshot;

/**
 * Makes the last fetched snapshot the active one. The result is true when there was one to
 * activate, false when nothing has been fetched yet.
 */
public class ActivateContinuation implements SuccessContinuation<ConfigSnapshot, Boolean> {
    private final RemoteConfig remoteConfig;

    public ActivateContinuation(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task<Boolean> then(ConfigSnapshot ignored) {
        ConfigSnapshot fetched = remoteConfig.fetchHandler.fetchedCache.get().getResult();
        if (fetched == null) {
            return Tasks.forResult(false);
        }
        // Activating the same snapshot again still gives true here; Firebase gives false when the
        // fetched values are no newer than the active ones.
        remoteConfig.active = fetched;
        return Tasks.forResult(true);
    }
}
