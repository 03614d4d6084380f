/*
 * Holds app-wide constants: preference key names and the preference file name, support and policy
 * contacts, storage paths under the app's external files directory, and a few mutable values
 * shared at runtime.
 */
package com.design.space.sublimation.helpers

import java.util.Locale

object Properties {
    const val thumbnailSaved_Key = "ThumbnailSavedKey"

    const val prefFileName = "shared"
    const val appOpened_Key = "AppOpenedKey"
    const val appOpenedAfterSaving_Key = "AppOpenedAfterSavingKey"
    const val hasUserRated_Key = "HasUserRatedKey"
    const val ratingDialogShownCount = "RatingDialogShownCount"
    const val appStartedCount_Key = "AppStartedCount"
    const val proKey = "proKey"
    const val supportMail = "support@mail.example"
    const val privacyPolicyUrl = "https://policies.example/privacy"
    const val termsOfServiceUrl = "https://policies.example/terms"
    /**
     * Evaluated once, when Properties is first accessed, so MyApplication.instance must already be
     * set. getExternalFilesDir can return null, which would give a path starting with "null".
     */
    val storagePath = "${MyApplication.instance.applicationContext.getExternalFilesDir(null)}/Thumbnail"
    val modelStoragePath = "${MyApplication.instance.applicationContext.getExternalFilesDir(null)}"
    const val userCountry_Key = "UserCountryKey"

    var userCountry: String = Locale.getDefault().country
    val premiumLocales = mutableListOf("Europe/Berlin","Australia/Perth","Australia/Eucla","Australia/Adelaide","Australia/Darwin","Australia/Brisbane","Australia/Sydney","Australia/Lord_Howe","Pacific/Honolulu","America/Adak","America/Anchorage","America/Metlakatla","America/Los_Angeles","America/Phoenix","America/Denver","America/Chicago","America/New_York")
    var lastOpenedBackgroundCategory = -1
}
