/*
 * Serializable onboarding page data: an image resource, heading and detail text.
 */
package com.design.space.sublimation.ui.onBoarding.model

import java.io.Serializable

data class OnboardingModel(
    val mainImg: Int = 0,
    val heading: String = "",
    val detailtext: String = ""
) : Serializable
