/*
 * Category record with name, display name and index, all defaulted, implementing
 * java.io.Serializable.
 */
package com.design.space.sublimation.ui.homeScreen.model

import java.io.Serializable

data class PopularCategoryModel(
    val name: String = "",
    val displayName: String = "",
    val index:Int = 0,
   ) :Serializable
