// Stand-in for Audience Network's AudienceNetworkAds: only its initialization listener and result
// types are used.
package com.facebook.ads;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public interface InitListener {
        void onInitialized(InitResult initResult);
    }

    public interface InitResult {
        boolean isSuccess();

        String getMessage();
    }
}
