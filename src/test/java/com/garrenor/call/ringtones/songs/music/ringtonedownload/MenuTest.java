/*
 * Covers the language chooser, the privacy policy screen and the main menu, including its drawer,
 * buttons and exit dialog. It also tests the menu's in-app update prompts and the write-settings
 * dialog that follows the audio permission result. Helpers build a menu and discard the permission
 * request it starts, click the toolbar's navigation button, and idle around a drawn frame so
 * drawer slides finish. tearDown restores the default locale and resets UpdateManager's test
 * availability to 1, the value for which the update test expects no store intent.
 */
package com.garrenor.call.ringtones.songs.music.ringtonedownload;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.RadioButton;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.admob.AdBannerHelper;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.CommonUtils.ApplicationClass;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.customRingtone.ActivitySelectMusic;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** Issue 4: language chooser, menu with drawer and exit dialog, privacy policy screen. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Captured when the test instance is built so tearDown can put it back after a test changes
     * the default locale.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() {
        host.Host.start();
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        update.UpdateManager.setAvailabilityForTest(1);
    }

    private static ActivityMenu menu() {
        ActivityMenu menu = Robolectric.buildActivity(ActivityMenu.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(menu).getNextStartedActivity() != null) ; // the permission request
        return menu;
    }

    /** Draws a frame so the drawer's slide runs. */
    private static void frame(Activity activity) {
        // Idling both before and after the draw lets tasks posted by the click and by the draw
        // pass run in turn.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View decor = activity.getWindow().getDecorView();
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static void clickNavigation(Toolbar toolbar) {
        // Clicks every ImageButton child, which includes the navigation button the toolbar
        // creates.
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick();
    }

    private static void openDrawer(ActivityMenu menu) {
        clickNavigation(menu.findViewById(R.id.toolbar_menu));
        frame(menu);
        assertTrue(menu.drawerLayout.isDrawerOpen(menu.findViewById(R.id.menu_navigation)));
    }

    private static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Gives the component class for explicit intents, the data URI for implicit ones such as
        // the store link, and null when nothing was started.
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    private static boolean checked(RecyclerView list, int row) {
        // The row must already be laid out, or findViewHolderForAdapterPosition returns null and
        // this throws.
        return ((RadioButton) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.language_selected)).isChecked();
    }

    @Test
    public void chosenLanguageIsSavedAndTheMenuOpensInIt() {
        ActivityChangeLanguage chooser = Robolectric.buildActivity(ActivityChangeLanguage.class).setup().get();
        RecyclerView list = chooser.findViewById(R.id.language_recycler);
        // Sixteen languages, with row 0 selected by default.
        assertEquals(16, list.getAdapter().getItemCount());
        assertTrue(checked(list, 0));
        // Clicking either the radio button or the whole row selects that row and clears the
        // previous one.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.language_selected).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(checked(list, 0));
        assertTrue(checked(list, 1));
        list.findViewHolderForAdapterPosition(3).itemView.performClick(); // Hindi
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(checked(list, 1));
        assertTrue(checked(list, 3));

        // With a splash ad loaded, the choice is applied once the ad is gone.
        InterstitialAd.load(chooser, "splash", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override public void onAdLoaded(InterstitialAd ad) { ApplicationClass.splashInterstitial = ad; }
        });
        shadowOf(Looper.getMainLooper()).idle();
        chooser.findViewById(R.id.btn_selectLanguage).performClick();
        // A loaded splash ad holds navigation back until it is dismissed on the next idle.
        assertNull(shadowOf(chooser).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(chooser).getNextStartedActivity();
        assertEquals(ActivityMenu.class.getName(), next.getComponent().getClassName());
        assertTrue(chooser.isFinishing());
        assertTrue(chooser.getSharedPreferences("CallLangPreference", 0).getBoolean("selectedLanguage", false));

        // Keeping the device in English means the Hindi configuration can only come from the saved
        // choice.
        RuntimeEnvironment.setQualifiers("en-rUS"); // the device stays in English
        ActivityMenu menu = Robolectric.buildActivity(ActivityMenu.class, next).setup().get();
        assertEquals("hi", menu.getResources().getConfiguration().getLocales().get(0).getLanguage());
        list = Robolectric.buildActivity(ActivityChangeLanguage.class).setup().get().findViewById(R.id.language_recycler);
        // A new chooser restores the saved selection at row 3.
        assertTrue(checked(list, 3));
        assertFalse(checked(list, 0));
    }

    @Test
    public void backClosesTheOpenDrawerElseOffersTheExitDialog() {
        ActivityMenu menu = menu();
        openDrawer(menu);
        // With the drawer open, back only closes it and no dialog is shown.
        menu.onBackPressed();
        frame(menu);
        assertFalse(menu.drawerLayout.isDrawerOpen(menu.findViewById(R.id.menu_navigation)));
        assertNull(ShadowDialog.getLatestDialog());

        String store = "https://play.google.com/store/apps/details?id=" + menu.getPackageName();
        // Each back press reopens the exit dialog. No and rate close it without finishing, while
        // yes finishes the menu. Rate is tried twice: first with nothing able to handle the store
        // link, when nothing starts, then with a handler registered, when the link opens.
        int[] buttons = {R.id.btn_no, R.id.btn_rate, R.id.btn_rate, R.id.btn_yes};
        for (int i = 0; i < buttons.length; i++) {
            if (i == 2) { // now something handles the store link
                ResolveInfo info = new ResolveInfo();
                info.activityInfo = new ActivityInfo();
                info.activityInfo.packageName = "store";
                info.activityInfo.name = "store.Details";
                shadowOf(menu.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(store)), info);
            }
            menu.onBackPressed();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(buttons[i]).performClick();
            assertFalse(dialog.isShowing());
            assertEquals(i == 3, menu.isFinishing());
            // Only the second rate press, once a handler exists, starts anything.
            assertEquals(i == 2 ? store : null, started(menu));
        }
    }

    @Test
    public void buttonsAndDrawerItemsOpenTheirScreens() {
        AdBannerHelper.interstitialInterval = 1; // every click tries an ad; none is loaded
        ActivityMenu menu = menu();
        int[] buttons = {R.id.btn_ringtones, R.id.btn_categories, R.id.btn_saved, R.id.btn_favourite};
        Class<?>[] screens = {ActivityRingtonesList.class, ActivityCategories.class, ActivitySavedRingtones.class, ActivitySelectMusic.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            // No ad is loaded, so each click navigates at once even with an interval of 1.
            assertEquals(screens[i].getName(), started(menu));
        }

        int[] items = {R.id.nav_favourite, R.id.nav_language, R.id.nav_privacy};
        screens = new Class<?>[]{ActivityFavourite.class, ActivityChangeLanguage.class, ActivityAppPrivacy.class};
        Intent opened = null;
        for (int i = 0; i < items.length; i++) {
            // Each drawer item closes the drawer before its screen starts, so the drawer is
            // reopened for every item.
            openDrawer(menu);
            menu.findViewById(items[i]).performClick();
            frame(menu);
            assertFalse(menu.drawerLayout.isDrawerOpen(menu.findViewById(R.id.menu_navigation)));
            opened = shadowOf(menu).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
        }

        // The last intent opened the privacy screen, and its toolbar navigation finishes it.
        ActivityAppPrivacy policy = Robolectric.buildActivity(ActivityAppPrivacy.class, opened).setup().get();
        clickNavigation(policy.findViewById(R.id.toolbar_privacy));
        assertTrue(policy.isFinishing());
    }

    @Test
    public void updateFlowStartsOnlyOnEachModesAvailability() {
        AdBannerHelper.showReviews = true; // the review request fails (no store)
        // availability 2 is acted on at create, 3 at resume; {availability, after setup, after a 2nd resume}
        int[][] expected = {{1, 0, 0}, {2, 1, 1}, {3, 1, 2}};
        for (int[] row : expected) {
            update.UpdateManager.setAvailabilityForTest(row[0]);
            ActivityController<ActivityMenu> controller = Robolectric.buildActivity(ActivityMenu.class).setup();
            // storeIntents drains every started intent, so the failed review request and the
            // permission request do not spill into the next count.
            assertEquals(row[1], storeIntents(controller.get()));
            controller.pause().resume();
            shadowOf(Looper.getMainLooper()).idle();
            // row[2] is the total over both steps, so a second resume adds 0 store intents for
            // availability 2 and 1 for availability 3.
            assertEquals(row[2], row[1] + storeIntents(controller.get()));
        }
    }

    private static int storeIntents(Activity activity) {
        int count = 0;
        // Only intents whose data URI uses the market scheme are counted.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; )
            if (i.getData() != null && "market".equals(i.getData().getScheme())) count++;
        return count;
    }

    @Test
    public void permissionResultOffersWriteSettingsWhileTheyCannotBeWritten() {
        ActivityMenu menu = Robolectric.buildActivity(ActivityMenu.class).setup().get();
        // The first started activity is the runtime permission request for audio.
        Intent request = shadowOf(menu).getNextStartedActivity();
        String[] asked = {Manifest.permission.READ_MEDIA_AUDIO};
        assertArrayEquals(asked, request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
        int[] granted = {PackageManager.PERMISSION_GRANTED};
        AppOpsManager ops = menu.getSystemService(AppOpsManager.class);
        // Setting the write-settings app op to MODE_ERRORED makes Settings.System.canWrite false,
        // which keeps the dialog coming on each result.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), menu.getPackageName(), AppOpsManager.MODE_ERRORED);
        assertFalse(Settings.System.canWrite(menu));
        // The result is delivered again for each button because the dialog closes every time;
        // negative starts nothing, while positive opens the system write-settings screen.
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            menu.onRequestPermissionsResult(1, asked, granted);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            Intent next = shadowOf(menu).getNextStartedActivity();
            assertEquals(button == DialogInterface.BUTTON_POSITIVE ? Settings.ACTION_MANAGE_WRITE_SETTINGS : null,
                    next == null ? null : next.getAction());
        }
        shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), menu.getPackageName(), AppOpsManager.MODE_ALLOWED);
        assertTrue(Settings.System.canWrite(menu));
        Dialog last = ShadowDialog.getLatestDialog();
        menu.onRequestPermissionsResult(1, asked, granted);
        // Once writing is allowed, a further permission result shows no new dialog, so the latest
        // dialog is the same one.
        assertSame(last, ShadowDialog.getLatestDialog());
    }
}
