package com.google.android.gms.ads.initialization

/** Stand-in for Google Mobile Ads' InitializationStatus. */
class InitializationStatus internal constructor()

/** Stand-in for Google Mobile Ads' OnInitializationCompleteListener. */
fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}
