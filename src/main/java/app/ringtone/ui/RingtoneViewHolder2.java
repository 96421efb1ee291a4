/*
 * Caches the views of a model_ringtone row so mode-0 binding in RingtoneAdapter2 can set the name,
 * favourite icon and click listeners without repeated lookups.
 */
package app.ringtone.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.R;

public final class RingtoneViewHolder2 extends RecyclerView.ViewHolder {
    public final RelativeLayout layout;
    public final TextView nameText;
    public final ImageView favouriteButton;

    public RingtoneViewHolder2(View view) {
        super(view);

        // initialize components
        this.layout = view.findViewById(R.id.layout_ringtones);
        this.nameText = view.findViewById(R.id.text_ringtone_name);
        ImageView playButton = view.findViewById(R.id.btn_play_ringtone);
        this.favouriteButton = view.findViewById(R.id.btn_make_favourite);

    }

}
