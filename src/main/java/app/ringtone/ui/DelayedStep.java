/*
 * Runs one deferred screen step, chosen by kind, and casts target to the screen class that step
 * needs, so a kind paired with the wrong target fails with ClassCastException when run. The two
 * network-bound steps check connectivity once and, when offline, fall back to the no-internet
 * view. When online, they register value listeners that keep firing after the step returns. The
 * preview step owns the activity's MediaPlayer and replaces it on each run.
 */
package app.ringtone.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivityCategories;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivityFavourite;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivityLauncher;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivityRingtonesList;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivitySaveRingtone;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.R;

import app.version.ObjectWrapper;
import database.RingtoneDatabase;
import database.Snapshot;
import iteration.ChildIterable;
import mapping.ClassMapper;
import model.Ringtone;

import java.io.IOException;

/**
 * The delayed steps of the screens. kind selects the step and the type of target: 13 fills the
 * categories grid, 14 the favourites list, 15 readies the splash, 16 loads the ringtone list, and
 * 17 (the RingtoneTabListener) starts the preview of the page shown.
 */
public final class DelayedStep implements Runnable {
    /**
     * The cast in run() depends on kind; any kind outside 13 to 16 expects a RingtoneTabListener.
     */
    public final Object target;
    public final int kind;

    public DelayedStep(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 13: {
                final ActivityCategories activity = (ActivityCategories) target;
                // When offline, no listener is registered, so the grid stays empty until this step
                // runs again.
                if (!isOnline(activity)) {
                    activity.progressBar.setVisibility(View.GONE);
                    activity.noInternetView.setVisibility(View.VISIBLE);
                    return;
                }
                // Each snapshot replaces the grid's contents.
                activity.categoryRef.addValueEventListener(snapshot -> {
                    activity.pendingList.clear();
                    for (Snapshot child : (Iterable<Snapshot>) new ChildIterable(snapshot, snapshot.indexed.iterator())) {
                        Ringtone category = (Ringtone) ClassMapper.convert(child.indexed.node.getValue(), Ringtone.class);
                        // Children that ClassMapper cannot turn into a Ringtone come back null and
                        // are skipped.
                        if (category != null) {
                            // FB_ID is set from the child's database key, so each category keeps
                            // the key of the node it came from.
                            category.FB_ID = child.reference.getKey();
                            activity.pendingList.add(category);
                        }
                    }
                    activity.recyclerView.setAdapter(new CategoryAdapter(activity, activity.pendingList));
                    activity.progressBar.setVisibility(View.GONE);
                });
                break;
            }
            case 14: {
                ActivityFavourite activity = (ActivityFavourite) target;
                // Favourites are read from the local RingtoneDatabase, so this step has no
                // connectivity check.
                activity.favourites = RingtoneDatabase.getAllRingtones();
                activity.progressBar.setVisibility(View.GONE);
                // An empty list shows both emptyText and noInternetView, and a non-empty list
                // hides both.
                boolean empty = activity.favourites.isEmpty();
                activity.emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
                activity.noInternetView.setVisibility(empty ? View.VISIBLE : View.GONE);
                activity.recyclerView.setAdapter(new RingtoneAdapter(activity, activity, activity.favourites, 1));
                break;
            }
            case 15:
                ((ActivityLauncher) target).findViewById(R.id.btn_continue).setVisibility(View.VISIBLE);
                break;
            case 16: {
                ActivityRingtonesList activity = (ActivityRingtonesList) target;
                if (!isOnline(activity)) {
                    activity.progressBar.setVisibility(View.GONE);
                    activity.noInternetView.setVisibility(View.VISIBLE);
                    return;
                }
                // ObjectWrapper with kind 16 receives every later snapshot of ringtoneConfig.
                activity.ringtoneConfig.addValueEventListener(new ObjectWrapper(activity, 16));
                break;
            }
            default: {
                ActivitySaveRingtone activity = ((RingtoneTabListener) target).activity;
                // Only one preview plays: the previous player is released first.
                if (activity.mediaPlayer != null) {
                    activity.mediaPlayer.release();
                    activity.mediaPlayer = null;
                }
                MediaPlayer player = new MediaPlayer();
                try {
                    // The data source is the link of the ringtone at clickedPosition. prepareAsync
                    // returns at once, and RingtonePreparedListener runs when the player is ready.
                    player.setDataSource(((Ringtone) activity.ringtoneList.get(activity.clickedPosition)).link);
                    player.setOnPreparedListener(new RingtonePreparedListener(activity));
                    player.setOnCompletionListener(new RingtoneCompletionListener(activity));
                    player.prepareAsync();
                    // The player is stored only after setup succeeds; on failure it is released
                    // and mediaPlayer stays null, because the old player was already released
                    // above.
                    activity.mediaPlayer = player;
                } catch (IOException | RuntimeException e) {
                    Log.e("RingtonePreview", "Cannot play " + e.getMessage());
                    player.release();
                }
                break;
            }
        }
    }

    /**
     * getActiveNetworkInfo returns null when there is no network; in that case, or when the
     * network is not connected, the result is false.
     */
    private static boolean isOnline(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
