package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

/** Stand-in for Google Mobile Ads' AdLoader (native ads): a load finds no ad. */
class AdLoader private constructor() {

    /** Finds no ad, so the native ad listener is never called. */
    fun loadAd(adRequest: AdRequest) {}

    class Builder(context: Context, adUnitId: String) {
        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener): Builder = this

        fun build() = AdLoader()
    }
}
