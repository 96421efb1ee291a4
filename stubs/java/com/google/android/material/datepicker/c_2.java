// Compile-only stand-in: only the date-picker branch of app/ringtone/ui/CategoryClickListener names
// it (the first month a and the last month b a picker allows), in a role no job reaches.
package com.google.android.material.datepicker;

public class c_2 {
    public p_2 a;
    public p_2 b;
}
