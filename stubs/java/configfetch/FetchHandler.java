// Stand-in for Firebase Remote Config's fetch handler: what a fetch needs (metadata, headers, the
// cache of fetched values, its executor). The fetch itself is FetchContinuation.
package configfetch;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import executors.ImmediateExecutor;

public class FetchHandler {
    /** Minimum age of the last fetch before fetching again, when none is set: 12 hours. */
    public static final long defaultMinimumFetchInterval = TimeUnit.HOURS.toSeconds(12);

    public final ConfigMetadata metadata;
    /** Headers sent with every fetch. */
    public final Map<String, String> customHeaders = new HashMap<>();
    public final ConfigCache fetchedCache = new ConfigCache();
    /**
     * Fetch steps run on the calling thread in this stub, unlike Remote Config, which fetches on a
     * background executor.
     */
    public final Executor executor = ImmediateExecutor.INSTANCE;

    public FetchHandler(Context context) {
        metadata = new ConfigMetadata(context.getSharedPreferences("remote_config_metadata", Context.MODE_PRIVATE));
    }
}
