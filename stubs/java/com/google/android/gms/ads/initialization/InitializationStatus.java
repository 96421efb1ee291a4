// Stand-in for the Google Mobile Ads SDK's InitializationStatus: what initialization reports; the app
// does not read it and there are no adapters to describe.
package com.google.android.gms.ads.initialization;

/**
 * The SDK's InitializationStatus is an interface with getAdapterStatusMap; this stub class has no
 * members.
 */
public final class InitializationStatus {
}
