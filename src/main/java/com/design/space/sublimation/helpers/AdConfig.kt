package com.design.space.sublimation.helpers

import androidx.lifecycle.MutableLiveData

/**
 * Ad unit ids and ad limits, set from the remote config at start (MainActivity); these defaults
 * hold until then.
 */
object AdConfig {
    var REWARDED_ID = "YOUR_REWARDED_AD_UNIT_ID"
    var INTERSTITIAL_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID"
    var NATIVE_ID = "YOUR_NATIVE_AD_UNIT_ID"
    /** Observed by the banner, which loads once an id arrives. */
    val BANNER_ID = MutableLiveData<String>()

    var showUnlockDialog = false
    var rewardAdEnabled = false
    var continueAfterRewardAdNotLoaded = false
    var continueAfterInterstitialAdNotLoaded = false
    var rewardAdDailyLimit = 0L
    var rewardAdSessionLimit = 0L
    var interstitialAdDailyLimit = 0L
    var interstitialAdSessionLimit = 0L
}
