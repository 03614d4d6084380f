/*
 * Tests ad gating through shared singletons: TemplateUtils.loadTemplate either starts the paywall
 * or shows an unlock dialog, depending on Properties.userCountry and AdConfig, and AdsManager's
 * interstitial display is capped by a per-session and a per-day counter. InterstitialAd.fill
 * decides, as these tests use it, whether an ad load succeeds. AdConfig, the counters and the
 * unlocked set are process-wide, so restore resets each one and loads with fill off so no ad stays
 * loaded for the next test.
 */
package com.design.space.sublimation.helpers.ads

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.design.space.sublimation.R
import com.design.space.sublimation.helpers.AdConfig
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.helpers.LocalStorage
import com.design.space.sublimation.helpers.MyApplication
import com.design.space.sublimation.helpers.Properties
import com.design.space.sublimation.ui.Premium.PremiumActivitySubscribe
import com.design.space.sublimation.ui.editing.util.TemplateUtils
import com.design.space.sublimation.ui.templates.model.CategoryTemplatedModel
import com.google.android.gms.ads.interstitial.InterstitialAd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AdsManagerTest {

    /**
     * Lazy, so the activity is built only on first use, after the test has set its config.
     */
    private val activity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun restore() {
        InterstitialAd.fill = false
        AdmobAds.shared.loadInterstitialAd(RuntimeEnvironment.getApplication()) // leaves no ad loaded
        idle()
        // This counter lives on MyApplication and outlives the test, so it is zeroed here.
        MyApplication.sessionInterstitialAdCounter = 0
        AdConfig.showUnlockDialog = false
        AdConfig.continueAfterInterstitialAdNotLoaded = false
        AdConfig.interstitialAdSessionLimit = 0
        AdConfig.interstitialAdDailyLimit = 0
        Constants.unlockedPremiumTemplate.clear()
        // userCountry holds a time zone id in these tests; it is set back to the default locale's
        // country.
        Properties.userCountry = java.util.Locale.getDefault().country
    }

    /** A premium template offers buy or watch; with no ad to watch, AdConfig says whether it opens. */
    @Test
    fun theUnlockDialogBuysOrWatchesAndWithNoAdGoesOnAsTheConfigSays() {
        AdConfig.showUnlockDialog = true
        val template = CategoryTemplatedModel("Birthday", "5")
        // Reads and consumes the next started activity, so each call sees only what happened since
        // the previous one.
        fun paywallStarted() = shadowOf(activity).nextStartedActivity?.component?.className == PremiumActivitySubscribe::class.java.name

        Properties.userCountry = "America/New_York" // a premium time zone: straight to the paywall
        TemplateUtils.loadTemplate(activity, template, true)
        assertTrue(paywallStarted())
        // The paywall route shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog())

        Properties.userCountry = "Asia/Dhaka"
        fun choose(button: Int) {
            // Loading the template again for each choice makes a fresh dialog the latest one.
            TemplateUtils.loadTemplate(activity, template, true)
            ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
            idle()
        }
        choose(R.id.buyBtn)
        assertTrue(paywallStarted())

        choose(R.id.videoBtn)
        // With no ad loaded and continueAfterInterstitialAdNotLoaded false, watching shows the
        // failed-to-load toast and leaves the template locked.
        assertEquals(activity.getString(R.string.failed_to_load_ad), ShadowToast.getTextOfLatestToast())
        assertFalse(template in Constants.unlockedPremiumTemplate)

        AdConfig.continueAfterInterstitialAdNotLoaded = true
        choose(R.id.videoBtn)
        // With the flag true, the same failure to load unlocks the template.
        assertTrue(template in Constants.unlockedPremiumTemplate)
    }

    /** Shown ads are counted per day: once the daily cap is reached, a new session gets none. */
    @Test
    fun theDailyCapStopsAds() {
        InterstitialAd.fill = true
        AdConfig.interstitialAdSessionLimit = 5
        AdConfig.interstitialAdDailyLimit = 1
        // fill is true, so this load succeeds and an ad is ready before the first show.
        AdsManager.shared.loadInterstitialAd(activity)
        idle()

        val shown = mutableListOf<Boolean>()
        repeat(2) {
            // Zeroing the session counter before each show leaves only the daily limit to stop an
            // ad: the first show brings the day's count to 1, which meets the cap of 1, so the
            // second reports false.
            MyApplication.sessionInterstitialAdCounter = 0
            AdsManager.shared.showInterstitial(activity, true) { shown += it }
            idle()
        }
        assertEquals(listOf(true, false), shown)
        // The refused show leaves the ad loaded, and the stored daily count stays at 1.
        assertTrue(AdsManager.shared.isInterstitialLoaded())
        assertEquals(1L, LocalStorage(activity).dailyInterstitialAdCounter)
    }
}
