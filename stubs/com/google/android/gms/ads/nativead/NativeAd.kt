package com.google.android.gms.ads.nativead

/** Stand-in for Google Mobile Ads' NativeAd; none is ever loaded here. */
abstract class NativeAd {
    abstract val headline: String?

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}
