/*
 * Robolectric tests that drive the ringtone list, favourites and categories screens against the
 * sample data Host.start points the app at, with favourites kept in the AzanRingtones table
 * through RingtoneDatabase. setUp resets host and ad state before each test and opens the
 * database. The helpers seed favourite rows straight into that table, pump the main looper until a
 * condition holds, force a layout so a row's holder exists, find a row by name and press a
 * toolbar's up button. Each test opens a screen, idles the main looper so the loading posted to it
 * finishes, then checks rows, clicks and the intents started.
 */
package com.garrenor.call.ringtones.songs.music.ringtonedownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SearchView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.CommonUtils.ApplicationClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.ads.admob.AdBannerHelper;
import app.ringtone.ui.CategoryViewHolder;
import app.ringtone.ui.RingtoneViewHolder;
import app.ringtone.ui.RingtoneViewHolder2;
import database.RingtoneDatabase;
import host.Host;
import model.Ringtone;

/** The ringtone list, the categories and the favourites, over the sample tree in stubs/data. */
@RunWith(RobolectricTestRunner.class)
public class RingtoneListsTest {
    /**
     * Cloud keys of three sample ringtones; store writes them as firebase_id, and the list marks a
     * cloud row as favourite when its FB_ID matches a stored one.
     */
    static final String OLD_BELL = "-NqA7kP2mXc4VbT1aLd0", BIRD = "-NqA7kQ9rYd2WcU3bMe2", RAIN = "-NqA7kQ9rYd2WcU3bMe3";

    @Before
    public void setUp() {
        // Must run before any activity starts; it also sets the interstitial count and slots back
        // to empty and restores AdBannerHelper's statics, so the lines below override those
        // defaults for every test.
        Host.start();
        AdBannerHelper.showOnlyInline = AdBannerHelper.showNative = false;
        // The cadence the row-click tests rely on: a count of 1 is off it, and after Host.start's
        // reset the favourites test's first row click is on it.
        AdBannerHelper.interstitialInterval = 3;
        // Opens the table that store, getAll and the screens use through the static
        // RingtoneDatabase.database, so it must come before any store call.
        new RingtoneDatabase(RuntimeEnvironment.getApplication()).open();
    }

    /**
     * Seeds a favourite without the UI, so a screen opened afterwards already sees it as stored.
     */
    static void store(String key, String name) {
        ContentValues values = new ContentValues();
        values.put("firebase_id", key);
        values.put("name", name);
        values.put("favourite", "yes");
        RingtoneDatabase.database.insert("AzanRingtones", null, values);
    }

