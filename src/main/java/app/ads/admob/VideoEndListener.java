/*
 * Video lifecycle callback whose end handler only defers to the superclass.
 */
package app.ads.admob;

import com.google.android.gms.ads.VideoController;

public final class VideoEndListener extends VideoController.VideoLifecycleCallbacks {
    @Override
    public final void onVideoEnd() {
        super.onVideoEnd();
    }
}
