package app.ads.admob;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Used by loadNativeAd; a failed request leaves the target layout untouched.
 */
public final class AdLoadFailureListener extends AdListener {
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Code to be executed when a native ad request fails.
    }
}
