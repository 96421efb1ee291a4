// Stand-in for the measurement client behind Firebase Analytics: records each event it is given.
package com.google.android.gms.internal.measurement;

public class m1_2 {
    /** Records the event now, on the calling thread. */
    public void b(i1_2 event) {
        event.run();
    }
}
