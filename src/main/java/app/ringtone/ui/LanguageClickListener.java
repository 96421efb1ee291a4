/*
 * Moves the single selected language in a RingtoneAdapter list of Language items; the chosen index
 * lives in the ActivityChangeLanguage's selectedIndex. A click clears the flag on the old item,
 * takes this holder's adapter position as the new index, flags that item and redraws the list.
 * Modes 0 and 1 run the same steps and serve the row and its radio button.
 */
package app.ringtone.ui;

import android.view.View;

import model.Language;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivityChangeLanguage;

import java.util.ArrayList;

public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageViewHolder holder;
    public final int mode;


    public LanguageClickListener(LanguageViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // Clear the previous selection and select the clicked language
                try {
                    // Any exception, such as a ClassCastException when the adapter's activity is
                    // not ActivityChangeLanguage, is swallowed, and the selection stays as far as
                    // it got.
                    RingtoneAdapter adapter = holder.adapter;

                    // An old index outside 0..size-1 is skipped. For example, with 8 items, an old
                    // index of 2 and a click on row 5, item 2 loses the flag, selectedIndex
                    // becomes 5 and item 5 gains it.
                    if (((ActivityChangeLanguage) adapter.activity).selectedIndex >= 0
                            && ((ActivityChangeLanguage) adapter.activity).selectedIndex <= adapter.items.size() - 1) {
                        ((Language) adapter.items.get(((ActivityChangeLanguage) adapter.activity).selectedIndex)).isSelected = false;
                    }
                    RingtoneAdapter adapter1 = holder.adapter;
                    ArrayList items = adapter1.items;
                    ((ActivityChangeLanguage) adapter1.activity).selectedIndex = holder.getAdapterPosition();
                    RingtoneAdapter adapter2 = holder.adapter;
                    if (((ActivityChangeLanguage) adapter2.activity).selectedIndex >= 0
                            && ((ActivityChangeLanguage) adapter2.activity).selectedIndex <= items.size() - 1) {
                        ((Language) items.get(holder.getAdapterPosition())).isSelected = true;
                        holder.adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                }
                break;
            default:
                try {
                    RingtoneAdapter adapter = holder.adapter;

                    if (((ActivityChangeLanguage) adapter.activity).selectedIndex >= 0
                            && ((ActivityChangeLanguage) adapter.activity).selectedIndex <= adapter.items.size() - 1) {
                        ((Language) adapter.items.get(((ActivityChangeLanguage) adapter.activity).selectedIndex)).isSelected = false;
                    }
                    RingtoneAdapter adapter1 = holder.adapter;
                    ArrayList items = adapter1.items;
                    ((ActivityChangeLanguage) adapter1.activity).selectedIndex = holder.getAdapterPosition();
                    RingtoneAdapter adapter2 = holder.adapter;
                    if (((ActivityChangeLanguage) adapter2.activity).selectedIndex >= 0
                            && ((ActivityChangeLanguage) adapter2.activity).selectedIndex <= items.size() - 1) {
                        ((Language) items.get(holder.getAdapterPosition())).isSelected = true;
                        holder.adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                }
        }
    }
}
