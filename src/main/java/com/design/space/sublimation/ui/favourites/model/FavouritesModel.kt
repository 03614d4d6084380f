/*
 * Pairs a CategoryModel with an item position in it; position defaults to 0.
 */
package com.design.space.sublimation.ui.favourites.model

import com.design.space.sublimation.ui.templates.model.CategoryModel

import java.io.Serializable

data class FavouritesModel(
    val position: Int = 0,
    val categoryModel: CategoryModel
) : Serializable
