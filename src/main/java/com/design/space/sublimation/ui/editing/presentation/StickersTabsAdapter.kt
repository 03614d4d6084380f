/*
 * Feeds prebuilt StickersFragment pages to a pager, with tab titles taken from each category's
 * displayName. The owner fills both lists at the same index, since the page count comes from
 * categories while pages come from fragments.
 */
package com.design.space.sublimation.ui.editing.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.design.space.sublimation.ui.editing.model.StickersModel

class StickersTabsAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    val fragments = mutableListOf<StickersFragment>()
    val categories = mutableListOf<StickersModel>()

    override fun getCount(): Int {
        return categories.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return categories[position].displayName
    }
}
