package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds

/** Stand-in for Google Mobile Ads' RewardedAd: a load reports no fill. */
abstract class RewardedAd {

    var fullScreenContentCallback: FullScreenContentCallback? = null

    abstract fun show(activity: Activity, listener: OnUserEarnedRewardListener)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedAdLoadCallback) {
            MobileAds.noFill(callback)
        }
    }
}

/** Stand-in for Google Mobile Ads' RewardedAdLoadCallback. */
abstract class RewardedAdLoadCallback : AdLoadCallback<RewardedAd>()

/** Stand-in for Google Mobile Ads' OnUserEarnedRewardListener. */
fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(reward: RewardItem)
}

/** Stand-in for Google Mobile Ads' RewardItem; no reward is ever earned here. */
class RewardItem private constructor()
