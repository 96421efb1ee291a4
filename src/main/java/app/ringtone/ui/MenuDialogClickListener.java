package app.ringtone.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivityMenu;

import base.RingtoneItem;

public final class MenuDialogClickListener implements View.OnClickListener {
  public final ActivityMenu activity;
  public final RingtoneItem dialog;
  public final int mode;

  public MenuDialogClickListener(ActivityMenu activityMenu, RingtoneItem dialogVar, int mode) {
    this.mode = mode;
    this.activity = activityMenu;
    this.dialog = dialogVar;
  }

  @Override
  public final void onClick(View v) {
    switch (this.mode) {
      case 0: {
        this.dialog.close();
        return;
      }

      case 1: {
        this.dialog.close();
        this.activity.finishAffinity();
        return;
      }

      default: {
        this.dialog.close();
        final Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + this.activity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The resolveActivity check keeps startActivity from throwing on a device with no app that
        // can view the link.
        if (intent.resolveActivity(this.activity.getPackageManager()) != null) {
          this.activity.startActivity(intent);
        }
      }
    }
  }
}
