/*
 * Holds one language row's flag, name and radio button views. Clicks on the whole row (mode 0) and
 * on the radio button (mode 1) go to LanguageClickListener, which updates the selection in the
 * adapter passed here.
 */
package app.ringtone.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.R;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView flagView;
    public final RadioButton selectedView;
    public final TextView nameView;
    public final RingtoneAdapter adapter;

    public LanguageViewHolder(RingtoneAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.flagView = itemView.findViewById(R.id.language_flag);
        this.nameView = itemView.findViewById(R.id.language_name);
        // The row layout must contain these three ids; if language_selected is missing, the
        // listener call below throws.
        this.selectedView = itemView.findViewById(R.id.language_selected);
        itemView.setOnClickListener(new LanguageClickListener(this, 0));
        this.selectedView.setOnClickListener(new LanguageClickListener(this, 1));
    }
}
