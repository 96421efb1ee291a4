/*
 * Called when an app open ad flow ends, whether the ad was shown, failed, or was skipped as not
 * ready.
 */
package app.ads.admob;

public interface AppOpenDismissListener {
    void onDismissed();
}
