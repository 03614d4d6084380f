/*
 * Supplies a ViewPager with one inflated onboarding page per list entry and loads that entry's
 * image into the page with Glide. The pager calls instantiateItem to build and attach a page and
 * uses the returned root view as the page key. It then matches pages to views with
 * isViewFromObject and detaches them through destroyItem.
 */
package com.design.space.sublimation.ui.onBoarding.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.design.space.sublimation.databinding.LayoutOnboardingItemBinding
import com.design.space.sublimation.ui.onBoarding.model.OnboardingModel

class OnBoardingViewPagerAdapter(val context: Context, private val itemsList: ArrayList<OnboardingModel>) :
    PagerAdapter() {
    /**
     * Overwritten on every instantiateItem call, so it refers only to the most recently created
     * page.
     */
    lateinit var binding: LayoutOnboardingItemBinding
    override fun getCount(): Int {
        return itemsList.size
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        // An identity check is enough because instantiateItem returns the page's root view itself
        // as the key object.
        return view === o
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        binding = LayoutOnboardingItemBinding.inflate(LayoutInflater.from(context))

        Glide.with(context).load(itemsList[position].mainImg).into(binding.onBoardingImg)

        container.addView(binding.root)
        return binding.root
    }


    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }
}
