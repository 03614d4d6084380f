package com.design.space.sublimation.ui.homeScreen.model

import kotlinx.serialization.Serializable

/**
 * A font of the fonts tab: fontname names its zip and thumbnail under categoryname, filename the
 * font file inside the zip.
 */
@Serializable
data class FontInfo(
    val fontname: String,
    val categoryname: String,
    val filename: String,
) : java.io.Serializable
