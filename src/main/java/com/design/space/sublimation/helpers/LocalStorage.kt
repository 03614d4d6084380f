package com.design.space.sublimation.helpers

import android.content.Context
import android.content.SharedPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's preferences (file Properties.prefFileName). A null context, as a detached fragment
 * gives, falls back to the application.
 */
class LocalStorage(context: Context?) {

    private val prefs: SharedPreferences = (context ?: MyApplication.instance)
        .getSharedPreferences(Properties.prefFileName, Context.MODE_PRIVATE)

    companion object {
        const val islanguage = "islanguage"
        const val isTheme = "isTheme"
        const val lightTheme = "light"
        const val darkTheme = "dark"
        const val isEnableDisableGradientGuideShown = "isEnableDisableGradientGuideShown"

        const val english = "en"
        const val arabic = "ar"
        const val chinese = "zh"
        const val portuguese = "pt"
        const val filipino = "fil"
        const val russian = "ru"
        const val turkish = "tr"
        const val thai = "th"
        const val polish = "pl"
        const val vietnamese = "vi"
        const val italian = "it"
        const val spanish = "es"
        const val german = "de"
        const val french = "fr"

        private const val onBoardingDone = "isOnBoardingDone"
        private const val purchasesSynced = "isPurchasesSynced"
        private const val personalized = "isPersonalized"
        private const val personalizedCategories = "personalizedCategories"
        private const val premiumScreenShown = "firstTimePremiumScreenShown"
        private const val rewardAdCounter = "dailyRewardAdCounter"
        private const val interstitialAdCounter = "dailyInterstitialAdCounter"
    }

    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    /** "" when nothing is stored under the key. */
    fun getString(key: String): String = prefs.getString(key, "") ?: ""

    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    /** Adds one to the counter under the key and returns the new count (1 the first time). */
    fun getIncrementedValue(key: String): Int {
        val value = prefs.getInt(key, 0) + 1
        putInt(key, value)
        return value
    }

    /** lightTheme until the user picks a theme. */
    val currentTheme: String
        get() = getString(isTheme).ifEmpty { lightTheme }

    val isOnBoardingDone: Boolean
        get() = getBoolean(onBoardingDone)

    fun setOnboardingDone() = putBoolean(onBoardingDone, true)

    val isPurchasesSynced: Boolean
        get() = getBoolean(purchasesSynced)

    fun setIsPurchasesSynced() = putBoolean(purchasesSynced, true)

    val firstTimePremiumScreenShown: Boolean
        get() = getBoolean(premiumScreenShown)

    fun setFirstTimePremiumScreenShown() = putBoolean(premiumScreenShown, true)

    fun isPersonalized(): Boolean = getBoolean(personalized)

    fun setIsPersonalized(value: Boolean) = putBoolean(personalized, value)

    /** The category names picked at onboarding, comma separated. */
    fun storePersonalizedCategories(categories: String) = putString(personalizedCategories, categories)

    fun getPersonalizedCategories(): String = getString(personalizedCategories)

    /** Rewarded ads shown today; a new day starts again at 0. */
    val dailyRewardAdCounter: Long
        get() = dailyCount(rewardAdCounter)

    fun updateDailyRewardAdCounter() = countToday(rewardAdCounter)

    /** Interstitial ads shown today; a new day starts again at 0. */
    val dailyInterstitialAdCounter: Long
        get() = dailyCount(interstitialAdCounter)

    fun updateDailyInterstitialAdCounter() = countToday(interstitialAdCounter)

    private fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    // A daily counter is stored with the day it counts ("<key>Day").
    private fun dailyCount(key: String): Long =
        if (prefs.getString(key + "Day", null) == today()) prefs.getLong(key, 0) else 0

    private fun countToday(key: String) {
        prefs.edit().putLong(key, dailyCount(key) + 1).putString(key + "Day", today()).apply()
    }
}
