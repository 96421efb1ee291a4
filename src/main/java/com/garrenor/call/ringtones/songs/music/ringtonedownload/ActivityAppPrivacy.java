/*
 * Shows the privacy screen. It inflates the layout, sets a back icon on the toolbar, installs the
 * toolbar as the action bar and hands navigation clicks to a ViewClickListener built with this
 * activity and the code 3.
 */
package com.garrenor.call.ringtones.songs.music.ringtonedownload;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.CommonUtils.LocaleHelper;

import base.BaseActivity;
import base.ViewClickListener;

public class ActivityAppPrivacy extends BaseActivity {

    @Override
    public final void attachBaseContext(Context baseContext) {
        // Every activity here passes its base context through LocaleHelper.wrap before it is attached.
        super.attachBaseContext(LocaleHelper.wrap(baseContext));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_privacy);

        Toolbar mToolbar = findViewById(R.id.toolbar_privacy);
        // The icon is set before setSupportActionBar, so the action bar starts out with it.
        mToolbar.setNavigationIcon(R.drawable.vec_back);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new ViewClickListener(this, 3));
    }
}
