/*
 * Handles a click on a list row according to the action code: 0 opens a category's ringtone list,
 * 1 opens the cutter for picked music, and any other code feeds the position into a date picker's
 * month selection. The two ad-gated actions follow one pattern. When the shared click counter is a
 * multiple of the interval, a loaded interstitial is shown and AdDismissCallback finishes the
 * action later. Otherwise, or when no ad is ready, the action runs at once.
 */
package app.ringtone.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivityRingtonesList;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.CommonUtils.ApplicationClass;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.customRingtone.ActivitySelectMusic;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.admob.AdBannerHelper;

import model.Ringtone;

public final class CategoryClickListener implements View.OnClickListener {

    /**
     * Declared as RecyclerView.Adapter because the concrete type depends on action:
     * CategoryAdapter for 0, RingtoneAdapter2 for 1, and the picker fragment for the default.
     */
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final int action;

    public CategoryClickListener(RecyclerView.Adapter adapter, int position, int action) {
        this.adapter = adapter;
        this.position = position;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {

            case 0: // Open the ringtone list of a category
                // Example with an interval of 3: counts 0, 3 and 6 try to show an ad, while counts
                // 1, 2, 4 and 5 navigate at once and request the next interstitial; the count
                // advances after either branch.
                if (ApplicationClass.interstitialCount % AdBannerHelper.interstitialInterval == 0) {

                    InterstitialAd interstitialAd = ApplicationClass.getInterstitial();
                    if (interstitialAd != null) {
                        interstitialAd.show((Activity)
                                ((CategoryAdapter) adapter).context);
                        // Type 0 makes AdDismissCallback open the same category list once the ad
                        // closes or fails.
                        interstitialAd.setFullScreenContentCallback(
                                new AdDismissCallback(CategoryClickListener.this, 0));
                    } else {
                        // When an ad is due but none is loaded, navigation happens directly and no
                        // new interstitial is requested here.
                        final CategoryAdapter catAdapter = (CategoryAdapter) adapter;
                        Intent goToRingtoneList = new Intent(catAdapter.context, ActivityRingtonesList.class);
                        goToRingtoneList.putExtra(
                                "OpenCategory",
                                ((Ringtone) catAdapter.categories.get(position)).category);
                        catAdapter.context.startActivity(goToRingtoneList);
                    }
                } else {
                    final CategoryAdapter catAdapter = (CategoryAdapter) adapter;
                    Intent goToRingtoneList = new Intent(catAdapter.context, ActivityRingtonesList.class);
                    goToRingtoneList.putExtra(
                            "OpenCategory",
                            ((Ringtone) catAdapter.categories.get(position)).category);
                    catAdapter.context.startActivity(goToRingtoneList);
                    // Preloads an interstitial on a click that was not due, so one may be ready
                    // for the next due click.
                    ApplicationClass.loadAdxInterstitial(catAdapter.context);
                }
                ApplicationClass.interstitialCount++;
                break;

            case 1: // Open the cutter for the picked music
                if (ApplicationClass.interstitialCount % AdBannerHelper.interstitialInterval == 0) {

                    InterstitialAd interstitialAd = ApplicationClass.getInterstitial();
                    if (interstitialAd != null) {
                        interstitialAd.show(
                                ((ActivitySelectMusic) ((RingtoneAdapter2) adapter).activity).activity);
                        // Type 10 has no case of its own in AdDismissCallback and reaches its
                        // default branch, which opens the cutter.
                        interstitialAd.setFullScreenContentCallback(
                                new AdDismissCallback(CategoryClickListener.this, 10));
                    } else {
                        RingtoneAdapter2.openCutter(
                                (RingtoneAdapter2) adapter, position);
                    }

                } else {
                    RingtoneAdapter2.openCutter(
                            (RingtoneAdapter2) adapter, position);
                    ApplicationClass.loadAdxInterstitial(
                            ((ActivitySelectMusic) ((RingtoneAdapter2) adapter).activity).activity);
                }
                ApplicationClass.interstitialCount++;
                break;

            default: // Year picked in the date picker; clamp the month to the calendar bounds
                final com.google.android.material.datepicker.y_2 pickerFragment =
                        (com.google.android.material.datepicker.y_2) adapter;
                com.google.android.material.datepicker.p_2 month =
                        com.google.android.material.datepicker.p_2.b(
                                position,
                                pickerFragment.i.W.b);
                com.google.android.material.datepicker.m_2 pickerManager = pickerFragment.i;
                com.google.android.material.datepicker.c_2 pickerConstraints = pickerManager.V;
                // The lower limit is checked before the upper one, and a month equal to either
                // bound is kept as built.
                if (month.a.compareTo(pickerConstraints.a.a) < 0) {
                    month = pickerConstraints.a;
                } else if (month.a.compareTo(pickerConstraints.b.a) > 0) {
                    month = pickerConstraints.b;
                }
                pickerManager.M(month);
                pickerManager.N(1);
                break;
        }
    }
}
