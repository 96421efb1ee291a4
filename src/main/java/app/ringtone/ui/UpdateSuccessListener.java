package app.ringtone.ui;

import android.content.IntentSender;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivityMenu;
import com.google.android.gms.tasks.OnSuccessListener;

import update.UpdateInfo;
import update.UpdateManager;
import update.UpdateOptions;

public final class UpdateSuccessListener implements OnSuccessListener {
  public final int mode;

  public final ActivityMenu activity;

  public UpdateSuccessListener(ActivityMenu activityMenu, int mode) {
    this.mode = mode;
    this.activity = activityMenu;
  }

  @Override
  public final void onSuccess(Object result) {
    switch (this.mode) {
      case 0: {
        final UpdateInfo info = (UpdateInfo) result;
        if (info.availability == 2 && info.getIntent(UpdateOptions.create()) != null) {
          try {
            UpdateManager.startUpdateFlow(info, this.activity);
          }
          catch (IntentSender.SendIntentException e) {
            // A send failure is only logged, and the screen carries on without an update.
            e.printStackTrace();
          }
        }
        return;
      }

      default: {
        final UpdateInfo info = (UpdateInfo) result;
        if (info.availability == 3) {
          try {
            UpdateManager.startUpdateFlow(info, this.activity);
          }
          catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
          }
        }
      }
    }
  }
}
