package com.design.space.sublimation.helpers.ads

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.design.space.sublimation.helpers.AdConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsManagerTest {

    /** With no ad to show, the unlock answer is AdConfig's: the caller goes on or shows its toast. */
    @Test
    fun theUnlockAdAnswersWhenNoAdCanBeShown() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdsManager.shared.loadRewardAd(activity)
        AdsManager.shared.loadInterstitialAd(activity)
        shadowOf(Looper.getMainLooper()).idle()

        val answers = mutableListOf<Boolean>()
        AdConfig.continueAfterInterstitialAdNotLoaded = false
        AdsManager.shared.showUnlockAd(true, activity) { answers += it }
        AdConfig.continueAfterInterstitialAdNotLoaded = true
        AdsManager.shared.showUnlockAd(false, activity) { answers += it }
        assertEquals(listOf(false, true), answers)
    }
}
