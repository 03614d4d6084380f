package com.design.space.sublimation.ui.templates.model

import kotlinx.serialization.Serializable

/** One template: its category and its file name (the template's number). */
@Serializable
data class CategoryTemplatedModel(val categoryName: String, val fileName: String)
