package com.google.android.gms.ads

/** Stand-in for Google Mobile Ads' AdError. */
open class AdError(val code: Int, val message: String, val domain: String)

/** Stand-in for Google Mobile Ads' LoadAdError. */
class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)

/** Stand-in for Google Mobile Ads' AdLoadCallback: the base of the load callbacks. */
abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}

    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}

/** Stand-in for Google Mobile Ads' FullScreenContentCallback (called only for the ads test code has let load). */
abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}

    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}

    open fun onAdShowedFullScreenContent() {}
}
