/*
 * Holds process-wide mutable state in one object: product ID strings, screen key strings, feature
 * flags, free-use counts and shared model instances. Every member except the template list is a
 * var, so any caller can overwrite it at runtime, and readers see the value last assigned or else
 * the default shown here. Nothing is synchronized, so order of writes and reads between callers
 * decides what each sees.
 */
package com.design.space.sublimation.helpers

import com.design.space.sublimation.ui.homeScreen.model.FontInfo
import com.design.space.sublimation.ui.homeScreen.model.NewFontsModel
import com.design.space.sublimation.ui.saving.model.SaveTemplateModel
import com.design.space.sublimation.ui.templates.model.CategoryTemplatedModel
import com.design.space.sublimation.ui.templates.model.TemplateViewModel

object Constants {
    /**
     * Monthly, yearly, discounted yearly and lifetime IDs each have an "_ab" twin below; weekly
     * and lifetime premium have none.
     */
    var WEEKLY_SUB_ID = "weekly_subscription"
    var MONTHLY_SUB_ID = "monthly_subscription"
    var MONTHLY_SUB_ID_AB = "monthly_subscription_ab"
    var YEARLY_SUB_ID = "yearly_subscription"
    var YEARLY_SUB_ID_AB = "yearly_subscription_ab"
    var YEARLY_SUB_DISCOUNTED_ID = "yearly_subscription_discounted"
    var YEARLY_SUB_DISCOUNTED_ID_AB = "yearly_subscription_discounted_ab"
    var ONETIME_ID = "life_time_main"
    var ONETIME_ID_AB = "life_time_main_ab"
    var ONETIME_PREMIUM_ID = "lifetime_premium"
    var isPremiumUser = false
    var newFontsModel: NewFontsModel? = null
    var fontInfo: FontInfo? = null
    var updateAppModel: UpdateAppModel? = null
    var filePath=""
    /**
     * The reference is fixed but its contents can change, and every caller shares the one list.
     */
    val unlockedPremiumTemplate = mutableListOf<CategoryTemplatedModel>()
    var premiumScreenVariation = "nothingForNow"
    var templateModel: TemplateViewModel? = null
    var enableArtGeneration = false
    var paywallfrequencyOnAppLaunch = 4L
    var paywallfrequencyPremiumContry = 2L
    var interstitialAdFrequencyOnTemplateSave = 4L
    var interstitialAdFrequencyOnTemplateOpen = 3L
    var isSubscriptionEnabled = false
    var paywallLocked = false
    var backBtnAvailableOnPremiumScreen = false
    var isContinueEnabledOnPaywall = false
    var isCrossBtnEnabledOnPaywall = true
    var dataSameiOS = false
    var saveTemplateModel: SaveTemplateModel? = null
    /**
     * The key comes first; each screen value after it is a string equal to its own name.
     */
    var WHICH_SCREEN_TO_SHOW = "WHICH_SCREEN_TO_SHOW"
    var MAIN_SCREEN = "MAIN_SCREEN"
    var DRAFTS_SCREEN = "DRAFTS_SCREEN"
    var CUSTOM_SCREEN = "CUSTOM_SCREEN"
    var FAVOURITE_SCREEN = "FAVOURITE_SCREEN"
    var COVER_MAKER = "COVER_MAKER"
    var YOUTUBE_STORIES = "YOUTUBE_STORIES"
    var YOUTUBE_POSTS = "YOUTUBE_POSTS"
    var launchPremiumABScreens = false
    var BgVideoGuideOption="BgVideoGuideOption"

    /**
     * Each free allowance starts at 3 until reassigned.
     */
    var freeLabel = 3
    var freeMonogram = 3
    var freeSublimation = 3
    var freeSVG = 3
    var freeSticker = 3
    var premiumAfterOnboarding = true
    var printOrSaveEditorVC = "save"
    var showCrossBtnOnPremium = true
    var showTestimonals = true
    var premiumScreen = "subscribe"

    var discountEnabled = true
    var freeBackground = 3
    var dailyArtRequestLimit = 2
    var scheduleNotificationOnFreeTrial = true


}
