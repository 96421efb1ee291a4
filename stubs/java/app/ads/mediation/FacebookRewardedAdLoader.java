// Stand-in for the Audience Network mediation adapter's rewarded ad loader: it holds what the
// rewarded adapter is built with and names its experience type; no ad is loaded.
package app.ads.mediation;

import androidx.work.p_2;

import com.facebook.ads.AdExperienceType;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;

public class FacebookRewardedAdLoader {
    private final MediationRewardedAdConfiguration adConfiguration;
    private final MediationAdLoadCallback loadCallback;
    private final p_2 workerBridge;

    public FacebookRewardedAdLoader(MediationRewardedAdConfiguration adConfiguration,
            MediationAdLoadCallback loadCallback, p_2 workerBridge) {
        this.adConfiguration = adConfiguration;
        this.loadCallback = loadCallback;
        this.workerBridge = workerBridge;
    }

    public AdExperienceType getAdExperienceType() {
        return AdExperienceType.AD_EXPERIENCE_TYPE_REWARDED;
    }
}
