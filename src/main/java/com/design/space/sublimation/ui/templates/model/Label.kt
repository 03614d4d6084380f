/*
 * Describes a text label decoded with kotlinx.serialization, where @SerialName maps
 * underscore-prefixed keys onto Kotlin properties. The computed getters look up named runtime
 * attributes through getAttribute and turn them into numbers, flags, packed system colors, and the
 * shadow and gradient widget models. Nothing is cached, so each access repeats the lookup. A
 * missing attribute falls back to a fixed default such as 0, false, an empty ShadowDataModel or
 * red-to-blue colors.
 */
package com.design.space.sublimation.ui.templates.model

import androidx.core.graphics.ColorUtils
import com.design.space.sublimation.extensions.mapBetween
import com.design.space.sublimation.extensions.toSystemColor
import com.design.space.sublimation.ui.widgets.gradientColorWidget.TextGradientDataModel
import com.design.space.sublimation.ui.widgets.shadowWidget.ShadowDataModel
import kotlin.math.roundToInt
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only properties with defaults (userDefinedRuntimeAttributes, nullText, multilineText,
 * textAlignment) may be absent from the input; every other property must be present for decoding
 * to succeed.
 */
@Serializable
data class Label(
    val rect: Rect,
    val userDefinedRuntimeAttributes: ViewUserDefinedRuntimeAttributes? = null,
    val fontDescription: FontDescription,
    val color: Color,
    val nil: FreeformSimulatedSizeMetrics,
    @SerialName("_contentMode")
    val contentMode: String,
    @SerialName("_text")
    val nullText: String? = null,
    @SerialName("string")
    val multilineText: MultilineText? = null,
    @SerialName("_textAlignment")
    val textAlignment: String = "left",
    @SerialName("_lineBreakMode")
    val lineBreakMode: String,
    @SerialName("_baselineAdjustment")
    val baselineAdjustment: String,
    @SerialName("_adjustsFontSizeToFit")
    val adjustsFontSizeToFit: String,
    @SerialName("_id")
    val id: String,
    @SerialName("_customClass")
    val customClass: String,
    @SerialName("_customModule")
    val customModule: String
) {
    /**
     * Prefers the plain text key, then the multiline text's key, and yields an empty string when
     * both are null.
     */
    val text: String
        get() = nullText ?: multilineText?.swiftXMLParserTextKey ?: ""
    
    val layerIndex: Int
        get() = getAttribute("layerIndex")?.integer?.value?.toInt() ?: 0
        
    val isMasked: Boolean
        get() = getAttribute("isMasked")?.value == "YES"

    /**
     * The real value is truncated toward zero, so 45.9 becomes 45 and -3.7 becomes -3.
     */
    val angle: Int
        get() = getAttribute("angle")?.real?.value?.toDouble()?.toInt() ?: 0

    val borderColor: Int
        get() = (getAttribute("borderColor")
        ?.color
            ?.toSystemColor()) ?: 0

    /**
     * Unlike angle, this rounds, so 2.5 becomes 3 and 2.4 becomes 2.
     */
    val borderWidth: Int
        get() = (getAttribute("borderWidth")
        ?.real?.value?.toDouble()?.roundToInt()) ?: 0

    // A shadow is only built when offset, opacity and color attributes are all present;
    // offsets are capped at 10 and opacity is mapped onto a 0..255 alpha.
    val shadow: ShadowDataModel
        get() {
            val offsetAttribute = getAttribute("layerShadowOffset")
            if (offsetAttribute != null) {
                // A width of 14.6 rounds to 15 and is later capped to 10; coerceAtMost sets no
                // lower bound, so negative offsets pass unchanged.
                val offsetWidth = offsetAttribute.size?.width
                    ?.toDouble()?.roundToInt() ?: 0
                val offsetHeight = offsetAttribute.size?.height
                    ?.toDouble()?.roundToInt() ?: 0

                val opacityAttribute = getAttribute("layerShadowOpacity")
                if (opacityAttribute != null) {
                    val opacityFloat = opacityAttribute.real?.value?.toFloat() ?: 0f
                    val opacity = opacityFloat.mapBetween(0f, 1f, 0f, 255f).coerceAtMost(255f)

                    val colorAttribute = getAttribute("layerShadowColor")
                    if (colorAttribute != null) {
                        // A missing color value yields 0 before the alpha is applied, so the
                        // resulting color carries only the opacity-derived alpha.
                        val color = ColorUtils.setAlphaComponent(
                            colorAttribute.color?.toSystemColor() ?: 0,
                            opacity.roundToInt()
                        )

                        return ShadowDataModel(
                            2,
                            offsetWidth.coerceAtMost(10),
                            offsetHeight.coerceAtMost(10),
                            color,
                            opacity.roundToInt()
                        )
                    }
                }
            }
            // Reached when any of the three shadow attributes is missing, leaving
            // ShadowDataModel's own defaults.
            return ShadowDataModel()
        }

    val gradient: TextGradientDataModel
        get() {
            val firstColor = getAttribute("firstGradientColor")
                ?.color?.toSystemColor() ?: android.graphics.Color.RED

            val secondColor = getAttribute("secondGradientColor")
                ?.color?.toSystemColor() ?: android.graphics.Color.BLUE

            // Only the exact string YES enables the gradient, and both colors are resolved either
            // way.
            val isFontColorGradient = getAttribute("isGradientEnabled")
                ?.value == "YES"
            return TextGradientDataModel(
                enable = isFontColorGradient,
                startColor = firstColor,
                endColor = secondColor
            )
        }
}
