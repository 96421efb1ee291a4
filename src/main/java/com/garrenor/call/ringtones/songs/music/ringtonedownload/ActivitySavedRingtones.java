/*
 * Lists the files found in two folders, a "Downloaded Ringtone" subfolder of the public Music
 * directory and RingtoneFolders.downloadFolder, in a RecyclerView, and rebuilds the list each time
 * the screen resumes. onCreate sets up the toolbar, the list layout and an optional banner.
 * loadSavedRingtones then refills the shared savedFiles list, mixing in ad marker strings when
 * inline or native ads are on. It shows or hides the empty-state view, reverses the list and hands
 * it to a new adapter.
 */
package com.garrenor.call.ringtones.songs.music.ringtonedownload;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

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
import com.garrenor.call.ringtones.songs.music.ringtonedownload.CommonUtils.LocaleHelper;

public class ActivitySavedRingtones extends BaseActivity {


    public static final int DEFAULT_STATE = 0;



    public RecyclerView recyclerView;
    /**
     * Raw list that mixes absolute path strings with marker strings; it is created in onCreate,
     * which runs before onResume calls loadSavedRingtones.
     */
    public ArrayList savedFiles;


    /**
     * Self reference set in onCreate and passed to the adapter as its second argument.
     */
    public ActivitySavedRingtones activity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_ringtones);

        activity = this;


        Toolbar toolbar = findViewById(R.id.toolbar_saved);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());


        // Must exist before onResume, because loadSavedRingtones clears it rather than creating
        // it.
        savedFiles = new ArrayList<>();

        recyclerView = findViewById(R.id.workRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The banner loads only when both flags are true.
        if (AdBannerHelper.showOnlyBanner && AdBannerHelper.showAdxBanner) {
            AdBannerHelper.loadBanner2(this, findViewById(R.id.banner_container));
        }

    }



    @Override
    public final void onResume() {
        super.onResume();
        // Reloading on every resume picks up files added or removed while another screen was in
        // front.
        loadSavedRingtones();
    }


    public final void loadSavedRingtones() {

        // Clearing first keeps repeated resumes from duplicating entries.
        savedFiles.clear();


        File folder_rington = new File(Environment
                .getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_MUSIC).getAbsolutePath());


        File folder = new File(folder_rington, File.separator + "Downloaded Ringtone");

        // Both folders are read, each on its own: the downloaded ringtones, then the cutter's.
        for (File dir : new File[]{folder, RingtoneFolders.downloadFolder}) {
            // listFiles returns null for a missing folder or a non-directory, so the check below
            // skips such a folder.
            File[] allFiles = dir.listFiles();
            if (allFiles != null && allFiles.length > 0) {
                for (int index = 0; index <= allFiles.length -1; index++) {

                    // insert an ad slot at regular intervals when ads are enabled
                    if((AdBannerHelper.showOnlyInline || AdBannerHelper.showNative)){
                        if(index!=0) {
                            // A marker goes before every inlineAdInterval-th file of a folder
                            // except the first. With inlineAdInterval 5 and 12 files, markers
                            // precede indexes 5 and 10.
                            if(index%AdBannerHelper.inlineAdInterval==0) {
                                savedFiles.add("applovin");
                            }
                        }
                    }


                    // Every listed entry, subdirectories included, is added by absolute path.
                    savedFiles.add(allFiles[index].getAbsolutePath());
                }
            }
        }
        if(savedFiles.size() >0)
        {
            findViewById(R.id.no_files).setVisibility(View.GONE);
        }else {
            findViewById(R.id.no_files).setVisibility(View.VISIBLE);
        }
        // Reversing puts the second folder's entries first, and each marker then follows the file
        // it used to precede: [f0..f4, marker, f5] becomes [f5, marker, f4..f0].
        Collections.reverse(savedFiles);
        // A fresh adapter is built on each load over the same list object.
        RingtoneAdapter adapter = new RingtoneAdapter(ActivitySavedRingtones.this, activity,
                savedFiles, 2);
        recyclerView.setAdapter(adapter);


    }

    @Override
    public final void attachBaseContext(Context context) {
        // All resource lookups in this activity go through the context returned by
        // LocaleHelper.wrap.
        super.attachBaseContext(LocaleHelper.wrap(context));
    }
}
