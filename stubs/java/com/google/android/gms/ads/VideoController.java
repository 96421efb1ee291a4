// Stand-in for the Google Mobile Ads SDK's VideoController: only its lifecycle callback type is used.
package com.google.android.gms.ads;

public final class VideoController {
    private VideoController() {
    }

    /** Video events of an ad; the methods do nothing unless overridden. */
    public abstract static class VideoLifecycleCallbacks {
        /**
         * Only onVideoEnd exists here; the SDK's callbacks also report start, play, pause and
         * mute.
         */
        public void onVideoEnd() {
        }
    }
}
