// Stand-in for the Google Mobile Ads SDK's AdMobAdapter: the app names its class as the key of
// network extras in an AdRequest.
package com.google.ads.mediation.admob;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdMobAdapter extends AbstractAdViewAdapter {
}
