/*
 * Wraps an initialization completion callback so it can wait in AudienceNetworkInitializer's queue
 * until initialization reports a result.
 */
package app.ads.mediation;

import com.google.android.gms.ads.mediation.InitializationCompleteCallback;

public final class InitCallbackHolder {
    public final InitializationCompleteCallback completionCallback;

    public InitCallbackHolder(InitializationCompleteCallback initializationCompleteCallback) {
        this.completionCallback = initializationCompleteCallback;
    }
}
