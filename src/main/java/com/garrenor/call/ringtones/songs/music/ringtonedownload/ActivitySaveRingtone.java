/*
 * Previews and saves ringtones passed in as a parcelable list, paging through them in a
 * SmoothViewpager that starts at clickedPosition. isSaved picks between the download layout and
 * the notification layout, and eight click actions go through SaveRingtoneClickListener, each with
 * its own int. Static helpers take the activity as a parameter: setAsRingtone writes a file into
 * MediaStore and makes it the default for a ringtone type, createRingtoneFile and
 * findDownloadedFile work in a "Downloaded Ringtone" folder under the public Music directory, and
 * downloadRingtone hands the current ringtone's link to DownloadRingtoneTask. The media player is
 * paused in onPause and released in onDestroy.
 */
package com.garrenor.call.ringtones.songs.music.ringtonedownload;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import app.ringtone.ui.SaveRingtoneClickListener;
import app.ringtone.ui.RingtoneTabListener;
import app.ringtone.ui.RingtonePagerAdapter;
import app.ringtone.ui.DownloadRingtoneTask;
import app.ringtone.ui.WriteSettingsDialogListener2;

import com.av.smoothviewpager.Smoolider.SmoothViewpager;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.CommonUtils.LocaleHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.admob.AdBannerHelper;

import base.ConfirmDialogBuilder;
import base.BaseActivity;

