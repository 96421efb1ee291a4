package app.ringtone.ui;

import android.widget.SearchView;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivityRingtonesList;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.customRingtone.ActivitySelectMusic;

import base.BaseActivity;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
  public final BaseActivity host;
  public final int mode;

  public SearchQueryListener(BaseActivity baseActivity, int mode) {
    this.mode = mode;
    this.host = baseActivity;
  }

  @Override
  public final boolean onQueryTextChange(java.lang.String s) {
    switch (this.mode) {
      case 0: {
        if (s != null) {
          final ActivityRingtonesList activity = (ActivityRingtonesList) this.host;
          final RingtoneAdapter2 adapter = activity.dataHolder;
          // While the host's adapter field is null, a keystroke does nothing.
          if (adapter != null) {
            adapter.filter.filter(s);
          }
        }
        // Returning false leaves the search view's default handling in place.
        return false;
      }

      default: {
        if (s != null) {
          final ActivitySelectMusic selectMusic = (ActivitySelectMusic) this.host;
          final RingtoneAdapter2 adapter = selectMusic.ringtoneAdapter;
          if (adapter != null) {
            adapter.filter.filter(s);
          }
        }
        return false;
      }
    }
  }

  @Override
  public final boolean onQueryTextSubmit(java.lang.String s) {
    // Submit does nothing extra, because filtering already happens on each change.
    return false;
  }
}
