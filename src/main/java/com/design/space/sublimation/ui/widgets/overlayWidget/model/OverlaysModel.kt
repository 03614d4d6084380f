package com.design.space.sublimation.ui.widgets.overlayWidget.model

/**
 * The overlay set: name is its storage folder, count the number of overlays, numbered from 1.
 */
data class OverlaysModel(
    val name: String = "",
    val count: Int = 0
)