    /**
     * Polls at most 500 times with 10 ms sleeps (about 5 s), idling the main looper each time so
     * results posted from background threads are delivered; the final assert fails the test if the
     * condition never held.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The measure and layout at a fixed 480x800 make the scrolled-to position get bound to a
     * holder; without that pass findViewHolderForAdapterPosition can return null.
     */
    static RecyclerView.ViewHolder row(RecyclerView recycler, int position) {
        recycler.scrollToPosition(position);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 800);
        return recycler.findViewHolderForAdapterPosition(position);
    }

    /**
     * Works on the raw list the adapter holds; every element, ad rows included, is a Ringtone, and
     * -1 means no row has that name.
     */
    static int indexOf(ArrayList rows, String name) {
        for (int i = 0; i < rows.size(); i++) {
            if (name.equals(((Ringtone) rows.get(i)).name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Clicks every ImageButton among the toolbar's children; the up button is one of them, so this
     * stands in for pressing back.
     */
    static void back(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    /**
     * "RingtonesList" opens the whole cloud list, a category name only that category's rows; the
     * 300 ms idle lets the load posted during setup finish before the caller looks at the rows.
     */
    static ActivityRingtonesList openList(String category) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityRingtonesList.class)
                .putExtra("OpenCategory", category);
        ActivityRingtonesList list = Robolectric.buildActivity(ActivityRingtonesList.class, intent).setup().get();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        return list;
    }

    @Test
    public void listShowsCloudRowsMarksStoredFavouritesAndPlacesAdRows() {
        // Two of the six cloud rows are stored before the screen opens, so both must come up as
        // favourites.
        store(OLD_BELL, "Old Bell");
        store(RAIN, "Rain Drops");
        AdBannerHelper.showOnlyInline = true;
        // An ad row after every second ringtone: six ringtones plus two ads give eight rows, with
        // no ad after the last pair.
        AdBannerHelper.inlineAdInterval = 2;
        ActivityRingtonesList list = openList("RingtonesList");

        assertEquals(View.GONE, list.progressBar.getVisibility());
        assertEquals("Select ringtone", ((Toolbar) list.findViewById(R.id.toolbar_ringtone_list)).getTitle().toString());
        ArrayList rows = list.dataHolder.ringtones;
        // r0 r1 ad r2 r3 ad r4 r5
        assertEquals(8, rows.size());
        for (int i = 0; i < rows.size(); i++) {
            Ringtone r = (Ringtone) rows.get(i);
            // Ad rows are the Ringtone entries named "applovin" and use view type 1; ringtone rows
            // use type 2.
            boolean ad = i == 2 || i == 5;
            assertEquals(ad, "applovin".equals(r.name));
            assertEquals(ad ? 1 : 2, list.dataHolder.getItemViewType(i));
            if (!ad) {
                assertEquals(r.FB_ID.equals(OLD_BELL) || r.FB_ID.equals(RAIN) ? "yes" : "no", r.isFavourite);
            }
        }
        RingtoneViewHolder2 rain = (RingtoneViewHolder2) row(list.ringtoneRecycler, indexOf(rows, "Rain Drops"));
        assertEquals("Rain Drops", rain.nameText.getText().toString());
        // A stored favourite is bound with the filled heart drawable.
        assertEquals(R.drawable.vec_favourite, shadowOf(rain.favouriteButton.getDrawable()).getCreatedFromResId());

        // The heart of the second stored favourite removes that row alone from the table.
        rain.favouriteButton.performClick();
        // getAll reads the table back, so only the Old Bell row may remain.
        ArrayList stored = RingtoneDatabase.getAll();
        assertEquals(1, stored.size());
        assertEquals(OLD_BELL, ((Ringtone) stored.get(0)).FB_ID);
        assertEquals("no", ((Ringtone) rows.get(indexOf(rows, "Rain Drops"))).isFavourite);

        // Without the ad flags the rows come as they are.
        AdBannerHelper.showOnlyInline = false;
        // A second list screen, opened with the flag off, gets the six cloud rows with no ad rows
        // among them; list is still the first screen.
        assertEquals(6, openList("RingtonesList").dataHolder.ringtones.size());

        back((Toolbar) list.findViewById(R.id.toolbar_ringtone_list));
        assertTrue(list.isFinishing());
    }

    @Test
    public void searchNarrowsOpensTheShownListAndEmptyQueryRestores() throws InterruptedException {
        ActivityRingtonesList list = openList("RingtonesList");
        ArrayList rows = list.dataHolder.ringtones;
        Toolbar toolbar = list.findViewById(R.id.toolbar_ringtone_list);
        // The search box is the action view of the toolbar's search item.
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.btn_search).getActionView();

        // Leading and trailing spaces and mixed case still match "Rain Drops", so the filter trims
        // the query and ignores case.
        search.setQuery("  rAIn ", false);
        // rows is the same list object the adapter filters in place, so polling it sees the
        // narrowing that completes off the test thread.
        waitFor(() -> rows.size() == 1);
        assertEquals("Rain Drops", ((Ringtone) rows.get(0)).name);

        // A row opens the ringtone screen with the shown list (no ad on a count off the cadence).
        ApplicationClass.interstitialCount = 1;
        ((RingtoneViewHolder2) row(list.ringtoneRecycler, 0)).layout.performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(ActivitySaveRingtone.class.getName(), started.getComponent().getClassName());
        // The position is within the filtered list, not the six-row one, and the list passed holds
        // only the shown row.
        assertEquals(0, started.getIntExtra("clickedPosition", -1));
        ArrayList<Ringtone> passed = started.getParcelableArrayListExtra("ringtoneList");
        assertEquals(1, passed.size());
        assertEquals(RAIN, passed.get(0).FB_ID);
        // The click raised the count from 1 to 2 without showing an ad.
        assertEquals(2, ApplicationClass.interstitialCount);

        // An empty query brings back all six rows; a query matching nothing leaves the list empty.
        search.setQuery("", false);
        waitFor(() -> rows.size() == 6);
        search.setQuery("zzz", false);
        waitFor(rows::isEmpty);
    }

    @Test
    public void favouriteFromListShowsInFavouritesAndRemovingItEmptiesOnResume() throws InterruptedException {
        ActivityRingtonesList list = openList("RingtonesList");
        int bird = indexOf(list.dataHolder.ringtones, "Bird Song");
        ((RingtoneViewHolder2) row(list.ringtoneRecycler, bird)).favouriteButton.performClick();
        assertTrue(list.ringtoneIds.contains(BIRD));

        ActivityController<ActivityFavourite> controller = Robolectric.buildActivity(ActivityFavourite.class).setup();
        ActivityFavourite favourite = controller.get();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // The favourites screen reads the table, which now holds only the row just stored.
        assertEquals(1, favourite.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, favourite.emptyText.getVisibility());
        RingtoneViewHolder holder = (RingtoneViewHolder) row(favourite.recyclerView, 0);
        assertEquals("Bird Song", holder.nameText.getText().toString());

        // On the cadence with an ad loaded, the screen opens once the ad is dismissed.
        ApplicationClass.loadAdxInterstitial(favourite);
        ShadowLooper.idleMainLooper();
        assertNotNull(ApplicationClass.adxInterstitial);
        holder.layout.performClick();
        // No screen starts while the ad is up; it starts only once the looper runs again, and by
        // then the ad slot is cleared.
        assertNull(shadowOf(favourite).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(favourite).getNextStartedActivity();
        assertEquals(ActivitySaveRingtone.class.getName(), started.getComponent().getClassName());
        assertEquals("Bird Song", started.getStringExtra("name"));
        assertNull(ApplicationClass.adxInterstitial);

        // Removing here deletes the table row at once, but the row stays listed with an empty
        // heart until the screen reloads.
        holder.favouriteButton.performClick();
        assertTrue(RingtoneDatabase.getAll().isEmpty());
        assertEquals(R.drawable.vec_favourite_empty,
                shadowOf(((RingtoneViewHolder) row(favourite.recyclerView, 0)).favouriteButton.getDrawable()).getCreatedFromResId());
        // Pausing and resuming reloads from the now empty table, which shows the empty text and
        // the no-internet view.
        controller.pause().resume();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(0, favourite.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, favourite.emptyText.getVisibility());
        assertEquals(View.VISIBLE, favourite.noInternetView.getVisibility());

        back((Toolbar) favourite.findViewById(R.id.toolbar_ringtones));
        assertTrue(favourite.isFinishing());
    }

    @Test
    public void categoryTapOpensTheListOfItsOwnRingtones() throws InterruptedException {
        ActivityCategories categories = Robolectric.buildActivity(ActivityCategories.class).setup().get();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        RecyclerView grid = categories.recyclerView;
        // Two columns for the three sample categories.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, categories.progressBar.getVisibility());
        CategoryViewHolder nature = (CategoryViewHolder) row(grid, 1);
        assertEquals("Nature", nature.categoryName.getText().toString());
        // Glide loads the image from its link; the row's progress hides when it ends.
        waitFor(() -> nature.categoryImage.getDrawable() instanceof BitmapDrawable);
        assertEquals(View.GONE, nature.loadingProgress.getVisibility());

        // Tapping the image starts the list screen with the category's name as the OpenCategory
        // extra.
        nature.categoryImage.performClick();
        Intent started = shadowOf(categories).getNextStartedActivity();
        assertEquals("Nature", started.getStringExtra("OpenCategory"));
        // Built from the very intent the categories screen started, so the list gets the extras it
        // was given.
        ActivityRingtonesList list = Robolectric.buildActivity(ActivityRingtonesList.class, started).setup().get();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals("Nature", ((Toolbar) list.findViewById(R.id.toolbar_ringtone_list)).getTitle().toString());
        // Only that category's ringtones, none of another.
        ArrayList rows = list.dataHolder.ringtones;
        assertEquals(2, rows.size());
        for (Object r : rows) {
            assertEquals("Nature", ((Ringtone) r).category);
        }
        // One count in all across the tap and the list opening, starting from the 0 Host.start
        // set.
        assertEquals(1, ApplicationClass.interstitialCount);

        back((Toolbar) categories.findViewById(R.id.toolbar_ringtones));
        assertTrue(categories.isFinishing());
    }

    @Test
    public void noNetworkShowsNoInternet() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screens treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivityRingtonesList list = openList("RingtonesList");
        assertEquals(View.VISIBLE, list.noInternetView.getVisibility());
        assertEquals(View.GONE, list.progressBar.getVisibility());
        // The list screen builds no adapter when offline, and the categories screen sets none on
        // its grid.
        assertNull(list.dataHolder);

        ActivityCategories categories = Robolectric.buildActivity(ActivityCategories.class).setup().get();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, categories.noInternetView.getVisibility());
        assertNull(categories.recyclerView.getAdapter());
    }
}
