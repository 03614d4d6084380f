package com.facebook.ads

import android.content.Context

/** Stand-in for Meta Audience Network's AudienceNetworkAds: nothing to start, no ad is served. */
object AudienceNetworkAds {
    @JvmStatic
    fun initialize(context: Context) {}
}
