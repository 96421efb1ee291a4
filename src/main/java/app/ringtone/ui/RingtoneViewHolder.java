package app.ringtone.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.R;

public final class RingtoneViewHolder extends RecyclerView.ViewHolder {
  public final ImageView favouriteButton;
  public final RelativeLayout layout;
  public final TextView nameText;

  public RingtoneViewHolder(View itemView) {
    super(itemView);
    // layout is the row area that opens the ringtone, and favouriteButton removes a favourite.
    this.layout = itemView.findViewById(R.id.layout_ringtones);
    this.nameText = itemView.findViewById(R.id.text_ringtone_name);
    final ImageView playButton = itemView.findViewById(R.id.btn_play_ringtone);
    this.favouriteButton = itemView.findViewById(R.id.btn_make_favourite);
  }
}
