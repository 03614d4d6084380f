/*
 * Holds a keyed width and height as strings, mapped from the "_key", "_width" and "_height"
 * serialized names.
 */
package com.design.space.sublimation.ui.templates.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Size(
    @SerialName("_key") val key: String,
    @SerialName("_width") val width: String,
    @SerialName("_height") val height: String,
)
