// Stand-in for the Google Mobile Ads SDK's AdRequest: the request an ad load is made with; it only
// carries the network extras the app adds.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class AdRequest {
    private final Map<Class<?>, Bundle> networkExtras;

    private AdRequest(Map<Class<?>, Bundle> networkExtras) {
        this.networkExtras = networkExtras;
    }

    public static final class Builder {
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        /** Extras for the given mediation adapter class (e.g. a collapsible banner's position). */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public AdRequest build() {
            // Unlike the SDK's AdRequest, nothing here reads the extras back: there is no getter.
            return new AdRequest(new HashMap<>(networkExtras));
        }
    }
}
