// Stand-in for Firebase Remote Config's fetch: reads a JSON object of key -> value from the URL in
// system property firebase.remoteconfig.url (file: or http:) instead of the Firebase backend.
package configfetch;

import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Given the task of the cached fetch, returns the cached snapshot while the last successful fetch
 * is younger than the minimum interval; otherwise fetches, stores the result in the fetched cache
 * and records the fetch time. A fetch that cannot be made fails the task.
 */
public class FetchContinuation implements Continuation<ConfigSnapshot, Task<ConfigSnapshot>> {
    private static final String TAG = "FirebaseRemoteConfig";
    private static final String URL_PROPERTY = "firebase.remoteconfig.url";
    private static final String LAST_FETCH_TIME = "last_fetch_time_in_millis";

    private final FetchHandler handler;
    private final long minimumFetchIntervalSeconds;
    private final Map<String, String> headers;

    public FetchContinuation(FetchHandler handler, long minimumFetchIntervalSeconds, Map<String, String> headers) {
        this.handler = handler;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
        this.headers = headers;
    }

    @Override
    public Task<ConfigSnapshot> then(Task<ConfigSnapshot> cachedTask) {
        long now = System.currentTimeMillis();
        long lastFetch = handler.metadata.preferences.getLong(LAST_FETCH_TIME, -1L);
        if (cachedTask.isSuccessful() && cachedTask.getResult() != null && lastFetch >= 0
                && now - lastFetch < minimumFetchIntervalSeconds * 1000L) {
            return Tasks.forResult(cachedTask.getResult());
        }

        String url = System.getProperty(URL_PROPERTY);
        if (url == null) {
            Log.i(TAG, "System property " + URL_PROPERTY + " is not set: nothing fetched.");
            return Tasks.forException(new IOException("No remote config URL (" + URL_PROPERTY + ")"));
        }
        try {
            ConfigSnapshot snapshot = fetch(url, new Date(now));
            handler.metadata.preferences.edit().putLong(LAST_FETCH_TIME, now).apply();
            return handler.fetchedCache.put(snapshot);
        } catch (IOException | JSONException e) {
            // A failed fetch records no backoff here, unlike Remote Config, which throttles later
            // fetches after server errors; the next call simply tries again.
            Log.w(TAG, "Fetch from " + url + " failed: nothing fetched.", e);
            return Tasks.forException(e);
        }
    }

    /** Reads the JSON object at url; every value is kept as its string form. */
    private ConfigSnapshot fetch(String url, Date fetchTime) throws IOException, JSONException {
        URLConnection connection = new URL(url).openConnection();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                body.write(buffer, 0, n);
            }
        }
        JSONObject values = new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
        JSONObject configs = new JSONObject();
        for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
            String key = keys.next();
            configs.put(key, String.valueOf(values.get(key)));
        }
        Log.i(TAG, "Fetched " + configs.length() + " values from " + url);
        return new ConfigSnapshot(configs, fetchTime, new JSONArray(), new JSONObject(), 0L, new JSONArray());
    }
}
