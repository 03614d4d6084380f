/*
 * Describes a tab by name, an Int image value and color strings.
 */
package com.design.space.sublimation.ui.homeScreen.model

data class TabModel(
    val name: String,
    val image: Int,
    val colors: List<String>,
)
