package app.ringtone.ui;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivityLauncher;

/**
 * Wraps the launcher activity so ConsentFormListener in a non-zero mode can reach it.
 */
public final class LauncherHolder {
  public final ActivityLauncher launcher;

  public LauncherHolder(ActivityLauncher activityLauncher) {
    this.launcher = activityLauncher;
  }
}
