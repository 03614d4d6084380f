/*
 * Routes ad requests to AdmobAds.shared and checks counters for the session and the day against
 * AdConfig limits before any ad is shown. showUnlockAd uses a rewarded ad when one is allowed and
 * otherwise falls back to showInterstitial. After an ad's callback fires, the same ad type is
 * loaded again for next time.
 */
package com.design.space.sublimation.helpers.ads

import android.app.Activity
import android.content.Context
import com.design.space.sublimation.helpers.AdConfig
import com.design.space.sublimation.helpers.LocalStorage
import com.design.space.sublimation.helpers.MyApplication

class AdsManager {

    companion object {

        val shared = AdsManager()
    }


    fun loadRewardAd(context: Context) {

        AdmobAds.shared.loadRewardAd(context)

    }

    fun loadInterstitialAd(context: Context) {

        AdmobAds.shared.loadInterstitialAd(context) { }

    }

    fun isRewardLoaded(): Boolean {

        return AdmobAds.shared.isRewardLoaded()
    }


    fun isInterstitialLoaded(): Boolean {

        return AdmobAds.shared.isInterstitialLoaded()
    }


    fun showUnlockAd(reward: Boolean, activity: Activity, listener: (adToShowOccurred: Boolean) -> Unit) {

        // A rewarded ad needs all three checks to pass: the caller asked for one, the reward
        // limits allow it, and one is loaded. If any check fails, the interstitial path runs
        // instead.
        if (reward && getRewardCondition(activity) && isRewardLoaded()) {

            showRewardAd(activity) {

                listener(it)
            }

        } else {

            showInterstitial(activity, true) {

                listener(it)
            }
        }
    }


    private fun showRewardAd(activity: Activity, listener: (earnedReward: Boolean) -> Unit) {

        AdmobAds.shared.showRewardAd(activity) {

            loadRewardAd(activity)
            listener(it)
        }
    }


    fun showInterstitial(
        activity: Activity,
        fromUnlock: Boolean = false,
        listener: (adToShowNotOccurred: Boolean) -> Unit
    ) {

        if (getInterstitialCondition(activity) && isInterstitialLoaded()) {

            AdmobAds.shared.showInterstitial(activity, fromUnlock) {

                loadInterstitialAd(activity)
                listener(it)
            }
        } else {

            // When no interstitial is shown, an unlock call gets the AdConfig setting and a plain
            // call gets true. For example, reaching the limit with fromUnlock false yields true.
            listener(if (fromUnlock) AdConfig.continueAfterInterstitialAdNotLoaded else true)
        }
    }


    private fun getInterstitialCondition(context: Context): Boolean {

        // The session count comes from MyApplication and the daily count from LocalStorage, and
        // both must be below their limits.
        return MyApplication.sessionInterstitialAdCounter < AdConfig.interstitialAdSessionLimit
                && LocalStorage(context).dailyInterstitialAdCounter < AdConfig.interstitialAdDailyLimit
    }


    private fun getRewardCondition(context: Context): Boolean {

        return MyApplication.sessionRewardAdCounter < AdConfig.rewardAdSessionLimit
                && LocalStorage(context).dailyRewardAdCounter < AdConfig.rewardAdDailyLimit
    }


}
