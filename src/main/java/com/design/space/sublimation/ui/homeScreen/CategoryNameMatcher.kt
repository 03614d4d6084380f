/*
 * A function-style predicate that accepts a category only when its name equals the stored target's
 * name.
 */
package com.design.space.sublimation.ui.homeScreen

import com.design.space.sublimation.ui.templates.model.CategoryModel

internal class CategoryNameMatcher(
    private val target: CategoryModel,
) : (CategoryModel) -> Boolean {
    override fun invoke(model: CategoryModel): Boolean = model.name == target.name
}
