package com.design.space.sublimation.ui.widgets.borderWidget

import android.graphics.Color
import kotlinx.serialization.Serializable

/**
 * Text outline. width is on the template scale of 25 per point of border width (2 gives 50);
 * 0 draws no outline.
 */
@Serializable
data class BorderDataModel(
    var width: Int = 0,
    var color: Int = Color.BLACK
)
