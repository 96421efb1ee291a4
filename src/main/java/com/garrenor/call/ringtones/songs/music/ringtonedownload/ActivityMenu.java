/*
 * Runs the main menu: four buttons and a navigation drawer open the other screens, and button
 * clicks pass through an interstitial counter kept in ApplicationClass. onCreate gets an
 * UpdateManager from a shared UpdateComponent that is built on first use, asks it for update info,
 * wires the drawer toggle, requests audio-read permission according to SDK level, and, depending
 * on AdBannerHelper flags, loads a collapsible banner and starts an in-app review request.
 * onResume asks for update info again, and the banner follows the pause, resume and destroy
 * callbacks. Back closes an open drawer first and otherwise shows an exit dialog. A permission
 * result leads to a write-settings dialog whenever the app cannot write system settings.
 */
package com.garrenor.call.ringtones.songs.music.ringtonedownload;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ringtone.ui.MenuDialogClickListener;
import app.ringtone.ui.InterstitialCallback;
import app.ringtone.ui.UpdateSuccessListener;
import app.ringtone.ui.ReviewResultListener;
import app.ringtone.ui.WriteSettingsDialogListener;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.CommonUtils.ApplicationClass;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.CommonUtils.LocaleHelper;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.customRingtone.ActivitySelectMusic;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.navigation.NavigationView;

import app.ads.admob.AdBannerHelper;

import base.ConfirmDialogBuilder;
import base.DialogParams;
import base.DrawerToggle;
import base.DrawerToggleDelegate;
import base.RingtoneItem;
import base.BaseActivity;

import compat.PermissionHelper;

import connection.ConnectedTaskRunnable;
import connection.ReviewRequestRunnable;
import connection.ServiceConnector;

import exceptions.ApiCallException;

import module.ContextModule;

import navigation.NavigationItemListener;

import playreview.ReviewLogger;
import playreview.ReviewRequester;


import review.InAppReviewClient;

import update.UpdateComponent;
import update.UpdateComponentHolder;
import update.UpdateManager;

public class ActivityMenu extends BaseActivity implements NavigationItemListener, View.OnClickListener {

    /**
     * Set in onCreate; onBackPressed checks it for null before use.
     */
    public DrawerLayout drawerLayout;
    /**
     * Stays null when showAdxBanner is false, so every lifecycle method checks it before
     * forwarding to the ad.
     */
    public AdView bannerAd;
    /**
     * onCreate passes START_MODE (0) to UpdateSuccessListener while onResume passes 1, so the two
     * kinds of request reach the listener with different modes.
     */
    public static final int START_MODE = 0;

    /**
     * Filled in onCreate from the shared component; onResume checks it for null before requesting
     * update info.
     */
    public UpdateManager configClient;

    @Override
    public final void onBackPressed() {
        if (drawerLayout != null) {
            View drawer = drawerLayout.findViewById(R.id.menu_navigation);
            // An open drawer takes the back press, and returning here keeps the exit dialog from
            // appearing on the same press.
            if (drawer != null && drawerLayout.isDrawerOpen(drawer)) {
                this.drawerLayout.closeDrawers();
                return;
            }
        }
        // Any exception while building or showing the dialog is dropped, so the press then leaves
        // the screen as it is.
        try {
            ConfirmDialogBuilder alert = new ConfirmDialogBuilder(ActivityMenu.this);
            View exitView = LayoutInflater.from(this).inflate(R.layout.dialog_app_exit, null);
            alert.setView(exitView);
            ((DialogParams) alert.params).cancelable = true;
            RingtoneItem exitDialog = alert.create();
            exitDialog.show();
            // The three buttons get the same listener class with the dialog and a distinct int: 0
            // for no, 1 for yes, 2 for rate.
            exitView.findViewById(R.id.btn_no).setOnClickListener(new MenuDialogClickListener(this, exitDialog, 0));
            exitView.findViewById(R.id.btn_yes).setOnClickListener(new MenuDialogClickListener(this, exitDialog, 1));
            exitView.findViewById(R.id.btn_rate).setOnClickListener(new MenuDialogClickListener(this, exitDialog, 2));
        } catch (Exception ignore) {
        }
    }

