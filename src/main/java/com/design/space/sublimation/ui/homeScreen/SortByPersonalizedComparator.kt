/*
 * Orders categories by their index in ascending order, comparing with compareValues.
 */
package com.design.space.sublimation.ui.homeScreen

import com.design.space.sublimation.ui.templates.model.CategoryModel

internal class SortByPersonalizedComparator : Comparator<CategoryModel> {
    override fun compare(o1: CategoryModel, o2: CategoryModel) = compareValues(o1.index, o2.index)
}
