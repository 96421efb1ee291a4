// Stand-in for the Google Mobile Ads SDK's MediationRewardedAdConfiguration: the settings handed to a
// rewarded mediation adapter; the app reads none of them.
package com.google.android.gms.ads.mediation;

public class MediationRewardedAdConfiguration {
}
