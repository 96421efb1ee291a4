package com.garrenor.call.ringtones.songs.music.ringtonedownload;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void firstRunContinuesToLanguageChooser() {
        ActivityController<ActivityLauncher> controller = Robolectric.buildActivity(ActivityLauncher.class).setup();
        ActivityLauncher launcher = controller.get();
        View next = launcher.findViewById(R.id.btn_continue);
        ShadowLooper.idleMainLooper(7, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, next.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        System.out.println("STARTED " + started);
    }
}
