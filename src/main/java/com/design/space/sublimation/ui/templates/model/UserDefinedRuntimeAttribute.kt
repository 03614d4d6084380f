package com.design.space.sublimation.ui.templates.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A boolean or string attribute has its value in "_value"; a number one in "integer" or "real",
 * and a color or size one in that element.
 */
@Serializable
data class UserDefinedRuntimeAttribute(
    @SerialName("_keyPath") val keyPath: String,
    @SerialName("_value") val value: String? = null,
    val integer: NumberValue? = null,
    val real: NumberValue? = null,
    val color: Color? = null,
    val size: Size? = null,
)

@Serializable
data class NumberValue(@SerialName("_value") val value: String)
