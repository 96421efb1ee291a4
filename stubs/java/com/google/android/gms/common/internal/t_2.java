// Stand-in for Play Core's tagged logger: a(format, args) logs under "PlayCore" with the tag in
// front; c(tag, format, args) builds that text.
package com.google.android.gms.common.internal;

import android.util.Log;

import java.util.Locale;

public final class t_2 {
    public final String a;

    public t_2(String tag) {
        this.a = tag;
    }

    public void a(String format, Object[] args) {
        Log.i("PlayCore", c(a, format, args));
    }

    public static String c(String tag, String format, Object[] args) {
        return tag + " : " + String.format(Locale.US, format, args);
    }
}
