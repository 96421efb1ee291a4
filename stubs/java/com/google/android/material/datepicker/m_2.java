// Compile-only stand-in: only the date-picker branch of app/ringtone/ui/CategoryClickListener names
// it (a calendar picker: its current month W, its bounds V; M shows a month, N sets the selector
// mode), in a role no job reaches.
package com.google.android.material.datepicker;

public abstract class m_2 {
    public p_2 W;
    public c_2 V;

    public abstract void M(p_2 month);

    public abstract void N(int mode);
}
