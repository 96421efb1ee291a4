/*
 * Exercises ActivitySaveRingtone under Robolectric: a pager of ringtone pages that previews the
 * current page and downloads it into the public Music/Downloaded Ringtone folder. The screen then
 * shares, deletes or applies the downloaded copy. Each test builds the screen through open() and
 * drives the main looper by hand, so the 500 ms preview delay, media completion and ad callbacks
 * run at set points. setUp empties the folder because a file there named after a page marks that
 * page as downloaded, which assertDownloaded checks through the controls. Downloads run on another
 * thread, hence the real-time polling in waitFor.
 */
package com.garrenor.call.ringtones.songs.music.ringtonedownload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.CommonUtils.ApplicationClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.ads.admob.AdBannerHelper;
import app.ringtone.ui.RingtonePagerAdapter;
import host.Host;
import model.Ringtone;

@RunWith(RobolectricTestRunner.class)
public class ActivitySaveRingtoneTest {
    /**
     * A real sound file read relative to the working directory. tone() links every test ringtone
     * to it by file URI, so a download copies these bytes and the preview plays for about 1.5 s.
     */
    private static final File BELL = new File("stubs/data/tones/bell.mp3");
    private File folder;

    @Before
    public void setUp() throws Exception {
        Host.start();
        // Sets a fixed ad cadence for every test; the download test moves interstitialCount itself
        // to reach the ad.
        AdBannerHelper.interstitialInterval = 3;
        ApplicationClass.interstitialCount = 1;
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "Downloaded Ringtone");
        folder.mkdirs();
        // Files left from an earlier test would make pages look downloaded.
        for (File file : folder.listFiles()) {
            file.delete();
        }
    }

    @Test
    public void opensAtClickedPageAndPlaysItsPreview() {
        ActivitySaveRingtone activity = open(2, tone("Old Bell"), tone("Church Chime"), tone("Bird Song"));
        ViewPager pager = activity.findViewById(R.id.slider_ringtones);
        // Both the pager and the activity follow the clicked index from the Intent.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, activity.clickedPosition);
        View page = ((RingtonePagerAdapter) pager.getAdapter()).currentView;
        assertEquals("Bird Song", ((TextView) page.findViewById(R.id.ringtone_page_name)).getText().toString());
        // The slow scroller is in place, with the transformer that shrinks the side page.
        for (int i = 0; i < pager.getChildCount(); i++) {
            // With the default of one off-screen page, the children are the current page and its
            // neighbour; the neighbour sits a full page away and gets the minimum scale 0.6.
            View child = pager.getChildAt(i);
            assertEquals(child == page ? 1f : 0.6f, child.getScaleX(), 0.001f);
        }

        // The preview starts 500 ms after the page is selected.
        assertNull(activity.mediaPlayer);
        // Idling exactly the delay runs the posted start, after which mediaPlayer exists and
        // plays.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        MediaPlayer player = activity.mediaPlayer;
        assertTrue(player.isPlaying());
        // While playing, only the pause button shows, and the progress bar is hidden once playback
        // has begun.
        assertEquals(View.VISIBLE, activity.pauseButton.getVisibility());
        assertEquals(View.GONE, activity.playButton.getVisibility());
        assertEquals(View.GONE, activity.progressBar.getVisibility());

        // Pause and play act on the same player object rather than creating a new one.
        activity.pauseButton.performClick();
        assertFalse(player.isPlaying());
        assertEquals(View.VISIBLE, activity.playButton.getVisibility());
        activity.playButton.performClick();
        assertTrue(player.isPlaying());
        assertEquals(View.VISIBLE, activity.pauseButton.getVisibility());

        // The 1.5 s sound ends: play shows again.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Two seconds of looper time pass the end of the sound, and the completion handling brings
        // the play button back.
        assertFalse(player.isPlaying());
        assertEquals(View.VISIBLE, activity.playButton.getVisibility());
        assertEquals(View.GONE, activity.pauseButton.getVisibility());

        // Leaving the screen releases a player that is not playing.
        ActivityController<ActivitySaveRingtone> other = Robolectric.buildActivity(ActivitySaveRingtone.class, activity.getIntent()).setup();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        MediaPlayer paused = other.get().mediaPlayer;
        // The second screen, built from the same Intent, is taken through pause, stop and destroy;
        // END is the shadow player's state after release().
        other.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(paused).getState());

        // The navigation button is found by type among the toolbar's children, and clicking it
        // must finish the activity.
        Toolbar toolbar = activity.findViewById(R.id.toolbar_save);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstPagePreviewsAndSwipingFollowsThePage() throws Exception {
        // A copy saved under the second page's name beforehand makes only that page count as
        // downloaded.
        Files.copy(BELL.toPath(), new File(folder, "Church Chime.mp3").toPath());
        // The third entry, named ad with link applovin, is an ad page.
        ActivitySaveRingtone activity = open(0, tone("Old Bell"), tone("Church Chime"), new Ringtone(null, "applovin", "ad", null, "no"));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        MediaPlayer first = activity.mediaPlayer;
        assertTrue(first.isPlaying());
        assertDownloaded(activity, false);

        ViewPager pager = activity.findViewById(R.id.slider_ringtones);
        // Selecting a page updates clickedPosition and the downloaded state at once, while the new
        // preview waits for the delay.
        pager.setCurrentItem(1);
        assertEquals(1, activity.clickedPosition);
        assertDownloaded(activity, true);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // The old page's player is released, and a new one plays for the new page.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertNotSame(first, activity.mediaPlayer);
        assertTrue(activity.mediaPlayer.isPlaying());

        // An ad page hides the controls and pauses the preview.
        pager.setCurrentItem(2);
        // Here mediaPlayer is still the second page's player, now paused.
        assertEquals(2, activity.clickedPosition);
        assertEquals(View.GONE, activity.buttonLayout.getVisibility());
        assertEquals(View.GONE, activity.playButton.getVisibility());
        assertEquals(View.GONE, activity.pauseButton.getVisibility());
        assertFalse(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void downloadAfterTheAdThenAlreadyDownloadedShareAndDelete() throws Exception {
        ActivitySaveRingtone activity = open(0, tone("Old Bell"));
        // An interstitial is loaded first so the save click has one to show.
        ApplicationClass.loadAdxInterstitial(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ApplicationClass.adxInterstitial);
        // With count 3 the save click shows the loaded ad, as the later null adxInterstitial
        // confirms, and raises the count to 4.
        ApplicationClass.interstitialCount = 3;
        // Cleared so that the first FA log entry comes from this click.
        ShadowLog.clear();

        activity.findViewById(R.id.btnSave).performClick();
        assertEquals(4, ApplicationClass.interstitialCount);
        // The progress dialog stays hidden while the ad is up.
        assertFalse(activity.progressDialog.isShowing());
        assertTrue(ShadowLog.getLogsForTag("FA").get(0).msg.contains("select_content"));
        // The ad is dismissed, then the download runs in the background.
        waitFor(() -> activity.notificationLayout.getVisibility() == View.VISIBLE);
        File file = new File(folder, "Old Bell.mp3");
        assertArrayEquals(Files.readAllBytes(BELL.toPath()), Files.readAllBytes(file.toPath()));
        assertDownloaded(activity, true);
        assertFalse(activity.progressDialog.isShowing());
        // A completion toast appears, and the shown interstitial is no longer held.
        assertEquals(activity.getString(R.string.download_completed), ShadowToast.getTextOfLatestToast());
        assertNull(ApplicationClass.adxInterstitial);

        // A second save on a downloaded page only says that it already exists, and the ad count
        // does not move.
        activity.findViewById(R.id.btnSave).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.ringtone_is_already_downloaded),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(4, ApplicationClass.interstitialCount);

        // Sharing wraps an Intent in a chooser, and that Intent carries the file as a content URI
        // under the app's provider authority.
        activity.shareButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        assertEquals(activity.getPackageName() + ".provider", shared.getAuthority());

        // Deleting after confirmation removes the file and puts the download controls back.
        activity.deleteButton.performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists());
        assertEquals(View.VISIBLE, activity.downloadLayout.getVisibility());
        assertEquals(View.GONE, activity.notificationLayout.getVisibility());

        // With no file present, share starts nothing and asks the user to download first.
        activity.shareButton.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("First download Ringtone", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedDownloadIsNotShownAsDownloaded() throws Exception {
        // The link points to a file that does not exist, so the copy fails.
        ActivitySaveRingtone activity = open(0, new Ringtone("id-gone", "file:stubs/data/tones/gone.mp3", "Gone", "Classic", "no"));
        activity.findViewById(R.id.btnSave).performClick();
        waitFor(() -> !activity.progressDialog.isShowing());
        assertFalse(activity.progressDialog.isShowing());
        assertEquals(activity.getString(R.string.download_failed), ShadowToast.getTextOfLatestToast());
        assertDownloaded(activity, false);
        // A failed download leaves no file behind, and the page stays undownloaded.
        assertFalse(new File(folder, "Gone.mp3").exists());
    }

    @Test
    public void setAsRingtoneNeedsTheWriteSettingsGrant() throws Exception {
        // Applying a ringtone needs the downloaded file, so it is placed beforehand.
        Files.copy(BELL.toPath(), new File(folder, "Old Bell.mp3").toPath());
        ActivitySaveRingtone activity = open(0, tone("Old Bell"));

        // Without the grant, the button asks first and leaves the system ringtone unset, and the
        // positive button opens this app's write-settings page.
        grantWriteSettings(activity, false);
        activity.setCallButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.need_this_permission),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        assertNull(Settings.System.getString(activity.getContentResolver(), Settings.System.RINGTONE));

        // With the grant, the file goes in through the media provider and becomes the default
        // ringtone with the same bytes.
        grantWriteSettings(activity, true);
        activity.setCallButton.performClick();
        assertEquals(activity.getString(R.string.ringtone_applied), ShadowToast.getTextOfLatestToast());
        Uri uri = RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE);
        assertEquals("media", uri.getAuthority());
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(BELL.toPath()), in.readAllBytes());
        }
    }

    /**
     * position must be a valid index into tones. The Intent carries the list as parcelables plus
     * the clicked index, its name and isSaved false, and setup() takes the activity through
     * create, start and resume.
     */
    private static ActivitySaveRingtone open(int position, Ringtone... tones) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitySaveRingtone.class);
        intent.putExtra("clickedPosition", position);
        intent.putExtra("name", tones[position].name);
        intent.putExtra("isSaved", false);
        intent.putParcelableArrayListExtra("ringtoneList", new ArrayList<>(Arrays.asList(tones)));
        return Robolectric.buildActivity(ActivitySaveRingtone.class, intent).setup().get();
    }

    /** The write-settings grant, as Settings.System.canWrite reads it. */
    private static void grantWriteSettings(ActivitySaveRingtone activity, boolean granted) {
        // Sets the write-settings app-op for this app's uid, and the assertion confirms that
        // Settings.System.canWrite sees the change.
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), activity.getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
        assertEquals(granted, Settings.System.canWrite(activity));
    }

    private static Ringtone tone(String name) {
        // Every tone shares BELL's file URI and differs only in id and name.
        return new Ringtone("id-" + name, BELL.toURI().toString(), name, "Classic", "no");
    }

    private static void assertDownloaded(ActivitySaveRingtone activity, boolean downloaded) {
        assertEquals(downloaded ? View.VISIBLE : View.GONE, activity.notificationLayout.getVisibility());
        assertEquals(downloaded ? View.GONE : View.VISIBLE, activity.downloadLayout.getVisibility());
        // Undownloaded pages dim the four file actions to 0.6 alpha.
        float alpha = downloaded ? 1f : 0.6f;
        for (View button : new View[]{activity.setCallButton, activity.shareButton, activity.setNotificationButton, activity.deleteButton}) {
            assertEquals(alpha, button.getAlpha(), 0.001f);
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 500 rounds of 10 ms, about 5 s of real time, idling the main looper each
        // round so results posted from the download thread get handled. On timeout it returns
        // quietly and the caller's assertions fail.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
