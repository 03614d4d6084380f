package com.design.space.sublimation.ui.Premium.model

/**
 * One step of the trial timeline: its icon, title and text lines, and whether the step is done.
 */
class PremiumFeaturesModel(
    val icon: Int,
    val title: String,
    val lines: ArrayList<String>,
    val done: Boolean
)
