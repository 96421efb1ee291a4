// Compile-only stand-in: only the date-picker branch of app/ringtone/ui/CategoryClickListener names
// it (a month: its calendar a and its month number b), in a role no job reaches.
package com.google.android.material.datepicker;

import java.util.Calendar;

public final class p_2 {
    public final Calendar a;
    public final int b;

    private p_2(Calendar calendar) {
        this.a = calendar;
        this.b = calendar.get(Calendar.MONTH);
    }

    /** The first day of the given month of the given year. */
    public static p_2 b(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return new p_2(calendar);
    }
}
