package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/**
 * Stand-in for Google Mobile Ads' MobileAds. No ad server is reached here: every ad load of these
 * stand-ins reports "no fill" (an interstitial load finds an ad only when test code asks for one), so
 * the app runs its no-ad paths.
 */
object MobileAds {

    @JvmStatic
    fun initialize(context: Context) {}

    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        main.post { listener.onInitializationComplete(InitializationStatus()) }
    }

    internal val main = Handler(Looper.getMainLooper())

    /** Tells [callback], on the main thread as the SDK does, that no ad was found. */
    internal fun noFill(callback: AdLoadCallback<*>) {
        main.post { callback.onAdFailedToLoad(LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")) }
    }
}
