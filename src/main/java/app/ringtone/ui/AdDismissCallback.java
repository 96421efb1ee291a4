/*
 * Completes a user action that was held back while an interstitial ran. A click listener builds
 * this callback with itself as payload and a type code. When the ad closes or cannot be shown, the
 * matching switch branch casts payload back to that listener. It reads the adapter, activity, path
 * or position the listener carries and performs the deferred navigation, download, settings change
 * or editor step. Most branches end with ApplicationClass.resetInterstitials, while the
 * splash-flow types 1 and 3 clear splashInterstitial instead. A payload whose class does not match
 * the type throws ClassCastException at the cast.
 */
package app.ringtone.ui;

import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivityChangeLanguage;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivityLauncher;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivityRingtonesList;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivitySaveRingtone;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.CommonUtils.ApplicationClass;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.R;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.customRingtone.ActivityRingtoneMaker;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ringtone.ui2.RingtoneMakerRef;
import base.ViewClickListener;
import model.Ringtone;

import java.io.File;

/**
 * Runs the action that was waiting behind an interstitial, both when the ad is dismissed
 * and when it fails to show. {@code callbackType} selects the action and tells which
 * listener {@code payload} is.
 */
public final class AdDismissCallback extends FullScreenContentCallback {

    /**
     * Must be the listener class that the type expects: CategoryClickListener for 0 and the
     * default branch, ViewClickListener for 1 and 3, RingtoneItemClickListener for 2,
     * RingtoneClickListener for 4, SaveRingtoneClickListener for 5, ActionClickListener for 6,
     * RingtoneActionListener for 7 and 8, and RingtoneMakerRef for 9.
     */
    public final View.OnClickListener payload;
    /**
     * Values 0 to 9 pick a branch, and any other value falls to the default cutter branch; this is
     * how CategoryClickListener's type 10 is handled.
     */
    public final int callbackType;

