package app.ringtone.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivityFavourite;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivitySaveRingtone;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.CommonUtils.ApplicationClass;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;

import app.ads.admob.AdBannerHelper;
import database.RingtoneDatabase;
import model.Ringtone;

public final class RingtoneItemClickListener implements View.OnClickListener {
  public final RingtoneAdapter adapter;
  public final int mode;
  public final int position;

  public RingtoneItemClickListener(RingtoneAdapter ringtoneAdapter, int position, int mode) {
    this.mode = mode;
    this.adapter = ringtoneAdapter;
    this.position = position;
  }

  @Override
  public final void onClick(View v) {
    switch (this.mode) {
      case 0: {
        // Only items marked "yes" are handled, and the adapter's activity must be an
        // ActivityFavourite.
        if (((Ringtone) this.adapter.items.get(this.position)).isFavourite.equals("yes")) {
          final RingtoneDatabase favouriteDb = ((ActivityFavourite) this.adapter.activity).favouriteLoader;
          ArrayList list = this.adapter.items;
          int dbId = ((Ringtone) list.get(this.position)).DB_ID;
          // delete returns the number of rows removed; zero leaves the item and its icon
          // untouched.
          if (favouriteDb.database.delete("AzanRingtones", "`id`=?", new String[]{String.valueOf(dbId)}) != 0) {
            ((Ringtone) list.get(this.position)).isFavourite = "no";
            this.adapter.notifyItemChanged(this.position);
          }
        }
        break;
      }

      default: {
        // An interstitial is offered on every n-th click before opening the ringtone screen
        if (ApplicationClass.interstitialCount % AdBannerHelper.interstitialInterval == 0) {
          // For example, with an interval of 3 an ad is tried at counts 0, 3, 6 and so on; an
          // interval of 0 makes the modulo throw ArithmeticException.
          final InterstitialAd ad = ApplicationClass.getInterstitial();
          if (ad != null) {
            // When an ad exists, this listener starts no activity itself; it shows the ad and
            // attaches AdDismissCallback in mode 2.
            ad.show((Activity) this.adapter.context);
            ad.setFullScreenContentCallback(new AdDismissCallback(this, 2));
          }
          else {
            Intent intent = new Intent(this.adapter.context, ActivitySaveRingtone.class);
            intent.putExtra("clickedPosition", this.position);
            ArrayList list = this.adapter.items;
            intent.putExtra("name", ((Ringtone) list.get(this.position)).name);
            intent.putExtra("isSaved", false);
            // Sending the whole list as a parcelable extra requires Ringtone to be Parcelable.
            intent.putParcelableArrayListExtra("ringtoneList", list);
            this.adapter.context.startActivity(intent);
          }
        }
        else {
          Intent intent = new Intent(this.adapter.context, ActivitySaveRingtone.class);
          intent.putExtra("clickedPosition", this.position);
          ArrayList list = this.adapter.items;
          intent.putExtra("name", ((Ringtone) list.get(this.position)).name);
          intent.putExtra("isSaved", false);
          intent.putParcelableArrayListExtra("ringtoneList", list);
          final Context context = this.adapter.context;
          context.startActivity(intent);
          // Preloads the next interstitial, but only on the path that skips the ad.
          ApplicationClass.loadAdxInterstitial(context);
        }
        // Incremented on every path, including when no ad was available.
        ApplicationClass.interstitialCount++;
      }
    }
  }
}
