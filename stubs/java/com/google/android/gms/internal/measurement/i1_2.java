// Stand-in for Firebase Analytics' log-event task: one event, logged (tag "FA") when run.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

public class i1_2 implements Runnable {
    private final String origin;
    private final String name;
    private final Bundle params;

    /** owner and flag have no use here: the event is only logged. */
    public i1_2(m1_2 owner, String origin, String name, Bundle params, boolean flag) {
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        StringBuilder text = new StringBuilder("Logging event: origin=").append(origin == null ? "app" : origin)
                .append(", name=").append(name).append(", params={");
        if (params != null) {
            String separator = "";
            for (String key : params.keySet()) {
                text.append(separator).append(key).append('=').append(params.get(key));
                separator = ", ";
            }
        }
        Log.i("FA", text.append('}').toString());
    }
}
