/*
 * Groups a named list of cover models into one category.
 */
package com.design.space.sublimation.ui.coverMaker.models

data class CoverCategoryModel(val name:String, val coverList: List<CoverModel>)
