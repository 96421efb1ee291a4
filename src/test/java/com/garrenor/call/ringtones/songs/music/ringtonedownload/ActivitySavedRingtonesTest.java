/*
 * Tests ActivitySavedRingtones under Robolectric, the list of files from the public
 * Music/Downloaded Ringtone folder and RingtoneFolders.downloadFolder. Files are made on disk with
 * file(), and pausing then resuming the activity makes it reload the list. rows() turns the
 * adapter's items into names to compare. Tapping a row opens an options dialog whose buttons
 * delete, share or apply the file; openOptions performs that tap and returns the dialog.
 */
package com.garrenor.call.ringtones.songs.music.ringtonedownload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.CommonUtils.ApplicationClass;

import app.ads.admob.AdBannerHelper;
import app.ringtone.ui.RingtoneAdapter;
import app.ringtone.ui2.RingtoneFolders;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivitySavedRingtonesTest {
    private File downloaded;

    @Before
    public void setUp() {
        Host.start();
        downloaded = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "Downloaded Ringtone");
        clear();
        ApplicationClass.interstitialCount = 1;
        // Inline and native ads start off, so rows are only files until a test turns inline ads
        // on.
        AdBannerHelper.showOnlyInline = AdBannerHelper.showNative = false;
        AdBannerHelper.interstitialInterval = 3;
    }

    @After
    public void tearDown() {
        clear();
    }

    /** Both folders start and end empty (the storage lasts the whole run). */
    private void clear() {
        for (File dir : new File[]{downloaded, RingtoneFolders.downloadFolder}) {
            File[] files = dir.listFiles();
            // listFiles returns null for a missing folder, which the loop checks for.
            for (int i = 0; files != null && i < files.length; i++) {
                files[i].delete();
            }
        }
    }

    @Test
    public void listsBothFoldersNewestFirstWithAdRows() throws Exception {
        ActivityController<ActivitySavedRingtones> controller = Robolectric.buildActivity(ActivitySavedRingtones.class).setup();
        ActivitySavedRingtones activity = controller.get();
        // With no files, the empty message shows and the adapter has no items.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_files).getVisibility());
        assertEquals(0, activity.recyclerView.getAdapter().getItemCount());

        // The cutter's folder is read even when the downloads folder does not exist.
        downloaded.delete();
        // The downloads folder was just deleted, which works because clear emptied it, so only the
        // cutter's folder holds a file.
        file(RingtoneFolders.downloadFolder, "cut.mp3");
        // Pausing and resuming makes the screen read both folders again.
        controller.pause().resume();
        assertEquals(Arrays.asList("cut.mp3"), rows(activity));
        // Listing does not recreate the missing folder.
        assertFalse(downloaded.exists());
        assertEquals(View.GONE, activity.findViewById(R.id.no_files).getVisibility());

        // An ad row goes before every inlineAdInterval-th file of a folder; the list shows
        // last-listed first.
        AdBannerHelper.showOnlyInline = true;
        AdBannerHelper.inlineAdInterval = 2;
        file(downloaded, "a.mp3");
        file(downloaded, "b.mp3");
        file(downloaded, "c.mp3");
        controller.pause().resume();
        // Names come from listFiles because its order depends on the file system. Counting from
        // the last-listed file, d[2] is first, d[1] is second and so gets the ad row before it,
        // and d[0] is third. The cutter's single file comes first with no ad.
        File[] d = downloaded.listFiles();
        assertEquals(Arrays.asList("cut.mp3", d[2].getName(), "ad", d[1].getName(), d[0].getName()), rows(activity));
    }

    @Test
    public void rowTapAfterAdOpensOptionsAndDeleteRemovesTheFile() throws Exception {
        File tone = file(downloaded, "tone.mp3");
        ActivitySavedRingtones activity = Robolectric.buildActivity(ActivitySavedRingtones.class).setup().get();
        // On the cadence's turn the interstitial shows first; the options open once it is dismissed.
        ApplicationClass.interstitialCount = 0;
        // The interstitial is loaded before the tap so the cadence's turn has an ad to show.
        ApplicationClass.loadAdxInterstitial(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ApplicationClass.adxInterstitial);
        Dialog options = openOptions(activity);
        // By the time the options show, the interstitial has been used and cleared.
        assertEquals(null, ApplicationClass.adxInterstitial);

        // Delete closes the options and asks for confirmation, and confirming removes the file and
        // empties the list.
        options.findViewById(R.id.btn_music_delete).performClick();
        assertFalse(options.isShowing());
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tone.exists());
        assertEquals(new ArrayList<>(), rows(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_files).getVisibility());
    }

    @Test
    public void setAsNotificationNeedsTheWriteSettingsGrant() throws Exception {
        File tone = file(downloaded, "bell.mp3");
        // Three known bytes let the copy made for the system setting be compared.
        Files.write(tone.toPath(), new byte[]{1, 2, 3});
        ActivitySavedRingtones activity = Robolectric.buildActivity(ActivitySavedRingtones.class).setup().get();

        canWrite(activity, true);
        openOptions(activity).findViewById(R.id.btn_set_notification).performClick();
        // The default notification sound now resolves to content with those same bytes.
        Uri uri = RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_NOTIFICATION);
        assertNotNull(uri);
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(new byte[]{1, 2, 3}, in.readAllBytes());
        }
        assertEquals("Notification sound applied", ShadowToast.getTextOfLatestToast());

        // Without the grant the permission dialog asks for it; Grant opens the system setting.
        canWrite(activity, false);
        openOptions(activity).findViewById(R.id.btn_set_notification).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Grant", ask.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // Close only dismisses the options.
        Dialog options = openOptions(activity);
        options.findViewById(R.id.btn_close).performClick();
        assertFalse(options.isShowing());
    }

    @Test
    public void playAndShareHandTheFileOnThroughTheFileProvider() throws Exception {
        file(downloaded, "song.mp3");
        ActivitySavedRingtones activity = Robolectric.buildActivity(ActivitySavedRingtones.class).setup().get();
        // No app handles the audio Intent yet, so play shows the error toast.
        View play = activity.recyclerView.getChildAt(0).findViewById(R.id.img_play_ringtone);
        play.performClick();
        assertEquals("error", ShadowToast.getTextOfLatestToast());

        // With an app that plays and shares audio, the file goes to it as a content uri.
        ComponentName player = new ComponentName("org.player", "org.player.Play");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(player);
        for (String action : new String[]{Intent.ACTION_VIEW, Intent.ACTION_SEND}) {
            IntentFilter filter = new IntentFilter(action);
            // The DEFAULT category is needed for startActivity to resolve an implicit Intent to
            // this activity.
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataType("audio/*");
            shadowOf(activity.getPackageManager()).addIntentFilterForActivity(player, filter);
        }
        play.performClick();
        Intent viewed = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewed.getAction());
        assertEquals("audio/*", viewed.getType());
        Uri uri = viewed.getData();
        // The file is handed over as a content URI from the app's provider, not as a file path.
        assertEquals(Host.PACKAGE + ".provider", uri.getAuthority());

        Dialog options = openOptions(activity);
        options.findViewById(R.id.btn_share_file).performClick();
        assertFalse(options.isShowing());
        Intent shared = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        // Share sends the same URI that play opened.
        assertEquals(uri, shared.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    private Dialog openOptions(ActivitySavedRingtones activity) {
        // Taps the first row and idles the looper so any interstitial and the dialog get handled.
        activity.recyclerView.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog options = ShadowDialog.getLatestDialog();
        assertTrue(options.isShowing());
        return options;
    }

    /**
     * Sets the write-settings app-op that Settings.System.canWrite reads for this app's uid.
     */
    private static void canWrite(ActivitySavedRingtones activity, boolean granted) {
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), activity.getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    private File file(File dir, String name) throws Exception {
        // Makes the folder if needed and then an empty file; an existing file is kept as it is.
        dir.mkdirs();
        File f = new File(dir, name);
        f.createNewFile();
        return f;
    }

    /** The list's rows: file names, "ad" for an ad row. */
    private static List<String> rows(ActivitySavedRingtones activity) {
        RingtoneAdapter adapter = (RingtoneAdapter) activity.recyclerView.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // View type 1 marks an ad row, and the other items are paths reduced to file names.
            rows.add(adapter.getItemViewType(i) == 1 ? "ad" : new File((String) adapter.items.get(i)).getName());
        }
        return rows;
    }
}
