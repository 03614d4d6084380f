/*
 * Writes each usage event as one info line under the Analytics tag, built from an event name and
 * name=value pairs; every public method maps one app action to a fixed event name and its
 * parameters.
 */
package com.design.space.sublimation.helpers

import android.util.Log

/** The app's usage events. There is no analytics service: each event is written to the log. */
class AnalyticsManager private constructor() {

    /**
     * The constructor is private, so shared is the only instance.
     */
    companion object {
        val shared = AnalyticsManager()
        private const val TAG = "Analytics"
    }

    /**
     * Enum values are logged by their names, such as type=LABELS.
     */
    enum class AssetType {
        SUBLIMATIONS, LABELS, MONOGRAMS, SVG, STICKERS, FONTS, BACKGROUNDS, TEXT_ART, SHAPES,
        SUBLIMATION_ART, PAPER_CUT, LASER_CUT, PNG_SUBLIMATION, EXTRA, OVERLAY
    }

    enum class ScreenType { HOME, EDITOR }

    /**
     * Pairs are joined with commas after one space: log("asset_searched", "text" to "cat", "type"
     * to LABELS) writes asset_searched text=cat, type=LABELS; with no pairs the line is the event
     * name plus a trailing space.
     */
    private fun log(event: String, vararg params: Pair<String, Any>) {
        Log.i(TAG, event + params.joinToString(prefix = " ") { "${it.first}=${it.second}" })
    }

    fun onboardingOpened() = log("onboarding_opened")
    /**
     * The list is written with its toString, so a list of wall and mugs appears as
     * categories=[wall, mugs].
     */
    fun categoriesPersonalized(categories: List<String>) = log("categories_personalized", "categories" to categories)
    fun skipTappedOnPersonalized() = log("personalization_skipped")
    fun purchaseSuccessful(product: String) = log("purchase_successful", "product" to product)
    fun supportTapped() = log("support_tapped")
    fun rateUsTapped() = log("rate_us_tapped")
    fun assetTapped(type: AssetType, category: String, position: Int, screen: ScreenType) =
        log("asset_tapped", "type" to type, "category" to category, "position" to position, "screen" to screen)
    fun assetSearched(text: String, type: AssetType) = log("asset_searched", "text" to text, "type" to type)
    fun sortByChanged(sortBy: String) = log("sort_by_changed", "sortBy" to sortBy)
    fun seeAllCategoryTapped(category: String, type: AssetType) =
        log("see_all_tapped", "category" to category, "type" to type)
    fun draftOpened() = log("draft_opened")
    fun draftSaved() = log("draft_saved")
    fun assetSaved(format: String) = log("asset_saved", "format" to format)
    fun watermarkTapped() = log("watermark_tapped")
    fun createNewTapped(category: String, from: String) = log("create_new_tapped", "category" to category, "from" to from)
}
