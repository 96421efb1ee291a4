// Stand-in for a Firebase Realtime Database reference: a path in the JSON tree that delivers the
// snapshot of its node to value listeners.
package realtime;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import database.Snapshot;
import database.SnapshotListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/** A path in the tree, such as "RingtonesList"; the root has the empty path. */
public class DatabaseNode {
    private static final String TAG = "RealtimeDatabase";

    /** Segments joined by '/', without leading or trailing slashes. */
    private final String path;

    DatabaseNode(String path) {
        StringBuilder clean = new StringBuilder();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                if (clean.length() > 0) {
                    clean.append('/');
                }
                clean.append(segment);
            }
        }
        this.path = clean.toString();
    }

    /** The last segment of the path, or null for the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /** The reference one level down, at key. */
    public DatabaseNode child(String key) {
        // Keys are not checked here, unlike Firebase, which throws for keys holding '.', '#', '$',
        // '[' or ']'.
        return new DatabaseNode(path + "/" + key);
    }

    /**
     * Reads the document now and delivers the snapshot of this node to the listener on a later
     * turn of the main looper. A node absent from the document gives a snapshot with a null value
     * and no children. When the URL is not set or the document can't be read or parsed, nothing is
     * delivered and the reason is logged.
     */
    public void addValueEventListener(SnapshotListener listener) {
        // The document is fetched on the calling thread, and only one snapshot is ever delivered;
        // Firebase fetches on its own thread, keeps sending later changes, and tells the listener
        // of a failure instead of only logging it.
        String url = System.getProperty("firebase.database.url");
        if (url == null) {
            Log.w(TAG, "firebase.database.url is not set: nothing delivered for /" + path);
            return;
        }
        Object value;
        try {
            value = toValue(new JSONTokener(read(url)).nextValue());
        } catch (IOException | JSONException e) {
            Log.w(TAG, "Can't read the tree at " + url + ": nothing delivered for /" + path, e);
            return;
        }
        if (!path.isEmpty()) {
            for (String segment : path.split("/")) {
                // A segment into a JSON array gives null here, while Firebase reaches array
                // elements with the index as key.
                value = value instanceof Map ? ((Map<?, ?>) value).get(segment) : null;
            }
        }
        Snapshot snapshot = new Snapshot(this, value);
        new Handler(Looper.getMainLooper()).post(() -> listener.applyResults(snapshot));
    }

    private static String read(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** JSON objects become Maps, arrays Lists, JSON null null; strings, numbers and booleans stay. */
    private static Object toValue(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toValue(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
