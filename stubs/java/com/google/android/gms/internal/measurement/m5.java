// Compile-only stand-in: only app/ringtone/ui2/PlaybackCompletionListener names it, to store the
// time of the last completion in e.
package com.google.android.gms.internal.measurement;

public final class m5 {
    public static long e;
}
