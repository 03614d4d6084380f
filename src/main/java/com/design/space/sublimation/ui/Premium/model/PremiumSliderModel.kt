package com.design.space.sublimation.ui.Premium.model

import java.io.Serializable

/**
 * One slide of the premium screen, a child of the PremiumScreenSlider node. Defaults on every
 * property give the no-argument constructor that DataSnapshot.getValue needs.
 */
class PremiumSliderModel(
    var index: Long = 0,
    var name: String = ""
) : Serializable
