package com.design.space.sublimation.ui.templates.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A system font has neither name nor family, so both default to "". */
@Serializable
data class FontDescription(
    @SerialName("_name") val name: String = "",
    @SerialName("_family") val family: String = "",
)
