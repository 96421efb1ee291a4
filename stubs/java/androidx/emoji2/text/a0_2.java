// Stand-in for Firebase Remote Config's settings builder (FirebaseRemoteConfigSettings.Builder),
// under the minified name the app uses.
package androidx.emoji2.text;

import configfetch.FetchHandler;

public class a0_2 {
    /** Minimum fetch interval in seconds. */
    public long b = FetchHandler.defaultMinimumFetchInterval;

    public a0_2() {
    }

    /** A copy of the given settings. */
    public a0_2(a0_2 other) {
        this.b = other.b;
    }
}
