/*
 * Holds one font search entry: a category, an integer position and the font's details, serialized
 * with kotlinx.
 */
package com.design.space.sublimation.ui.homeScreen.model

import com.design.space.sublimation.ui.templates.model.CategoryModel
import kotlinx.serialization.Serializable

/**
 * kotlinx serialization requires CategoryModel and FontInfo to be serializable as well.
 */
@Serializable
data class NewFontsSearchModel(
    val categoryModel: CategoryModel,
    val position: Int,
    val fontInfo: FontInfo // âœ… Store actual font details
)
