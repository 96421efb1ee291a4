/*
 * Sets up the music picker: the toolbar, the RecyclerView that RingtoneLoaderTask fills in the
 * background, an optional banner, and a search field whose text goes to SearchQueryListener kind
 * 1. onCreate never sets musicList, ringtoneAdapter or selectedPath, so they stay null until other
 * code fills them.
 */
package com.garrenor.call.ringtones.songs.music.ringtonedownload.customRingtone;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.inputmethod.EditorInfo;
import android.widget.SearchView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.CommonUtils.LocaleHelper;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.R;

import java.util.ArrayList;

import app.ads.admob.AdBannerHelper;
import app.ringtone.ui.RingtoneAdapter2;
import app.ringtone.ui.SearchQueryListener;
import app.ringtone.ui2.RingtoneEntry;
import app.ringtone.ui2.RingtoneLoaderTask;
import base.BaseActivity;

/**
 * The device's .mp3 files (RingtoneLoaderTask fills the list), searchable; a row opens the cutter.
 */
public class ActivitySelectMusic extends BaseActivity {
    /**
     * activity and context both hold this same instance once onCreate runs, and are null before
     * it.
     */
    public ActivitySelectMusic activity;
    public Context context;
    public RecyclerView recyclerView;
    public ArrayList<RingtoneEntry> musicList;
    /** Path of the first file, or "record" when there is none. */
    public String selectedPath;
    public RingtoneAdapter2 ringtoneAdapter;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context here applies the saved language before any resource is read.
        super.attachBaseContext(LocaleHelper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_music);
        activity = this;
        context = this;

        Toolbar toolbar = findViewById(R.id.toolbar_select_music);
        toolbar.setTitle(getString(R.string.cutter_select_music));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        recyclerView = findViewById(R.id.recycler_music);
        // recyclerView is assigned before the task starts, so it is already set whenever the task
        // reads this activity.
        new RingtoneLoaderTask(this).execute();

        if (AdBannerHelper.showOnlyBanner && AdBannerHelper.showAdxBanner) {
            AdBannerHelper.loadBanner2(this, findViewById(R.id.bannerContainer));
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.btn_search).getActionView();
        // IME_ACTION_DONE gives the keyboard a done action in place of a search action.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new SearchQueryListener(this, 1));
        // Returning true makes the inflated menu show.
        return true;
    }
}
