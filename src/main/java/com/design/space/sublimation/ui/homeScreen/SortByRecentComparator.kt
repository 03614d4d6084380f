/*
 * Orders categories by ascending index, using compareValues on each pair's index values.
 */
package com.design.space.sublimation.ui.homeScreen

import com.design.space.sublimation.ui.templates.model.CategoryModel

internal class SortByRecentComparator : Comparator<CategoryModel> {
    override fun compare(o1: CategoryModel, o2: CategoryModel) = compareValues(o1.index, o2.index)
}
