/*
 * Narrows a RingtoneAdapter2's list by case-insensitive substring search. performFiltering builds
 * a new list from allRingtones, matching Ringtone.name in mode 0 or RingtoneEntry.displayName
 * otherwise, and publishResults replaces the adapter's ringtones contents with it and redraws
 * every row. The mode must equal the adapter's mode, since elements are cast to that mode's type,
 * and the adapter, though typed generally, is always cast to RingtoneAdapter2.
 */
package app.ringtone.ui;

import android.widget.Filter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ringtone.ui2.RingtoneEntry;
import model.Ringtone;

public final class RingtoneFilter extends Filter {

    /**
     * Mode: 0 = ringtone list, other = music list
     */
    public final int mode;
    public final RecyclerView.Adapter<?> adapter;

    public RingtoneFilter(RecyclerView.Adapter<?> adapter, int mode) {
        super();
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        FilterResults results;
        switch (this.mode) {
            case 0:
                List<Ringtone> filteredList = new ArrayList<>();
                // A null or empty query returns the whole snapshot; a query of only spaces trims
                // to "" and also matches every item.
                if (constraint == null || constraint.length() == 0) {
                    filteredList.addAll(((RingtoneAdapter2) this.adapter).allRingtones);
                } else {
                    // Pattern is lowercased and trimmed, item names only lowercased: " Bell"
                    // becomes "bell" and matches "Church Bell"; a null name would throw.
                    String filterPattern = constraint.toString().toLowerCase().trim();
                    for (Ringtone item : (ArrayList<Ringtone>) ((RingtoneAdapter2) this.adapter).allRingtones) {
                        if (item.name.toLowerCase().contains(filterPattern)) {
                            filteredList.add(item);
                        }
                    }
                }

                results = new FilterResults();
                results.values = filteredList;
                break;

            default:
                List<RingtoneEntry> mFilteredList = new ArrayList<>();
                if (constraint == null || constraint.length() == 0) {
                    mFilteredList.addAll(((RingtoneAdapter2) this.adapter).allRingtones);
                } else {
                    String filterPattern = constraint.toString().toLowerCase().trim();
                    for (RingtoneEntry item : (ArrayList<RingtoneEntry>) ((RingtoneAdapter2) this.adapter).allRingtones) {
                        if (item.displayName.toLowerCase().contains(filterPattern)) {
                            mFilteredList.add(item);
                        }
                    }
                }

                results = new FilterResults();
                results.values = mFilteredList;
                break;

        }

        return results;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        switch (this.mode) {
            case 0:
                ((RingtoneAdapter2) this.adapter).ringtones.clear();

                ArrayList<Ringtone> filteredList = (ArrayList) results.values;
                ((RingtoneAdapter2) this.adapter).ringtones.addAll(filteredList);
                ((RingtoneAdapter2) this.adapter).notifyDataSetChanged();
                break;

            default:
                ((RingtoneAdapter2) this.adapter).ringtones.clear();

                ArrayList<RingtoneEntry> filteredRawList = (ArrayList) results.values;
                ((RingtoneAdapter2) this.adapter).ringtones.addAll(filteredRawList);
                ((RingtoneAdapter2) this.adapter).notifyDataSetChanged();
                break;
        }
    }
}
