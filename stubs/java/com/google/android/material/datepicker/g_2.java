// Compile-only stand-in: only app/version/LibraryVersion and ObjectWrapper name it, in roles no job
// reaches. j appends the two strings to the builder and returns its text.
package com.google.android.material.datepicker;

public class g_2 {

    public static String j(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }
}
