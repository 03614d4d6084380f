package com.design.space.sublimation.ui.templates.presentation

import androidx.recyclerview.widget.DiffUtil
import com.design.space.sublimation.ui.templates.model.CategoryModel

/**
 * Compares two category lists for TemplatesParentAdapter: a row is the same category when the
 * names match, and unchanged when every field matches.
 */
class TemplatesCategoryDiffUtils(
    private val oldList: List<CategoryModel>,
    private val newList: List<CategoryModel>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].name == newList[newItemPosition].name

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]
}
