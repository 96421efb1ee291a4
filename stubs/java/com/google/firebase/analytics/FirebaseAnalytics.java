// Stand-in for Firebase Analytics' FirebaseAnalytics: events go to the log (tag "FA").
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** The shared instance. It keeps no state, so any context will do. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Records the event now, on the calling thread. */
    public void logEvent(String name, Bundle params) {
        // This stub only writes the event to the log, unlike Firebase Analytics, which queues it
        // for upload; nothing is sent.
        StringBuilder text = new StringBuilder("Logging event: origin=app, name=").append(name).append(", params={");
        if (params != null) {
            String separator = "";
            for (String key : params.keySet()) {
                text.append(separator).append(key).append('=').append(params.get(key));
                separator = ", ";
            }
        }
        Log.i("FA", text.append('}').toString());
    }

    /** Parameter names of events. */
    public static final class Param {
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String CONTENT_TYPE = "content_type";
    }
}
