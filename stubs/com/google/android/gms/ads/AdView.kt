package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Stand-in for Google Mobile Ads' banner AdView: an empty frame, since no ad is ever served. */
class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var adUnitId: String = ""

    fun setAdSize(adSize: AdSize) {}

    /** Finds no ad: the frame stays empty. */
    fun loadAd(adRequest: AdRequest) {}
}

/** Stand-in for Google Mobile Ads' AdSize. */
class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val BANNER = AdSize(320, 50)
    }
}