    public AdDismissCallback(View.OnClickListener payload, int callbackType) {
        this.payload = payload;
        this.callbackType = callbackType;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Each branch calls the superclass handler first, then runs its action, then updates the
        // shared interstitial state in ApplicationClass.
        switch (callbackType) {
            case 0: {
                super.onAdDismissedFullScreenContent();
                // The listener keeps its adapter as a plain RecyclerView.Adapter, so it is cast to
                // CategoryAdapter here; position is the row index captured when the row was
                // clicked.
                final CategoryAdapter adapter = (CategoryAdapter) ((CategoryClickListener) payload).adapter;
                final int position = ((CategoryClickListener) payload).position;
                Intent goToRingtoneList = new Intent(adapter.context, ActivityRingtonesList.class);
                // This is the same intent CategoryClickListener builds when no ad is shown:
                // ActivityRingtonesList receives the clicked entry's category under OpenCategory.
                goToRingtoneList.putExtra(
                        "OpenCategory",
                        ((Ringtone) adapter.categories.get(position)).category);
                adapter.context.startActivity(goToRingtoneList);
                ApplicationClass.resetInterstitials();
                break;
            }

            case 1: {
                super.onAdDismissedFullScreenContent();
                // Splash-flow types clear the splash ad and advance interstitialCount rather than
                // calling resetInterstitials; after a failed show the counter is left as it was.
                ApplicationClass.splashInterstitial = null;
                ApplicationClass.interstitialCount++;
                Log.d("testing", " Adx splash Interstitial is null");
                // The activity carried by the ViewClickListener must be an ActivityChangeLanguage;
                // applyLanguage continues the flow that the ad interrupted.
                ActivityChangeLanguage ctx = (ActivityChangeLanguage) ((ViewClickListener) this.payload).activity;
                ctx.applyLanguage();
                break;
            }

            case 2: {
                super.onAdDismissedFullScreenContent();
                final RingtoneAdapter adapter = ((RingtoneItemClickListener) payload).adapter;
                final int position = ((RingtoneItemClickListener) payload).position;
                Intent intent = new Intent(adapter.context, ActivitySaveRingtone.class);
                // The save screen gets the tapped index, its name, isSaved false and the whole
                // adapter list, so it receives every entry and not only the clicked one.
                intent.putExtra("clickedPosition", position);
                intent.putExtra("name", ((Ringtone) adapter.items.get(position)).name);
                intent.putExtra("isSaved", false);
                intent.putParcelableArrayListExtra("ringtoneList", adapter.items);
                adapter.context.startActivity(intent);
                ApplicationClass.resetInterstitials();
                break;
            }

            case 3: {
                super.onAdDismissedFullScreenContent();
                ApplicationClass.splashInterstitial = null;
                ApplicationClass.interstitialCount++;
                Log.d("testing", " Adx splash Interstitial is null");
                // Launcher flow: the activity carried by the ViewClickListener is passed to
                // ActivityLauncher.openNextScreen to continue to the following screen.
                ActivityLauncher.openNextScreen((ActivityLauncher) ((ViewClickListener) this.payload).activity);
                break;
            }

            case 4: {
                super.onAdDismissedFullScreenContent();
                final RingtoneAdapter2 adapter = ((RingtoneClickListener) payload).adapter;
                final int position = ((RingtoneClickListener) payload).position;
                // RingtoneAdapter2 exposes its context in a field that needs a cast to Context,
                // unlike RingtoneAdapter in type 2; the extras built below match type 2's.
                final Context context = (Context) adapter.context;
                Intent intent = new Intent(context, ActivitySaveRingtone.class);
                intent.putExtra("clickedPosition", position);
                intent.putExtra("name", ((Ringtone) adapter.ringtones.get(position)).name);
                intent.putExtra("isSaved", false);
                intent.putParcelableArrayListExtra("ringtoneList", adapter.ringtones);
                context.startActivity(intent);
                ApplicationClass.resetInterstitials();
                break;
            }

            case 5: {
                super.onAdDismissedFullScreenContent();
                final ActivitySaveRingtone activity = ((SaveRingtoneClickListener) payload).activity;
                // This is the download deferred from SaveRingtoneClickListener's download action;
                // the activity performs it now that the ad is gone.
                activity.downloadRingtone();
                ApplicationClass.resetInterstitials();
                break;
            }

            case 6: {
                super.onAdDismissedFullScreenContent();
                final ActionClickListener actionClickListener = (ActionClickListener) payload;
                // The owner's items are read as strings at the clicked position, and that string
                // is passed with the owner's context to showRingtoneOptions.
                actionClickListener.owner.showRingtoneOptions(
                        actionClickListener.owner.context,
                        (String) actionClickListener.owner.items.get(actionClickListener.position));
                ApplicationClass.resetInterstitials();
                break;
            }

            case 7: {
                super.onAdDismissedFullScreenContent();
                // Set as ringtone
                final RingtoneActionListener action = (RingtoneActionListener) payload;
                // Types 7 and 8 differ only in the sound type passed (ringtone or notification)
                // and the toast text. Without the write-settings grant the permission dialog is
                // shown and nothing is applied.
                if (Settings.System.canWrite(action.context)) {
                    // The path from the listener is wrapped as a File; the toast appears only when
                    // setAsDefaultRingtone reports true, so a failed apply stays silent.
                    File file = new File(action.path);
                    if (RingtoneAdapter.setAsDefaultRingtone(action.adapter, action.context, file, RingtoneManager.TYPE_RINGTONE)) {
                        Toast.makeText(action.context,
                                action.context.getResources().getString(R.string.ringtone_applied),
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    RingtoneAdapter.showPermissionDialog(action.adapter);
                }
                // Runs whether the sound was applied, the apply failed, or the permission dialog
                // was shown.
                ApplicationClass.resetInterstitials();
                break;
            }

            case 8: {
                super.onAdDismissedFullScreenContent();
                // Set as notification sound
                final RingtoneActionListener action = (RingtoneActionListener) payload;
                if (Settings.System.canWrite(action.context)) {
                    File file = new File(action.path);
                    if (RingtoneAdapter.setAsDefaultRingtone(action.adapter, action.context, file, RingtoneManager.TYPE_NOTIFICATION)) {
                        Toast.makeText(action.context,
                                action.context.getResources().getString(R.string.notification_applied_successfully),
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    RingtoneAdapter.showPermissionDialog(action.adapter);
                }
                ApplicationClass.resetInterstitials();
                break;
            }

            case 9: {
                super.onAdDismissedFullScreenContent();
                // Ringtone maker flow: control returns to ActivityRingtoneMaker.continueAfterAd
                // with the activity held by the RingtoneMakerRef.
                ActivityRingtoneMaker.continueAfterAd(((RingtoneMakerRef) payload).activity);
                ApplicationClass.resetInterstitials();
                break;
            }

            default: {
                super.onAdDismissedFullScreenContent();
                // Cutter flow from CategoryClickListener action 1 (type 10): its adapter must be a
                // RingtoneAdapter2, and openCutter receives it with the clicked position.
                final RingtoneAdapter2 adapter = (RingtoneAdapter2) ((CategoryClickListener) payload).adapter;
                final int position = ((CategoryClickListener) payload).position;
                RingtoneAdapter2.openCutter(adapter, position);
                ApplicationClass.resetInterstitials();
                break;
            }
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Repeats each dismissal branch so the user's action still runs when the ad cannot be
        // shown; only types 1 and 3 differ, and they neither log nor advance interstitialCount.
        switch (callbackType) {
            case 0: {
                super.onAdFailedToShowFullScreenContent(adError);
                final CategoryAdapter adapter = (CategoryAdapter) ((CategoryClickListener) payload).adapter;
                final int position = ((CategoryClickListener) payload).position;
                Intent goToRingtoneList = new Intent(adapter.context, ActivityRingtonesList.class);
                goToRingtoneList.putExtra(
                        "OpenCategory",
                        ((Ringtone) adapter.categories.get(position)).category);
                adapter.context.startActivity(goToRingtoneList);
                ApplicationClass.resetInterstitials();
                break;
            }

            case 1: {
                super.onAdFailedToShowFullScreenContent(adError);
                // Only the splash ad reference is cleared; interstitialCount is not incremented
                // here, unlike the dismissal path.
                ApplicationClass.splashInterstitial = null;
                ActivityChangeLanguage ctx = (ActivityChangeLanguage) ((ViewClickListener) this.payload).activity;
                ctx.applyLanguage();
                break;
            }

            case 2: {
                super.onAdFailedToShowFullScreenContent(adError);
                final RingtoneAdapter adapter = ((RingtoneItemClickListener) payload).adapter;
                final int position = ((RingtoneItemClickListener) payload).position;
                Intent intent = new Intent(adapter.context, ActivitySaveRingtone.class);
                intent.putExtra("clickedPosition", position);
                intent.putExtra("name", ((Ringtone) adapter.items.get(position)).name);
                intent.putExtra("isSaved", false);
                intent.putParcelableArrayListExtra("ringtoneList", adapter.items);
                adapter.context.startActivity(intent);
                ApplicationClass.resetInterstitials();
                break;
            }

            case 3: {
                super.onAdFailedToShowFullScreenContent(adError);
                // Same as type 1: clear the splash ad, skip the counter, and continue through
                // ActivityLauncher.openNextScreen.
                ApplicationClass.splashInterstitial = null;
                ActivityLauncher.openNextScreen((ActivityLauncher) ((ViewClickListener) this.payload).activity);
                break;
            }

            case 4: {
                super.onAdFailedToShowFullScreenContent(adError);
                final RingtoneAdapter2 adapter = ((RingtoneClickListener) payload).adapter;
                final int position = ((RingtoneClickListener) payload).position;
                final Context context = (Context) adapter.context;
                Intent intent = new Intent(context, ActivitySaveRingtone.class);
                intent.putExtra("clickedPosition", position);
                intent.putExtra("name", ((Ringtone) adapter.ringtones.get(position)).name);
                intent.putExtra("isSaved", false);
                intent.putParcelableArrayListExtra("ringtoneList", adapter.ringtones);
                context.startActivity(intent);
                ApplicationClass.resetInterstitials();
                break;
            }

            case 5: {
                super.onAdFailedToShowFullScreenContent(adError);
                final ActivitySaveRingtone activity = ((SaveRingtoneClickListener) payload).activity;
                activity.downloadRingtone();
                ApplicationClass.resetInterstitials();
                break;
            }

            case 6: {
                super.onAdFailedToShowFullScreenContent(adError);
                final ActionClickListener actionClickListener = (ActionClickListener) payload;
                actionClickListener.owner.showRingtoneOptions(
                        actionClickListener.owner.context,
                        (String) actionClickListener.owner.items.get(actionClickListener.position));
                ApplicationClass.resetInterstitials();
                break;
            }

            case 7: {
                super.onAdFailedToShowFullScreenContent(adError);
                // Set as ringtone
                final RingtoneActionListener action = (RingtoneActionListener) payload;
                if (Settings.System.canWrite(action.context)) {
                    File file = new File(action.path);
                    if (RingtoneAdapter.setAsDefaultRingtone(action.adapter, action.context, file, RingtoneManager.TYPE_RINGTONE)) {
                        Toast.makeText(action.context,
                                action.context.getResources().getString(R.string.ringtone_applied),
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    RingtoneAdapter.showPermissionDialog(action.adapter);
                }
                ApplicationClass.resetInterstitials();
                break;
            }

            case 8: {
                super.onAdFailedToShowFullScreenContent(adError);
                // Set as notification sound
                final RingtoneActionListener action = (RingtoneActionListener) payload;
                if (Settings.System.canWrite(action.context)) {
                    File file = new File(action.path);
                    if (RingtoneAdapter.setAsDefaultRingtone(action.adapter, action.context, file, RingtoneManager.TYPE_NOTIFICATION)) {
                        Toast.makeText(action.context,
                                action.context.getResources().getString(R.string.notification_applied_successfully),
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    RingtoneAdapter.showPermissionDialog(action.adapter);
                }
                ApplicationClass.resetInterstitials();
                break;
            }

            case 9: {
                super.onAdFailedToShowFullScreenContent(adError);
                ActivityRingtoneMaker.continueAfterAd(((RingtoneMakerRef) payload).activity);
                ApplicationClass.resetInterstitials();
                break;
            }

            default: {
                super.onAdFailedToShowFullScreenContent(adError);
                final RingtoneAdapter2 adapter = (RingtoneAdapter2) ((CategoryClickListener) payload).adapter;
                final int position = ((CategoryClickListener) payload).position;
                RingtoneAdapter2.openCutter(adapter, position);
                ApplicationClass.resetInterstitials();
                break;
            }
        }
    }
}
