package com.design.space.sublimation.ui.templates.model

import kotlinx.serialization.Serializable

/**
 * A category node of the database (read with getValue, so every field has a default). trans maps
 * a language code to the shown name; status is "", "new" or "updated"; image and macImage are icon
 * URLs.
 */
@Serializable
data class CategoryModel(
    var name: String = "",
    var displayName: String = "",
    var count: Long = 0,
    var index: Long = 0,
    var trans: Map<String, String> = emptyMap(),
    var status: String = "",
    var image: String = "",
    var macImage: String = "",
) : java.io.Serializable
