// Stand-in for Firebase Remote Config's pass-through continuations: kind 4 follows storing the
// defaults, kind 5 follows the fetch. Each logs its step and passes the result on.
package continuations;

import android.util.Log;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configfetch.ConfigSnapshot;

public class InfoKind implements SuccessContinuation<ConfigSnapshot, ConfigSnapshot> {
    private final int kind;

    public InfoKind(int kind) {
        this.kind = kind;
    }

    @Override
    public Task<ConfigSnapshot> then(ConfigSnapshot result) {
        Log.d("FirebaseRemoteConfig", kind == 4 ? "Defaults stored." : "Fetch step done (kind " + kind + ").");
        return Tasks.forResult(result);
    }
}
