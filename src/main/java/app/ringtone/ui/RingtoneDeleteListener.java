package app.ringtone.ui;

import android.content.DialogInterface;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivitySavedRingtones;

import java.io.File;

public final class RingtoneDeleteListener implements DialogInterface.OnClickListener {
  public final int mode;
  public final RingtoneActionListener owner;

  public RingtoneDeleteListener(RingtoneActionListener owner, int mode) {
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (this.mode) {
      case 0: {
        dialog.dismiss();
        return;
      }

      default: {
        dialog.dismiss();
        final File file = new File(this.owner.path);
        // The list is reloaded only when the file existed and its deletion succeeded; otherwise
        // nothing visible changes.
        if (file.exists() && file.delete()) {
          final ActivitySavedRingtones activity = (ActivitySavedRingtones) this.owner.adapter.activity;
          activity.loadSavedRingtones();
        }
        return;
      }
    }
  }
}
