package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import androidx.annotation.VisibleForTesting
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds

/**
 * Stand-in for Google Mobile Ads' InterstitialAd: a load reports no fill, unless test code has set
 * [fill].
 */
abstract class InterstitialAd {

    var fullScreenContentCallback: FullScreenContentCallback? = null

    abstract fun show(activity: Activity)

    companion object {
        /** When true, a load finds an ad that is closed right after it shows. Test code only. */
        @VisibleForTesting
        var fill = false

        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            if (!fill) return MobileAds.noFill(callback)
            MobileAds.main.post {
                callback.onAdLoaded(object : InterstitialAd() {
                    override fun show(activity: Activity) {
                        fullScreenContentCallback?.onAdShowedFullScreenContent()
                        MobileAds.main.post { fullScreenContentCallback?.onAdDismissedFullScreenContent() }
                    }
                })
            }
        }
    }
}

/** Stand-in for Google Mobile Ads' InterstitialAdLoadCallback. */
abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()
