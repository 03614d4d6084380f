package com.design.space.sublimation.ui.Premium.model

/** A slide of the premium screen's slider; none of its fields is read yet. */
class PremiumSliderModel
