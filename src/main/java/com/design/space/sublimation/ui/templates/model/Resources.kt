/*
 * Wraps the image list, which is decoded through the custom ImageDecoder serializer.
 */
package com.design.space.sublimation.ui.templates.model

import kotlinx.serialization.Serializable

@Serializable
data class Resources(
    @Serializable(with = ImageDecoder::class) val image: List<Image>,
)
