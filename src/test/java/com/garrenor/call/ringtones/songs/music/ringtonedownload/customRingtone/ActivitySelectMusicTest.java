/*
 * Robolectric test of ActivitySelectMusic, whose rows come from the MediaStoreProvider Host.start
 * registers over stubs/data/music. The provider also returns the .wav file, so the screen itself
 * keeps only the three .mp3 rows, ordered by title; a search then narrows them, and both loading
 * and filtering finish off the main thread, hence the polling.
 */
package com.garrenor.call.ringtones.songs.music.ringtonedownload.customRingtone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivitySelectMusicTest {

    @Test
    public void listsMp3FilesByTitleAndSearchNarrowsThem() throws Exception {
        // The device's music: stubs/data/music holds three .mp3 files and one .wav.
        Host.start();
        ActivitySelectMusic activity = Robolectric.buildActivity(ActivitySelectMusic.class).setup().get();
        waitFor(() -> shownNames(activity).size() == 3);
        assertEquals(Arrays.asList("City Lights.mp3", "Evening Breeze.mp3", "Morning Bell.mp3"), shownNames(activity));

        Toolbar toolbar = activity.findViewById(R.id.toolbar_select_music);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.btn_search).getActionView();
        // The lower-case "bell" matches "Morning Bell.mp3", so the filter ignores case.
        search.setQuery("bell", false);
        waitFor(() -> shownNames(activity).size() == 1);
        assertEquals(Arrays.asList("Morning Bell.mp3"), shownNames(activity));
    }

    /** The names in the list's rows (loading and filtering finish on other threads). */
    private static List<String> shownNames(ActivitySelectMusic activity) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < activity.recyclerView.getChildCount(); i++) {
            names.add(((TextView) activity.recyclerView.getChildAt(i).findViewById(R.id.text_ringtone_name)).getText().toString());
        }
        return names;
    }

    /**
     * Polls for up to 10 s by the clock and, unlike the list test's helper, asserts nothing; the
     * caller's assertEquals reports a timeout.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
