// Stand-in for the Google Mobile Ads SDK's MediationAdLoadCallback: where a mediation adapter reports
// its load; the app calls none of it.
package com.google.android.gms.ads.mediation;

/**
 * The SDK's callback is generic, with onSuccess and onFailure; this stub declares neither.
 */
public interface MediationAdLoadCallback {
}
