package com.design.space.sublimation.helpers.ads

import android.app.Activity
import android.content.Context
import com.design.space.sublimation.helpers.AdConfig
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.helpers.LocalStorage
import com.design.space.sublimation.helpers.MyApplication
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * Shared instance holding at most one loaded interstitial and one loaded rewarded ad.
 */
class AdmobAds {


    companion object {

        val shared = AdmobAds()
    }


    /**
     * Null means no ad is ready, and each ad is cleared on dismissal, so it is shown once and must
     * be loaded again.
     */
    private var mInterstitialAd: InterstitialAd? = null
    private var mRewardedAd: RewardedAd? = null


    fun loadRewardAd(context: Context) {

        val adRequest = AdRequest.Builder().build()

        RewardedAd.load(
            context, AdConfig.REWARDED_ID,
            adRequest, object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    mRewardedAd = null
                }

                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    super.onAdLoaded(rewardedAd)
                    mRewardedAd = rewardedAd
                }
            })
    }

    fun isRewardLoaded(): Boolean {
        return mRewardedAd != null
    }

    fun isInterstitialLoaded(): Boolean {
        return mInterstitialAd != null
    }

    /**
     * The optional callback gets true when an ad loads and false when loading fails.
     */
    fun loadInterstitialAd(context: Context, callback: ((loaded: Boolean) -> Unit)? = null) {

        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(context, AdConfig.INTERSTITIAL_ID, adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    mInterstitialAd = null
                    callback?.invoke(false)
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    mInterstitialAd = interstitialAd
                    callback?.invoke(true)
                }
            })
    }


    fun showRewardAd(activity: Activity, listener: (earnedReward: Boolean) -> Unit) {

        // Premium users skip the ad and are reported as rewarded.
        if (Constants.isPremiumUser) {
            listener(true)
            return
        }

        // Set only by the reward callback and read on dismissal, so closing before the reward
        // reports false.
        var isRewarded = false
        if (mRewardedAd != null) {

            // Counted when the show starts, which feeds the session and daily limits in
            // AdsManager.
            MyApplication.sessionRewardAdCounter++
            LocalStorage(activity).updateDailyRewardAdCounter()

            mRewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    mRewardedAd = null
                    listener(isRewarded)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                }

                override fun onAdShowedFullScreenContent() {

                }
            }

            mRewardedAd?.show(activity) {
                isRewarded = true
            }
        } else {
            // With no ad ready, AdConfig decides whether the caller may continue.
            listener(AdConfig.continueAfterRewardAdNotLoaded)
        }
    }


    fun showInterstitial(activity: Activity, fromUnlock: Boolean = false, listener: (isLoaded: Boolean) -> Unit) {

        if (Constants.isPremiumUser) {
            listener(true)
            return
        }

        if (mInterstitialAd != null) {


            MyApplication.sessionInterstitialAdCounter++
            LocalStorage(activity).updateDailyInterstitialAdCounter()

            mInterstitialAd?.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {

                        mInterstitialAd = null
                        listener(true)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    }

                    override fun onAdShowedFullScreenContent() {

                    }
                }

            mInterstitialAd?.show(activity)
        } else {
            // Only unlock flows can be blocked by a missing ad; other callers always get true.
            listener(if (fromUnlock) AdConfig.continueAfterInterstitialAdNotLoaded else true)
        }
    }

}
