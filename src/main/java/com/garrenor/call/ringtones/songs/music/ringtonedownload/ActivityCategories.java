/*
 * Shows the stored ringtone categories in a two-column grid. onCreate opens the local
 * RingtoneDatabase, copies every stored Ringtone's FB_ID into categoryIds and keeps a reference to
 * the "RingtonesCategory" node of the realtime database. It then posts loadRunnable, built with
 * the code 13, to run 200 ms later, and may load a banner.
 */
package com.garrenor.call.ringtones.songs.music.ringtonedownload;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.CommonUtils.LocaleHelper;

import app.ads.admob.AdBannerHelper;
import app.ringtone.ui.DelayedStep;

import base.BaseActivity;
import base.ViewClickListener;

import java.util.ArrayList;

import database.RingtoneDatabase;

import model.Ringtone;

import realtime.DatabaseNode;
import realtime.RealtimeDatabase;

public class ActivityCategories extends BaseActivity {
    public ActivityCategories activity;
    public RingtoneDatabase categoryLoader;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    /**
     * Raw list of Ringtone objects read from RingtoneDatabase.getAll in onCreate.
     */
    public ArrayList categories;
    public ArrayList pendingList;
    public LottieAnimationView noInternetView;
    public DatabaseNode categoryRef;
    /**
     * Posted once from onCreate and not run directly, so it runs after the first layout work has a
     * chance to finish.
     */
    public final DelayedStep loadRunnable = new DelayedStep(this, 13);

    /**
     * FB_ID values in the same order as categories, so index i in one list matches index i in the
     * other.
     */
    public ArrayList categoryIds;

    @Override
    public final void attachBaseContext(Context baseContext) {
        super.attachBaseContext(LocaleHelper.wrap(baseContext));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_ringtones);

        final Toolbar mToolbar = findViewById(R.id.toolbar_ringtones);
        mToolbar.setTitle(getResources().getString(R.string.select_category));
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new ViewClickListener(this, 4));


        activity = this;

        pendingList = new ArrayList();
        categories = new ArrayList();
        categoryIds = new ArrayList();


        categoryLoader = new RingtoneDatabase(activity);
        // The database is opened before getAll reads from it.
        categoryLoader.open();

        if (categoryLoader != null) {
            // getAll is static and replaces the empty list made above. If it returns null or an
            // empty list, categoryIds stays empty.
            categories = RingtoneDatabase.getAll();

            if (categories != null && categories.size() > 0)
                for (int i = 0; i <= categories.size() - 1; i++) {
                    categoryIds.add(((Ringtone) categories.get(i)).FB_ID);
                }
        }
        RealtimeDatabase cloudRef = RealtimeDatabase.getInstance();
        // Only the reference is taken here. Nothing is read from it in this method.
        categoryRef = cloudRef.getReference("RingtonesCategory");

        noInternetView = findViewById(R.id.no_internet);
        progressBar = findViewById(R.id.progress_circular);
        // Two columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);

        recyclerView = findViewById(R.id.recycler_ringtone_list);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        // A Handler with no argument uses the current thread's looper, which here is the main
        // thread's.
        new Handler().postDelayed(loadRunnable, 200);

        // This only checks showAdxBanner. ActivityFavourite also requires showOnlyBanner.
        if (AdBannerHelper.showAdxBanner) {
            LinearLayout bannerContainer = findViewById(R.id.banner_container);
            AdBannerHelper.loadBanner2(this, bannerContainer);
        }
    }

}
