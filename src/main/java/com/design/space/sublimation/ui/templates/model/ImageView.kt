package com.design.space.sublimation.ui.templates.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ImageView(
    val rect: Rect,
    val userDefinedRuntimeAttributes: ViewUserDefinedRuntimeAttributes? = null,
    @SerialName("_id") val id: String,
    @SerialName("_contentMode") val contentMode: String,
    /** The image's file name without extension; "" when the view has none. */
    @SerialName("_image") val image: String = "",
) {
    val layerIndex: Int
        get() = userDefinedRuntimeAttributes.find("layerIndex")?.integer?.value?.toInt() ?: 0

    val angle: Float
        get() = userDefinedRuntimeAttributes.find("angle")?.real?.value?.toFloat() ?: 0f

    val isMasked: Boolean
        get() = userDefinedRuntimeAttributes.find("isMasked")?.value == "YES"

    val isScrollable: Boolean
        get() = userDefinedRuntimeAttributes.find("isScrollable")?.value == "YES"
}
