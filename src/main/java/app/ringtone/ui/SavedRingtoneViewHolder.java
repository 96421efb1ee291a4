package app.ringtone.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.R;

public final class SavedRingtoneViewHolder extends RecyclerView.ViewHolder {
  public final RelativeLayout layout;
  public final TextView nameText;
  public final ImageView playButton;

  public SavedRingtoneViewHolder(View itemView) {
    super(itemView);
    this.layout = itemView.findViewById(R.id.layout_ringtones);
    this.nameText = itemView.findViewById(R.id.text_ringtone_name);
    // Uses img_play_ringtone, a different id from the play button of the online row.
    this.playButton = itemView.findViewById(R.id.img_play_ringtone);
  }
}
