/*
 * Checks that LocalStorage keeps its values in shared preferences that outlast the instance:
 * flags, strings and counters written through one instance read back through another, the daily ad
 * counters restart when their stored day is not today, and BaseActivity applies the stored
 * language to its resources.
 */
package com.design.space.sublimation.helpers

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocalStorageTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun flagsAndCountersPersist() {
        val storage = LocalStorage(context)
        assertFalse(storage.isOnBoardingDone)
        assertEquals(LocalStorage.lightTheme, storage.currentTheme)
        storage.setOnboardingDone()
        storage.setIsPersonalized(true)
        storage.storePersonalizedCategories("Birthday,Floral")
        storage.putString(LocalStorage.isTheme, LocalStorage.darkTheme)
        // getIncrementedValue adds one and returns the new count, so a fresh key gives 1, then 2.
        listOf(1, 2).forEach { assertEquals(it, storage.getIncrementedValue("AppStartedCount")) }

        // another screen's instance reads what this one stored
        val other = LocalStorage(null)
        // Built with a null context, this instance still sees the earlier writes, and the shared
        // counter goes on from 2 to 3.
        assertTrue(other.isOnBoardingDone)
        assertTrue(other.isPersonalized())
        assertEquals("Birthday,Floral", other.getPersonalizedCategories())
        assertEquals(LocalStorage.darkTheme, other.currentTheme)
        assertEquals(3, other.getIncrementedValue("AppStartedCount"))
    }

    @Test
    fun dailyAdCountersStartAgainEachDay() {
        val storage = LocalStorage(context)
        repeat(2) { storage.updateDailyRewardAdCounter() }
        storage.updateDailyInterstitialAdCounter()
        assertEquals(2L, storage.dailyRewardAdCounter)
        assertEquals(1L, storage.dailyInterstitialAdCounter)

        // the counts were made yesterday
        context.getSharedPreferences(Properties.prefFileName, Context.MODE_PRIVATE).edit()
            .putString("dailyRewardAdCounterDay", "2000-01-01").apply()
        // A stored day other than today makes the reward counter read as zero, while the
        // interstitial counter, whose day key was left alone, keeps its 1.
        assertEquals(0L, storage.dailyRewardAdCounter)
        storage.updateDailyRewardAdCounter()
        assertEquals(1L, storage.dailyRewardAdCounter)
        assertEquals(1L, storage.dailyInterstitialAdCounter)
    }

    @Test
    fun screensShowTheStoredLanguage() {
        LocalStorage(context).putString(LocalStorage.islanguage, LocalStorage.french)
        val screen = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // The stored French setting reaches the new activity's configuration, whose first locale
        // reports "fr".
        assertEquals("fr", screen.resources.configuration.locales[0].language)
    }
}
