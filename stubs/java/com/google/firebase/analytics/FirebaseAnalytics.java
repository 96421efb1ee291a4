// Stand-in for Firebase Analytics' FirebaseAnalytics: events go to the log (tag "FA").
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.m1_2;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** The event recorder the app hands its events to. */
    public final m1_2 a = new m1_2();

    /** The shared instance. It keeps no state of its own beyond the recorder, so any context will do. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Parameter names of events. */
    public static final class Param {
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String CONTENT_TYPE = "content_type";
    }
}