    /**
     * On a cycle click an interstitial is tried; every other click navigates at once. With
     * interstitialInterval 3, clicks 0, 3 and 6 try the ad and the rest go straight through. The
     * counter lives in ApplicationClass, so it survives recreating this screen.
     */
    @Override
    public void onClick(View view) {
        // interstitialInterval must not be zero, since the modulo would throw ArithmeticException.
        if (ApplicationClass.interstitialCount % AdBannerHelper.interstitialInterval == 0) {
            // Null when no interstitial is ready, and then the click navigates at once so it is
            // never lost.
            InterstitialAd interstitial = ApplicationClass.getInterstitial();
            if (interstitial != null) {
                interstitial.show(this);
                // The callback is handed the clicked view, so on this path navigation is left to
                // it rather than to navigateTo.
                interstitial.setFullScreenContentCallback(new InterstitialCallback(this, view));
            } else {
                navigateTo(view);
            }
        } else {
            navigateTo(view);
            // Off-cycle clicks start loading an interstitial so one may be ready by the next cycle
            // click.
            ApplicationClass.loadAdxInterstitial(this);
        }
        // The count rises on every click, even when no ad could be shown; with interval 3 and no
        // ad ready on click 0, the next attempt is still click 3.
        ApplicationClass.interstitialCount += 1;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        // Lazily create the shared update component
        UpdateComponent component;
        synchronized (UpdateComponentHolder.class) {
            if (UpdateComponentHolder.component == null) {
                Context applicationContext = getApplicationContext();
                // Falls back to the activity when the application context is null; the module is
                // shared by every later caller of the holder.
                ContextModule module = new ContextModule(applicationContext == null ? this : applicationContext, 3);
                UpdateComponentHolder.component = new UpdateComponent(module);
            }
            component = UpdateComponentHolder.component;
        }
        // The provider returns an untyped object, hence the cast.
        configClient = (UpdateManager) component.updateManagerProvider.get();

        // Only success is handled; a failed request adds no listener and leaves the screen
        // unchanged.
        configClient.requestUpdateInfo().addOnSuccessListener(new UpdateSuccessListener(this, START_MODE));
        Toolbar toolbar = findViewById(R.id.toolbar_menu);
        setSupportActionBar(toolbar);

        drawerLayout = findViewById(R.id.menu_drawer_layout);
        NavigationView navigationView = findViewById(R.id.menu_navigation);
        // This activity receives drawer item selections through onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);

        DrawerToggle drawerToggle = new DrawerToggle(this, drawerLayout, toolbar);
        // Registered as a drawer listener so the toggle sees drawer open and close events.
        drawerLayout.addDrawerListener(drawerToggle);

        // Sync the toggle's indicator with the current drawer state
        DrawerLayout toggleDrawer = drawerToggle.drawerLayout;
        View startDrawer = toggleDrawer.findViewById(R.id.menu_navigation);
        if (startDrawer != null && toggleDrawer.isDrawerOpen(startDrawer)) {
            // Position 1.0 is the fully open state and 0.0 the closed one, matching the drawer's
            // state at creation.
            drawerToggle.setPosition(1.0F);
        } else {
            drawerToggle.setPosition(0.0F);
        }
        View currentDrawer = toggleDrawer.findViewById(R.id.menu_navigation);
        // An open drawer gets the close description and a closed one the open description.
        int description = (currentDrawer != null && toggleDrawer.isDrawerOpen(currentDrawer))
                ? drawerToggle.closeDescription : drawerToggle.openDescription;
        boolean warned = drawerToggle.warnedHiddenIcon;
        DrawerToggleDelegate delegate = drawerToggle.delegate;
        // warnedHiddenIcon is set after the first warning, so each toggle logs it at most once.
        if (!warned && !delegate.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            drawerToggle.warnedHiddenIcon = true;
        }
        delegate.setUpIndicator(drawerToggle.slider, description);

        // All four buttons share onClick, which decides between an ad and direct navigation.
        findViewById(R.id.btn_ringtones).setOnClickListener(this);
        findViewById(R.id.btn_categories).setOnClickListener(this);
        findViewById(R.id.btn_saved).setOnClickListener(this);
        findViewById(R.id.btn_favourite).setOnClickListener(this);

        // Android 13 and later use READ_MEDIA_AUDIO; older versions use the storage permissions.
        // Both requests use code 1 and end in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                PermissionHelper.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_AUDIO}, 1);
            }
        } else {
            // The request is made only when neither read nor write storage permission is granted.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                PermissionHelper.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }

        if (AdBannerHelper.showAdxBanner) {
            // The returned AdView is kept so pause, resume and destroy can be forwarded to it.
            bannerAd = AdBannerHelper.loadCollapsibleBanner(ActivityMenu.this, findViewById(R.id.bannerContainer));
        }
        // The review request is gated by showReviews.
        if (AdBannerHelper.showReviews) {
            Context context = getApplicationContext();
            if (context == null) {
                context = this;
            }
            ReviewRequester manager = new ReviewRequester(context);
            InAppReviewClient reviewManager = new InAppReviewClient(manager);

            // Request the in-app review flow
            ReviewRequester requester = (ReviewRequester) reviewManager.service;
            // The package name is the single argument filled into the log format.
            Object[] logArgs = {requester.packageName};
            ReviewLogger logger = ReviewRequester.logger;
            logger.info("requestInAppReview (%s)", logArgs);
            ServiceConnector connector = requester.connector;
            Task flow;
            // Without a connector there is no review service to call, so the task is failed at
            // once with ApiCallException and nothing is posted.
            if (connector == null) {
                Object[] noArgs = new Object[0];
                if (Log.isLoggable("PlayCore", Log.ERROR)) {
                    Log.e("PlayCore",
                            ReviewLogger.format(logger.tag, "Play Store app is either not installed or not the official version", noArgs));
                }
                flow = Tasks.forException(new ApiCallException(-1, 2));
            } else {
                TaskCompletionSource source = new TaskCompletionSource<>();
                // The same completion source goes in both slots, so whichever runnable finishes it
                // sets the task's outcome.
                ReviewRequestRunnable request = new ReviewRequestRunnable(requester, source, source);
                ConnectedTaskRunnable runnable = new ConnectedTaskRunnable(connector, source, source, request);
                // Work runs on the connector's handler; the returned task completes when the
                // source is set.
                connector.getHandler().post(runnable);
                flow = source.getTask();
            }
            // A completion listener gets both the failed task from the no-connector branch and the
            // posted request's result.
            flow.addOnCompleteListener(new ReviewResultListener(this, reviewManager, 13));
        }
    }


    /**
     * Maps the four button ids to their screens; any other id starts nothing. Only the ringtones
     * button passes "OpenCategory", using the same "RingtonesList" key that ActivityRingtonesList
     * takes as its default. The favourite button opens ActivitySelectMusic, while the drawer's
     * favourite item opens ActivityFavourite.
     */
    public final void navigateTo(View v) {
        if (v.getId() == R.id.btn_ringtones) {
            Intent i = new Intent(ActivityMenu.this, ActivityRingtonesList.class);
            i.putExtra("OpenCategory", "RingtonesList");
            startActivity(i);
        } else if (v.getId() == R.id.btn_categories) {
            startActivity(new Intent(ActivityMenu.this, ActivityCategories.class));
        } else if (v.getId() == R.id.btn_saved) {
            startActivity(new Intent(ActivityMenu.this, ActivitySavedRingtones.class));
        } else if (v.getId() == R.id.btn_favourite) {
            startActivity(new Intent(ActivityMenu.this, ActivitySelectMusic.class));
        }
    }


    /**
     * The drawer's items open the screens that have no button of their own.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.nav_favourite) {
            startActivity(new Intent(this, ActivityFavourite.class));
        } else if (item.getItemId() == R.id.nav_language) {
            startActivity(new Intent(this, ActivityChangeLanguage.class));
        } else if (item.getItemId() == R.id.nav_privacy) {
            startActivity(new Intent(this, ActivityAppPrivacy.class));
        }
        // The drawer closes after every item, matched or not, and returning true marks the item as
        // handled.
        drawerLayout.closeDrawers();
        return true;
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context here, before resources load, makes the screen use the locale
        // that LocaleHelper supplies.
        super.attachBaseContext(LocaleHelper.wrap(newBase));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (bannerAd != null) {
            // Destroyed only when a banner was created in onCreate.
            bannerAd.destroy();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (bannerAd != null) {
            bannerAd.pause();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Empty arrays arrive when the request was interrupted; otherwise the dialog depends only
        // on canWrite, not on what was granted or on the request code.
        if (permissions.length > 0 && grantResults.length > 0) {
            if (!Settings.System.canWrite(this)) {
                ConfirmDialogBuilder builder = new ConfirmDialogBuilder(this);
                builder.setTitle(getResources().getString(R.string.permission_needed));
                builder.setMessage(getResources().getString(R.string.need_this_permission));
                builder.setPositiveButton(getResources().getString(R.string.text_grant), new WriteSettingsDialogListener(this, 0));
                builder.setNegativeButton(getResources().getString(R.string.text_close), new WriteSettingsDialogListener(this, 1));
                builder.create();
                builder.show();
            }

        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
        // onResume also runs right after onCreate, so on first start update info is requested
        // twice, once with mode 0 and once with mode 1.
        if (configClient != null) {
            configClient.requestUpdateInfo()
                    .addOnSuccessListener(new UpdateSuccessListener(ActivityMenu.this, 1));
        }
    }
}
