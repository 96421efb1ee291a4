// Stand-in for the Google Mobile Ads SDK's InitializationCompleteCallback: how a mediation adapter
// reports that its network has initialized or failed to.
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void onInitializationSucceeded();

    void onInitializationFailed(String message);
}
