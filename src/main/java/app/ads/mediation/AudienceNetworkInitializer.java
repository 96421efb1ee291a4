/*
 * Receives the Audience Network SDK initialization result and passes it to every queued
 * InitCallbackHolder. On success each holder's callback gets onInitializationSucceeded. On failure
 * each gets the message of an AdError built with code 104 and the init message. The queue is then
 * emptied, so each holder is notified only once.
 */
package app.ads.mediation;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdError;

import java.util.ArrayList;
import java.util.Iterator;

public final class AudienceNetworkInitializer implements AudienceNetworkAds.InitListener {
    public static AudienceNetworkInitializer instance;
    /**
     * This is a raw list. Each element is cast to InitCallbackHolder, so any other element type
     * throws ClassCastException during notification.
     */
    public final ArrayList pendingCallbacks = new ArrayList();
    public boolean initialized = false;
    public boolean succeeded = false;

    @Override
    public final void onInitialized(AudienceNetworkAds.InitResult initResult) {
        this.initialized = false;
        this.succeeded = initResult.isSuccess();
        ArrayList list = this.pendingCallbacks;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            InitCallbackHolder holder = (InitCallbackHolder) it.next();
            if (initResult.isSuccess()) {
                holder.completionCallback.onInitializationSucceeded();
            } else {
                AdError adError = new AdError(104, initResult.getMessage(), "com.google.ads.mediation.facebook");
                holder.completionCallback.onInitializationFailed(adError.getMessage());
            }
        }
        list.clear();
    }
}
