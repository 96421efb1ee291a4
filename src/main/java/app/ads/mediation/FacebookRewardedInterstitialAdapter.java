/*
 * Subclass of FacebookRewardedAdLoader whose constructor passes its configuration, load callback
 * and p_2 argument unchanged to the superclass.
 */
package app.ads.mediation;

import androidx.work.p_2;

import com.facebook.ads.AdExperienceType;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;

public final class FacebookRewardedInterstitialAdapter extends FacebookRewardedAdLoader {
    public FacebookRewardedInterstitialAdapter(MediationRewardedAdConfiguration mediationRewardedAdConfiguration, MediationAdLoadCallback mediationAdLoadCallback, p_2 workerBridge) {
        super(mediationRewardedAdConfiguration, mediationAdLoadCallback, workerBridge);
    }

    /**
     * This is the only override, reporting the rewarded interstitial experience type. Loading and
     * callbacks come from the superclass.
     */
    @Override
    public final AdExperienceType getAdExperienceType() {
        return AdExperienceType.AD_EXPERIENCE_TYPE_REWARDED_INTERSTITIAL;
    }
}
