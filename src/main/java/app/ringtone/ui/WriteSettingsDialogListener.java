package app.ringtone.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivityMenu;

public final class WriteSettingsDialogListener implements DialogInterface.OnClickListener {

  public final ActivityMenu activity;
  public final int mode;

  public WriteSettingsDialogListener(ActivityMenu activityMenu, int mode) {
    this.mode = mode;
    this.activity = activityMenu;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    switch (this.mode) {
      case 0: {
        final Context context = this.activity;
        boolean permitted = Settings.System.canWrite(context);
        if (!permitted) {
          Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
          // The package: data URI opens the settings screen on this app's own entry.
          intent.setData(Uri.parse("package:" + context.getPackageName()));
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          context.startActivity(intent);
        }

        // The dialog is dismissed both after the settings screen is requested and when access was
        // already granted.
        dialogInterface.dismiss();
        return;
      }

      default: {
        dialogInterface.dismiss();
      }
    }
  }
}
