// Compile-only stand-in: only the date-picker branch of app/ringtone/ui/CategoryClickListener names
// it (the year list of a picker, i), in a role no job reaches.
package com.google.android.material.datepicker;

import androidx.recyclerview.widget.RecyclerView;

public abstract class y_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public m_2 i;
}
