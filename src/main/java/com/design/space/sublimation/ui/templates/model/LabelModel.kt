/*
 * Holds a text label's editable state as a kotlinx-serializable model built on ImageLabelModel:
 * the string, colour, opacity, alignment, typeface and font, plus nested border, shadow and
 * gradient settings.
 */
package com.design.space.sublimation.ui.templates.model

import com.design.space.sublimation.data.Font
import com.design.space.sublimation.ui.widgets.borderWidget.BorderDataModel
import com.design.space.sublimation.ui.widgets.gradientColorWidget.TextGradientDataModel
import com.design.space.sublimation.ui.widgets.shadowWidget.ShadowDataModel
import kotlinx.serialization.Serializable

@Serializable
class LabelModel : ImageLabelModel() {
    var alignment = 0
    var color = 0
    /**
     * Starts at 255, the top of an 8-bit alpha range, so a new label is opaque until changed.
     */
    var alpha = 255
    var text =""
    var typeface = ""
    var border = BorderDataModel()
    var shadow = ShadowDataModel()
    var gradient = TextGradientDataModel()
    var font = Font()
}
