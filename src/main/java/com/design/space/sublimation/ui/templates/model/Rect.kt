/*
 * Holds a keyed rectangle whose position and size stay as strings, each mapped from an
 * underscore-prefixed serialized name.
 */
package com.design.space.sublimation.ui.templates.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Rect(
    @SerialName("_key") val key: String,
    @SerialName("_x") val x: String,
    @SerialName("_y") val y: String,
    @SerialName("_width") val width: String,
    @SerialName("_height") val height: String,
)
