// Stand-in for the Google Mobile Ads SDK's MediationInterstitialListener: how a mediation adapter
// reports its interstitial opening and closing.
package com.google.android.gms.ads.mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;

public interface MediationInterstitialListener {
    void onAdOpened(AbstractAdViewAdapter adapter);

    void onAdClosed(AbstractAdViewAdapter adapter);
}
