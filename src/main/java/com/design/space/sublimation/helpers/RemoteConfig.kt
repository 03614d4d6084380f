/*
 * Loads Firebase Remote Config and copies paywall, premium-screen and ad-frequency values into the
 * global Constants fields that are read elsewhere. fetchConfig sets a minimum fetch interval and
 * in-app defaults from an XML resource. When a network is available it fetches and activates
 * before copying; offline it copies the values already active, or the defaults, straight away.
 * Each parameter key is read from a string resource, so renaming a key only needs the resource
 * changed.
 */
package com.design.space.sublimation.helpers

import android.content.Context
import com.design.space.sublimation.R
import com.design.space.sublimation.extensions.isNetworkAvailable
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class RemoteConfig {
    /**
     * Only the context's resources and its network check are used, so any context works.
     */
    fun fetchConfig(context: Context) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()

        //This statement setups the minimum fetch interval of 60 seconds to fetch the data remotely.
        val configSetting = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(60)
            .build()

        // With a 60-second minimum, a fetch within a minute of the last successful one is answered
        // from the cached values instead of the server.
        remoteConfig.setConfigSettingsAsync(configSetting)

        //Setting default parameters to be used
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        if (context.isNetworkAvailable()) {
            // The complete listener runs on success and on failure alike. After a failed fetch the
            // getters return the last activated values or the defaults, so Constants is still
            // filled.
            remoteConfig.fetchAndActivate().addOnCompleteListener {
                Constants.isSubscriptionEnabled = remoteConfig.getBoolean(context.resources.getString(R.string.isSubscriptionEnabled))
                Constants.isCrossBtnEnabledOnPaywall = remoteConfig.getBoolean(context.resources.getString(R.string.isCrossBtnEnabledOnPaywall))
                Constants.isContinueEnabledOnPaywall = remoteConfig.getBoolean(context.resources.getString(R.string.isContinueEnabledOnPaywall))
                Constants.interstitialAdFrequencyOnTemplateOpen = remoteConfig.getLong(context.resources.getString(R.string.interstitialAdFrequencyOnTemplateOpen))
                Constants.interstitialAdFrequencyOnTemplateSave = remoteConfig.getLong(context.resources.getString(R.string.interstitialAdFrequencyOnTemplateSave))
                Constants.paywallfrequencyOnAppLaunch = remoteConfig.getLong(context.resources.getString(R.string.paywallfrequencyOnAppLaunch))
                Constants.paywallfrequencyPremiumContry = remoteConfig.getLong(context.resources.getString(R.string.paywallfrequencyPremiumCountries))
                Constants.premiumScreenVariation = remoteConfig.getString(context.resources.getString(R.string.premiumScreenVariation))
                Constants.backBtnAvailableOnPremiumScreen = remoteConfig.getBoolean(context.resources.getString(R.string.backBtnAvailableOnPremiumScreen))
                Constants.paywallLocked = remoteConfig.getBoolean(context.resources.getString(R.string.paywall_locked))
                Constants.launchPremiumABScreens = remoteConfig.getBoolean(context.resources.getString(R.string.premium_ab_screens))
            }
        } else {
            // Same assignments as the online branch, in the same order; a new parameter has to be
            // added to both branches.
            Constants.isSubscriptionEnabled = remoteConfig.getBoolean(context.resources.getString(R.string.isSubscriptionEnabled))
            Constants.isCrossBtnEnabledOnPaywall = remoteConfig.getBoolean(context.resources.getString(R.string.isCrossBtnEnabledOnPaywall))
            Constants.isContinueEnabledOnPaywall = remoteConfig.getBoolean(context.resources.getString(R.string.isContinueEnabledOnPaywall))
            Constants.interstitialAdFrequencyOnTemplateOpen = remoteConfig.getLong(context.resources.getString(R.string.interstitialAdFrequencyOnTemplateOpen))
            Constants.interstitialAdFrequencyOnTemplateSave = remoteConfig.getLong(context.resources.getString(R.string.interstitialAdFrequencyOnTemplateSave))
            Constants.paywallfrequencyOnAppLaunch = remoteConfig.getLong(context.resources.getString(R.string.paywallfrequencyOnAppLaunch))
            Constants.paywallfrequencyPremiumContry = remoteConfig.getLong(context.resources.getString(R.string.paywallfrequencyPremiumCountries))
            Constants.premiumScreenVariation = remoteConfig.getString(context.resources.getString(R.string.premiumScreenVariation))
            Constants.backBtnAvailableOnPremiumScreen = remoteConfig.getBoolean(context.resources.getString(R.string.backBtnAvailableOnPremiumScreen))
            Constants.paywallLocked = remoteConfig.getBoolean(context.resources.getString(R.string.paywall_locked))
            Constants.launchPremiumABScreens = remoteConfig.getBoolean(context.resources.getString(R.string.premium_ab_screens))
        }
    }

    companion object {
        /**
         * Shared instance; the class keeps no state, so every call behaves the same.
         */
        val shared = RemoteConfig()
    }
}
