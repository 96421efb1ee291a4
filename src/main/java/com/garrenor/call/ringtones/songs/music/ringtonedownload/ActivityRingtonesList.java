/*
 * Lists the ringtones of one category, named by the "OpenCategory" extra and defaulting to
 * "RingtonesList". onCreate sets the toolbar title from that category, takes a realtime database
 * reference under the same key, opens the local RingtoneDatabase and gathers the FB_ID of each
 * stored ringtone, then sets up the RecyclerView and posts delayedLoader 200 ms later. Search text
 * from the options menu goes to SearchQueryListener.
 */
package com.garrenor.call.ringtones.songs.music.ringtonedownload;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.inputmethod.EditorInfo;
import android.widget.ProgressBar;
import android.widget.SearchView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ringtone.ui.SearchQueryListener;
import app.ringtone.ui.RingtoneAdapter2;

import com.airbnb.lottie.LottieAnimationView;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.CommonUtils.LocaleHelper;

import base.ViewClickListener;
import base.BaseActivity;

import model.Ringtone;

import java.util.ArrayList;

import database.RingtoneDatabase;

import app.ads.admob.AdBannerHelper;
import app.ringtone.ui.DelayedStep;

import realtime.DatabaseNode;
import realtime.RealtimeDatabase;

public class ActivityRingtonesList extends BaseActivity {

    public ActivityRingtonesList activity;
    public LottieAnimationView noInternetView;
    public ProgressBar progressBar;
    public RecyclerView ringtoneRecycler;

    /**
     * Used both for the toolbar title and as the realtime database key.
     */
    public String openCategory = "RingtonesList";

    /**
     * ringtoneList holds the locally stored ringtones and ringtoneIds their FB_ID values in the
     * same order.
     */
    public ArrayList savedList, recentList, ringtoneList, ringtoneIds;

    public RingtoneDatabase ringtoneAdapter;

    public RingtoneAdapter2 dataHolder;

    public DatabaseNode ringtoneConfig;

    /**
     * Built with this activity at construction and posted once from onCreate.
     */
    public final DelayedStep delayedLoader = new DelayedStep(this, 16);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ringtones_list);

        activity = ActivityRingtonesList.this;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // With an extras bundle the passed category replaces the default.
            openCategory = bundle.getString("OpenCategory");
        }

        Toolbar toolbar = findViewById(R.id.toolbar_ringtone_list);
        // The default category shows a localized title; any other category shows its own name.
        if (openCategory.equalsIgnoreCase("RingtonesList")) {
            toolbar.setTitle(getResources().getString(R.string.select_ringtone));
        } else {
            toolbar.setTitle(openCategory);
        }
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ViewClickListener(this, 8));

        savedList = new ArrayList();
        recentList = new ArrayList();
        ringtoneList = new ArrayList();
        ringtoneIds = new ArrayList();

        // The reference path is the category string itself, e.g. "RingtonesList" for the default.
        ringtoneConfig = RealtimeDatabase.getInstance().getReference(openCategory);

        ringtoneAdapter = new RingtoneDatabase(activity);
        // Opened before refreshIds, which reads the stored ringtones.
        ringtoneAdapter.open();
        refreshIds();

        noInternetView = findViewById(R.id.no_internet);
        progressBar = findViewById(R.id.progress_circular);
        ringtoneRecycler = findViewById(R.id.recycler_ringtone_list);
        ringtoneRecycler.setLayoutManager(new LinearLayoutManager(this));
        ringtoneRecycler.setItemAnimator(new DefaultItemAnimator());

        // The load waits 200 ms after the views are set up; the Handler runs it on the thread that
        // creates it.
        new Handler().postDelayed(delayedLoader, 200);

        // The banner needs both flags set.
        if (AdBannerHelper.showOnlyBanner && AdBannerHelper.showAdxBanner) {
            AdBannerHelper.loadBanner2(activity, findViewById(R.id.bannerContainer));
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.btn_search).getActionView();
        // The keyboard shows a done action instead of a search action.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new SearchQueryListener(this, 0));
        return true;
    }

    /**
     * Replaces ringtoneList with whatever getAllRingtones returns and rebuilds ringtoneIds from
     * it, so index i in both lists refers to the same ringtone. Three stored ringtones give three
     * ids; a null or empty result leaves ringtoneIds empty. Nothing runs when the database was
     * never created.
     */
    public final void refreshIds() {
        if (ringtoneAdapter != null) {
            if (ringtoneList != null && ringtoneIds != null) {
                ringtoneList.clear();
                ringtoneIds.clear();
            }
            ringtoneList = RingtoneDatabase.getAllRingtones();
            if (ringtoneList != null && ringtoneList.size() > 0) {
                for (int i = 0; i <= ringtoneList.size() - 1; i++) {
                    ringtoneIds.add(((Ringtone) ringtoneList.get(i)).FB_ID);
                }
            }
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The locale from LocaleHelper is applied before resources load.
        super.attachBaseContext(LocaleHelper.wrap(newBase));
    }

}
