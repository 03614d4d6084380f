/*
 * Supplies pager pages from two parallel lists: the page count follows categories, while fragments
 * and titles are read at the same position.
 */
package com.design.space.sublimation.ui.coverMaker.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.design.space.sublimation.ui.background.model.BackgroundCatModel

class BackgroundTabsAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

   /**
    * Fill both lists in the same order, with at least as many fragments as categories, or getItem
    * throws for a missing index.
    */
   val fragments: MutableList<BackgroundChoosingFragment> = ArrayList()
   val categories: MutableList<BackgroundCatModel> = ArrayList()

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
