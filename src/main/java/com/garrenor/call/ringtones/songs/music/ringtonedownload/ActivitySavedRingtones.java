package com.garrenor.call.ringtones.songs.music.ringtonedownload;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ringtone.ui.RingtoneAdapter;

import app.ads.admob.AdBannerHelper;

import base.BaseActivity;

import app.ringtone.ui2.RingtoneFolders;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class ActivitySavedRingtones extends BaseActivity {


    public static final int DEFAULT_STATE = 0;



    public RecyclerView recyclerView;
    /**
     * Holds file paths and "applovin" ad-slot marker strings in one list, in display order.
     */
    public ArrayList savedFiles;


    public ActivitySavedRingtones activity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_ringtones);

        activity = this;


        Toolbar toolbar = findViewById(R.id.toolbar_saved);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());


        savedFiles = new ArrayList<>();

        recyclerView = findViewById(R.id.workRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(LinearLayout.VERTICAL));
        if (AdBannerHelper.adsEnabled && AdBannerHelper.bannerEnabled) {
            AdBannerHelper.loadBanner2(this, findViewById(R.id.banner_container));
        }

    }



    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every return to this screen, so files added or removed elsewhere show up.
        loadSavedRingtones();
    }


    public final void loadSavedRingtones() {

        // Cleared first; otherwise each resume would append a second copy of every entry.
        savedFiles.clear();


        File folder_rington = new File(Environment
                .getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_MUSIC).getAbsolutePath());


        File folder = new File(folder_rington, File.separator + "Downloaded Ringtone");

        // When this folder is missing or empty, nothing below runs. The adapter and no_files view
        // keep their previous state, and the downloads folder is not read.
        if (folder.exists()) {
            File[] allFiles = folder.listFiles();
            if (allFiles != null && allFiles.length > 0) {
                for (int index = 0; index <= allFiles.length -1; index++) {

                    // insert an ad slot at regular intervals when ads are enabled
                    if((AdBannerHelper.interstitialLoaded || AdBannerHelper.appOpenEnabled)){
                        if(index!=0) {
                            // A marker goes before every retryLimit-th file except the first. With
                            // retryLimit 5 and 12 files, markers precede indexes 5 and 10.
                            if(index%AdBannerHelper.retryLimit==0) {
                                savedFiles.add("applovin");
                            }
                        }
                    }


                    savedFiles.add(allFiles[index].getAbsolutePath());

                    // after the last saved file, append the files of the downloads folder
                    if (index == allFiles.length - 1) {
                        File folder_downloads = new File(RingtoneFolders.downloadFolder.getAbsolutePath());
                        if (folder_downloads.exists()) {
                            File[] allFiles_downloads = folder_downloads.listFiles();
                            if (allFiles_downloads != null && allFiles_downloads.length > 0) {

                                for (int i = 0; i <= allFiles_downloads.length -1; i++) {
                                    if((AdBannerHelper.interstitialLoaded || AdBannerHelper.appOpenEnabled)){
                                        if(i!=0) {
                                            if(i%AdBannerHelper.retryLimit==0) {
                                                savedFiles.add("applovin");
                                            }
                                        }
                                    }

                                    savedFiles.add(allFiles_downloads[i].getAbsolutePath());
                                }
                            }
                        }
                    }
                }
                if(savedFiles.size() >0)
                {
                    findViewById(R.id.no_files).setVisibility(View.GONE);
                }else {
                    findViewById(R.id.no_files).setVisibility(View.VISIBLE);
                }
                // The last-listed entries show first; markers move with the files and keep their
                // spacing.
                Collections.reverse(savedFiles);
                RingtoneAdapter adapter = new RingtoneAdapter(ActivitySavedRingtones.this, activity,
                        savedFiles, 2);
                recyclerView.setAdapter(adapter);
            }
        }


    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(com.bumptech.glide.d_2.j(context));
    }
}
