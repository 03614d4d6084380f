/*
 * Serializable search result pairing a category with a position inside it.
 */
package com.design.space.sublimation.ui.Search.model

import com.design.space.sublimation.ui.templates.model.CategoryModel
import java.io.Serializable

data class SearchModel(
    val position : Int = 0,
    val categoryModel: CategoryModel
) : Serializable
