package app.ringtone.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivityLauncher;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Wraps the launcher activity so ConsentFormListener in a non-zero mode can reach it. As the
 * splash popup's item listener it shows the privacy options form.
 */
public final class LauncherHolder implements PopupMenu.OnMenuItemClickListener {
  public final ActivityLauncher launcher;

  public LauncherHolder(ActivityLauncher activityLauncher) {
    this.launcher = activityLauncher;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    UserMessagingPlatform.showPrivacyOptionsForm(launcher, new ConsentFormListener(launcher, 0));
    return true;
  }
}
