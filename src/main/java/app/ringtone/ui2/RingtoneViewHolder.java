/*
 * Holds the views for one ringtone row: the row layout and the name text, both found once when the
 * holder is created.
 */
package app.ringtone.ui2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.R;

public final class RingtoneViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout layout;
    public final TextView name;

    public RingtoneViewHolder(View view) {
        super(view);
        layout = view.findViewById(R.id.layout_ringtones);
        name = view.findViewById(R.id.text_ringtone_name);
        // The favourite button in this row layout is hidden for every row made by this holder.
        view.findViewById(R.id.btn_make_favourite).setVisibility(View.GONE);
    }
}
