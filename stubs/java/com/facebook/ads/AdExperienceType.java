// Stand-in for Audience Network's AdExperienceType: the kind of rewarded experience an ad gives.
package com.facebook.ads;

public enum AdExperienceType {
    AD_EXPERIENCE_TYPE_REWARDED,
    AD_EXPERIENCE_TYPE_REWARDED_INTERSTITIAL
}
