package com.design.space.sublimation.ui.templates.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Components are raw strings in 0..1, as in the document. */
@Serializable
data class Color(
    @SerialName("_red") val red: String,
    @SerialName("_green") val green: String,
    @SerialName("_blue") val blue: String,
    @SerialName("_alpha") val alpha: String,
)
