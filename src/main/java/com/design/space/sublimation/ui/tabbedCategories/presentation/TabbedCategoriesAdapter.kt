/*
 * Feeds a tabbed pager with one page per category. Each page is a fresh TabbedTemplatesFragment
 * built through newInstance, so the category travels in its arguments, and each tab title is the
 * category's displayName.
 */
package com.design.space.sublimation.ui.tabbedCategories.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.design.space.sublimation.ui.tabbedCategories.TabbedTemplatesFragment
import com.design.space.sublimation.ui.templates.model.CategoryModel

class TabbedCategoriesAdapter(manager: FragmentManager, val items: List<CategoryModel>) :
    FragmentPagerAdapter(manager) {

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Fragment {
        return TabbedTemplatesFragment.newInstance(items[position])
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return items[position].displayName
    }
}
