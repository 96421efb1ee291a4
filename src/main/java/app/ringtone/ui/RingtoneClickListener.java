/*
 * Handles taps on rows of a mode-0 RingtoneAdapter2, created during binding with the row's
 * position and an action mode. Mode 0 flips the item's favourite flag: removing deletes the
 * matching row from the AzanRingtones table and the activity's ringtoneList, adding inserts a row
 * and calls refreshIds; either way the in-memory flag is set and the row rebound. Any other mode
 * opens ActivitySaveRingtone for the tapped item, sometimes behind an interstitial ad chosen by a
 * shared counter.
 */
package app.ringtone.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivityRingtonesList;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivitySaveRingtone;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.CommonUtils.ApplicationClass;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.admob.AdBannerHelper;
import database.RingtoneDatabase;
import model.Ringtone;

public final class RingtoneClickListener implements View.OnClickListener {

    /**
     * Mode: 0 = toggle favourite, other = open ringtone screen
     */
    public final int mode;
    public final RingtoneAdapter2 adapter;
    /**
     * Index into adapter.ringtones, which may be the filtered list rather than the full one.
     */
    public final int position;

    public RingtoneClickListener(RingtoneAdapter2 adapter, int itemPosition, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = itemPosition;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {

            case 0:
                // save favourite status
                String status = "yes";
                // Current "yes" becomes "no" with a delete; anything else becomes "yes" with an
                // insert.
                if (((Ringtone) adapter.ringtones.get(position)).isFavourite.equals("yes")) {
                    status = "no";
                    ActivityRingtonesList s = (ActivityRingtonesList) adapter.activity;
                    String fb_id = ((Ringtone) adapter.ringtones.get(position)).FB_ID;
                    int dbId = 0;
                    if (s.ringtoneList != null && s.ringtoneList.size() > 0) {
                        // Linear search of the activity's list by FB_ID; it stops at the first
                        // match.
                        for (int i = 0; i <= s.ringtoneList.size() - 1; i++) {
                            if (((Ringtone) s.ringtoneList.get(i)).FB_ID.equals(fb_id)) {
                                dbId = i;
                                break;
                            }
                        }
                    }

                    if (s.ringtoneList != null && s.ringtoneList.size() > 0) {
                        // The matched entry's DB_ID is the key for the delete, and the list entry
                        // is removed only when at least one row was deleted, keeping list and
                        // table in step.
                        int id = ((Ringtone) s.ringtoneList.get(dbId)).DB_ID;
                        if (RingtoneDatabase.database.delete("AzanRingtones", "`id`=?", new String[]{String.valueOf(id)}) != 0) {
                            s.ringtoneList.remove(dbId);
                        }
                    }

                } else {
                    ActivityRingtonesList s = (ActivityRingtonesList) adapter.activity;
                    Ringtone ringtone = (Ringtone) adapter.ringtones.get(position);
                    ContentValues values = new ContentValues();
                    // Column names are back-quoted, and the favourite column is stored as "yes".
                    values.put("`firebase_id`", ringtone.FB_ID);
                    values.put("`link`", ringtone.link);
                    values.put("`name`", ringtone.name);
                    values.put("`category`", ringtone.category);
                    values.put("`favourite`", "yes");
                    RingtoneDatabase.database.insert("AzanRingtones", null, values);
                    s.refreshIds();
                }

                ((Ringtone) adapter.ringtones.get(position)).isFavourite = status;
                adapter.notifyItemChanged(position);
                break;
            default:

                // open ringtone activity
                if (ApplicationClass.interstitialCount % AdBannerHelper.interstitialInterval == 0) {
                    InterstitialAd interstitialAd = ApplicationClass.getInterstitial();
                    if (interstitialAd != null) {
                        // This branch starts no activity itself; AdDismissCallback receives this
                        // listener with code 4.
                        interstitialAd.show((Activity) adapter.context);
                        interstitialAd.setFullScreenContentCallback(new AdDismissCallback(this, 4));
                    } else {
                        // No ad loaded, so the detail screen opens directly.
                        Intent detailActivity = new Intent((Context) adapter.context, ActivitySaveRingtone.class);
                        detailActivity.putExtra("clickedPosition", position);
                        detailActivity.putExtra("name", ((Ringtone) adapter.ringtones.get(position)).name);
                        detailActivity.putExtra("isSaved", false);
                        // The receiver gets the whole current list, with clickedPosition indexing
                        // into it.
                        detailActivity.putParcelableArrayListExtra("ringtoneList", adapter.ringtones);
                        ((Context) adapter.context).startActivity(detailActivity);

                    }
                } else {
                    Intent detailActivity = new Intent((Context) adapter.context, ActivitySaveRingtone.class);
                    detailActivity.putExtra("clickedPosition", position);
                    detailActivity.putExtra("name", ((Ringtone) adapter.ringtones.get(position)).name);
                    detailActivity.putExtra("isSaved", false);
                    detailActivity.putParcelableArrayListExtra("ringtoneList", adapter.ringtones);
                    ((Context) adapter.context).startActivity(detailActivity);
                    // Off-cycle taps open directly, then start loading the next interstitial.
                    ApplicationClass.loadAdxInterstitial((Context) adapter.context);
                }

                ApplicationClass.interstitialCount++;

                break;
        }


    }
}
