package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds

/** Stand-in for Google Mobile Ads' InterstitialAd: a load reports no fill. */
abstract class InterstitialAd {

    var fullScreenContentCallback: FullScreenContentCallback? = null

    abstract fun show(activity: Activity)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            MobileAds.noFill(callback)
        }
    }
}

/** Stand-in for Google Mobile Ads' InterstitialAdLoadCallback. */
abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()
