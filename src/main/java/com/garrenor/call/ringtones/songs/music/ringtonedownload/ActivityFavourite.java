/*
 * Lists the user's favourite ringtones in a single-column list. onCreate opens the local
 * RingtoneDatabase, binds the views and sets the "not found" animation, and may add a banner. Each
 * onResume posts loadRunnable, built with the code 14, to run 200 ms later, so the list is loaded
 * again every time the screen comes to the foreground, including the first time.
 */
package com.garrenor.call.ringtones.songs.music.ringtonedownload;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.CommonUtils.LocaleHelper;

import app.ads.admob.AdBannerHelper;
import app.ringtone.ui.DelayedStep;

import base.BaseActivity;
import base.ViewClickListener;

import java.util.ArrayList;

import database.RingtoneDatabase;

public class ActivityFavourite extends BaseActivity {

    public static final int defaultFlag = 0;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public RingtoneDatabase favouriteLoader;

    public ArrayList favourites;
    public LottieAnimationView noInternetView;
    public TextView emptyText;
    /**
     * Posted from onResume and never run directly.
     */
    public final DelayedStep loadRunnable = new DelayedStep(this, 14);

    @Override
    public final void attachBaseContext(Context baseContext) {
        super.attachBaseContext(LocaleHelper.wrap(baseContext));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout as ActivityCategories. Only the title and the list's layout manager
        // differ.
        setContentView(R.layout.activity_all_ringtones);

        final Toolbar mToolbar = findViewById(R.id.toolbar_ringtones);
        mToolbar.setTitle(getResources().getString(R.string.favourite_ringtones));
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new ViewClickListener(this, 6));

        favourites = new ArrayList();

        favouriteLoader = new RingtoneDatabase(this);
        // The database is opened here, before any delayed load can read it.
        favouriteLoader.open();


        noInternetView = findViewById(R.id.no_internet);
        emptyText = findViewById(R.id.text_no_ringtones);
        // The view named for a missing connection is reused here to show the "not found"
        // animation.
        noInternetView.setAnimation(R.raw.not_found);
        progressBar = findViewById(R.id.progress_circular);

        recyclerView = findViewById(R.id.recycler_ringtone_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        // Needs both showOnlyBanner and showAdxBanner before a banner is loaded.
        if (AdBannerHelper.showOnlyBanner && AdBannerHelper.showAdxBanner) {
            LinearLayout bannerContainer = findViewById(R.id.banner_container);
            AdBannerHelper.loadBanner2(this, bannerContainer);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // onResume follows onCreate, so this also performs the first load.
        new Handler().postDelayed(loadRunnable, 200);
    }

}
