/*
 * Serializable, mutable text gradient state: off by default, progress 50, red to blue, with
 * newObject returning a fresh copy of all four fields.
 */
package com.design.space.sublimation.ui.widgets.gradientColorWidget

import android.graphics.Color
import kotlinx.serialization.Serializable

@Serializable
data class TextGradientDataModel(
    var enable: Boolean = false,
    var progress: Int = 50,
    var startColor: Int = Color.RED,
    var endColor: Int = Color.BLUE
) {
    val newObject: TextGradientDataModel
        get() = TextGradientDataModel(enable, progress, startColor, endColor)
}
