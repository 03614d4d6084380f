package com.design.space.sublimation.ui.widgets.shadowWidget

import android.graphics.Color
import kotlinx.serialization.Serializable

/**
 * Text shadow: blur radius and offsets in px, colour and its alpha (0..255). An opacity of 0
 * draws no shadow.
 */
@Serializable
data class ShadowDataModel(
    var radius: Int = 2,
    var dx: Int = 0,
    var dy: Int = 0,
    var color: Int = Color.BLACK,
    var opacity: Int = 0
)