import model.Ringtone;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class ActivitySaveRingtone extends BaseActivity {

    /**
     * Index into ringtoneList of the current ringtone, read by downloadRingtone and onPause.
     */
    public int clickedPosition = 0;
    public MediaPlayer mediaPlayer;
    public ImageView deleteButton, playButton, pauseButton, shareButton, setCallButton, setNotificationButton;
    public RelativeLayout notificationLayout, downloadLayout;
    public File ringtoneFile;
    public ArrayList ringtoneList;
    public LinearLayout buttonLayout;
    public ProgressDialog progressDialog;
    public FirebaseAnalytics analytics;
    public ProgressBar progressBar;
    public boolean isSaved = false;
    /**
     * savedPath is filled by findDownloadedFile when a matching file is found.
     */
    public String ringtoneName, savedPath = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_ringtone);

        Toolbar toolbar = findViewById(R.id.toolbar_save);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new SaveRingtoneClickListener(this, 0));
        progressDialog = new ProgressDialog(ActivitySaveRingtone.this);
        progressDialog.setMessage(this.getString(R.string.please_wait));
        progressDialog.setTitle(this.getString(R.string.downloading_ringtones));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not cancelable, so the user cannot dismiss it while a download runs.
        progressDialog.setCancelable(false);
        setNotificationButton = findViewById(R.id.btn_set_as_notification);
        notificationLayout = findViewById(R.id.layout_set_notification);
        downloadLayout = findViewById(R.id.layout_downLoad);
        pauseButton = findViewById(R.id.btn_pause_ringtone);
        playButton = findViewById(R.id.btn_ringtone_play);
        buttonLayout = findViewById(R.id.layout_all_btns);
        deleteButton = findViewById(R.id.btn_delete_ringtone);
        shareButton = findViewById(R.id.btn_share_ringtone);
        setCallButton = findViewById(R.id.btn_set_call_ringtone);
        progressBar = findViewById(R.id.ringtone_Progress);
        SmoothViewpager viewPager = findViewById(R.id.slider_ringtones);
        RingtoneTabListener tabListener = new RingtoneTabListener(this);
        viewPager.setOnPageChangeListener(tabListener);
        ringtoneList = new ArrayList();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            clickedPosition = bundle.getInt("clickedPosition");
            ringtoneName = bundle.getString("name");
            isSaved = bundle.getBoolean("isSaved");
            // May be null; the pager is set up only for a non-empty list.
            ringtoneList = bundle.getParcelableArrayList("ringtoneList");
            // A saved ringtone shows the notification layout instead of the download layout.
            if (isSaved) {
                downloadLayout.setVisibility(View.GONE);
                notificationLayout.setVisibility(View.VISIBLE);
            } else {
                downloadLayout.setVisibility(View.VISIBLE);
                notificationLayout.setVisibility(View.GONE);
            }
            if (ringtoneList != null && ringtoneList.size() > 0) {
                RingtonePagerAdapter adapter = new RingtonePagerAdapter(this, ringtoneList);
                viewPager.setAdapter(adapter);
                viewPager.setCurrentItem(clickedPosition);
                // setCurrentItem reports no change for the first page, so it is selected here.
                if (clickedPosition == 0) {
                    tabListener.onPageSelected(0);
                }
            }
        }

        analytics = FirebaseAnalytics.getInstance(ActivitySaveRingtone.this);
        findViewById(R.id.btnSave).setOnClickListener(new SaveRingtoneClickListener(this, 1));
        shareButton.setOnClickListener(new SaveRingtoneClickListener(this, 2));
        setCallButton.setOnClickListener(new SaveRingtoneClickListener(this, 3));
        setNotificationButton.setOnClickListener(new SaveRingtoneClickListener(this, 4));
        deleteButton.setOnClickListener(new SaveRingtoneClickListener(this, 5));
        pauseButton.setOnClickListener(new SaveRingtoneClickListener(this, 6));
        playButton.setOnClickListener(new SaveRingtoneClickListener(this, 7));

        if (AdBannerHelper.showAdxBanner) {
            AdBannerHelper.loadBanner2(ActivitySaveRingtone.this, findViewById(R.id.bannerContainer));
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase));
    }

    /**
     * Builds a MediaStore row titled with the file name and typed audio/mpeg. TYPE_RINGTONE sets
     * IS_RINGTONE and TYPE_NOTIFICATION sets IS_NOTIFICATION; any other type sets neither flag.
     * Returns true once the default has been set.
     */
    public static boolean setAsRingtone(ActivitySaveRingtone activity, ActivitySaveRingtone context, File source, int ringtoneType) {
        // Set a custom ringtone
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, source.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
        if (RingtoneManager.TYPE_RINGTONE == ringtoneType) {
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        } else if (RingtoneManager.TYPE_NOTIFICATION == ringtoneType) {
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        }
        // From Android 10 a new row is inserted into external audio and the file's bytes are
        // copied through the content resolver; older versions point the DATA column at the file
        // path instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Uri newUri = context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
            try (OutputStream os = context.getContentResolver().openOutputStream(newUri)) {
                // The whole file is read into one buffer sized from its length.
                int size = (int) source.length();
                //Create a new bytearray with size similar to filesize
                byte[] bytes = new byte[size];
                try {
                    BufferedInputStream buf = new BufferedInputStream(new FileInputStream(source));
                    buf.read(bytes, 0, size);
                    buf.close();
                    os.write(bytes);
                    os.close();
                    os.flush();
                } catch (IOException e) {
                    // Returning false here skips setActualDefaultRingtoneUri, so the current
                    // default is left in place.
                    return false;
                }

            } catch (Exception ignore) {
                return false;
            }

            // Set only after the copy finished without an exception.
            RingtoneManager.setActualDefaultRingtoneUri(context, ringtoneType, newUri);
        } else {
            values.put(MediaStore.MediaColumns.DATA, source.getAbsolutePath());
            Uri uri = MediaStore.Audio.Media.getContentUriForPath(source.getAbsolutePath());
            // Any row already holding this path is deleted first, so the insert below does not add
            // a second row for the same file.
            context.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{source.getAbsolutePath()});
            Uri newUri = context.getContentResolver().insert(uri, values);
            RingtoneManager.setActualDefaultRingtoneUri(context, ringtoneType, newUri);
        }
        return true;
    }

    /**
     * Shows the progress dialog first, then passes the link of the ringtone at clickedPosition to
     * the download task.
     */
    public final void downloadRingtone() {
        if (progressDialog != null) {
            progressDialog.show();
        }
        new DownloadRingtoneTask(this).execute(new String[]{((Ringtone) ringtoneList.get(clickedPosition)).link});
    }

    /**
     * Creates the folder with a single mkdir when missing and names the file after ringtoneName; a
     * name "Bell" gives Music/Downloaded Ringtone/Bell.mp3. createNewFile leaves an existing file
     * in place.
     */
    public static File createRingtoneFile(ActivitySaveRingtone activity) throws IOException {
        File sdCard = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath());
        File dir = new File(sdCard, File.separator + "Downloaded Ringtone");
        if (!dir.exists()) {
            dir.mkdir();
        }
        File file = new File(dir.getAbsolutePath() + "/" + activity.ringtoneName + ".mp3");
        file.createNewFile();
        return file;
    }

    /**
     * Returns true for the first non-empty .mp3 whose name contains ringtoneId, storing its path
     * in savedPath; id "Bell" matches "Bell.mp3" and also "BellTwo.mp3", whichever is listed
     * first. A missing folder makes listFiles return null and gives false.
     */
    public static boolean findDownloadedFile(ActivitySaveRingtone activity, String ringtoneId) {
        File sdCard = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath());
        File directory = new File(sdCard, File.separator + "Downloaded Ringtone");
        File[] files = directory.listFiles();
        if (files == null) {
            return false;
        } else if (files.length <= 0) {
            return false;
        } else {
            for (int i = 0; i <= files.length - 1; i++) {
                String file_path = files[i].getAbsolutePath();
                if (files[i].length() > 0 && file_path.endsWith(".mp3") && (files[i].getName().contains(ringtoneId) || files[i].getName().equals(ringtoneId))) {
                    activity.savedPath = file_path;
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Grant and close use WriteSettingsDialogListener2 with ints 1 and 2.
     */
    public static void showPermissionDialog(ActivitySaveRingtone activity) {
        ConfirmDialogBuilder builder = new ConfirmDialogBuilder(activity);
        builder.setTitle(activity.getResources().getString(R.string.permission_needed));
        builder.setMessage(activity.getResources().getString(R.string.need_this_permission));
        builder.setPositiveButton(activity.getResources().getString(R.string.text_grant), new WriteSettingsDialogListener2(activity, 1));
        builder.setNegativeButton(activity.getResources().getString(R.string.text_close), new WriteSettingsDialogListener2(activity, 2));
        builder.create();
        builder.show();
    }

    /**
     * Logs a select_content event with content type "image"; analytics must already be set by
     * onCreate.
     */
    public static void logSelectContent(ActivitySaveRingtone activity, String name, String id) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, name);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, id);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
        activity.analytics.logEvent("select_content", bundle);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // A paused or finished player is released too.
            if (mediaPlayer != null) {
                // stop() is called only while playing, then the player is released and the field
                // cleared.
                if (mediaPlayer.isPlaying()) mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only a playing player is paused; a ringtone whose link is "applovin" hides both buttons,
        // any other shows the play button.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            if (((Ringtone) ringtoneList.get(clickedPosition)).link.equals("applovin")) {
                playButton.setVisibility(View.GONE);
                pauseButton.setVisibility(View.GONE);
            } else {
                playButton.setVisibility(View.VISIBLE);
                pauseButton.setVisibility(View.GONE);
            }
        }
    }

}
