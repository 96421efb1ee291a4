// Stand-in for the Google Mobile Ads SDK's AbstractAdViewAdapter: the base of the AdMob mediation
// adapter, named in mediation callbacks.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
