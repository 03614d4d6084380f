/*
 * Runs the intro pager shown before personalization. onCreate fills itemsList with five pages, or
 * six when Constants.showTestimonals is true, and hands that same list to
 * OnBoardingViewPagerAdapter, the page-change listener and the button handler. Because all three
 * read the list, it must be complete before the adapter is built and before index 0 is read. The
 * page listener keeps the heading, detail text and button label in step with the visible page. The
 * button moves forward one page, or on the last page opens PersonalizationActivity and finishes.
 */
package com.design.space.sublimation.ui.onBoarding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.design.space.sublimation.R
import com.design.space.sublimation.databinding.ActivityOnboardingBinding
import com.design.space.sublimation.helpers.BaseActivity
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.helpers.LocalStorage
import com.design.space.sublimation.ui.onBoarding.model.OnboardingModel
import com.design.space.sublimation.ui.onBoarding.presentation.OnBoardingViewPagerAdapter

class OnBoardingActivity : BaseActivity() {
    lateinit var binding: ActivityOnboardingBinding
    /**
     * Its size defines the last page: both the Finish label and the button's exit check compare
     * position + 1 against itemsList.size.
     */
    var itemsList: ArrayList<OnboardingModel> = ArrayList()
    val localStorage by lazy {
        LocalStorage(this@OnBoardingActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setupSystemBarsPadding(binding.main)
        // Starting from an empty list makes the page count exactly the entries added below.
        itemsList.clear()
        itemsList.add(OnboardingModel(R.drawable.onboarding_1,"Sublimation Designer","Create Beautiful Sublimation Designs with Ease!"))
        itemsList.add(OnboardingModel(R.drawable.onboarding_2,"Customize Templates","Customize Sublimation Design Templates Like a Pro!"))
        itemsList.add(OnboardingModel(R.drawable.onboarding_3,"Custom Design","Create Custom Designs for Any Product"))
        itemsList.add(OnboardingModel(R.drawable.onboarding_4,"SVG, Labels & More","Choose from a Variety of Labels, Monograms, and SVG Cut files"))
        itemsList.add(OnboardingModel(R.drawable.onboarding_5,"Effortless Printing","Connect Your Printer and Print Sublimations Directly"))
        // With the flag on there are six pages and the last index is 5; with it off there are five
        // and the last index is 4. The size-based checks below follow either case without change.
        if(Constants.showTestimonals)
            itemsList.add(OnboardingModel(R.drawable.onboarding_6,"Our Happy Customers","What People say about us!"))
        val onBoardingsAdapter = OnBoardingViewPagerAdapter(this@OnBoardingActivity, itemsList)
        binding.viewPagerOnBoarding.adapter = onBoardingsAdapter
        // The tab indicators are taken from the adapter's pages, so setupWithViewPager must run
        // after the adapter is set.
        binding.tabLayout.setupWithViewPager(binding.viewPagerOnBoarding)
        binding.nextFinishText.setTextColor(resources.getColor(R.color.white))
        binding.nextFinishBtn.setCardBackgroundColor(resources.getColor(R.color.blueAppColor))
        binding.viewPagerOnBoarding.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // With five pages, selecting position 4 gives 4 + 1 == 5, so the label reads Finish
            // and the arrow is hidden. Position 3 gives 4 != 5 and restores Next with the arrow.
            override fun onPageSelected(position: Int) {
                binding.headingText.text = itemsList[position].heading
                binding.detailText.text = itemsList[position].detailtext
                if (position + 1 == itemsList.size) {
                    binding.nextFinishText.text = "Finish"
                    binding.nextFinishArrow.visibility = View.GONE
                } else {
                    binding.nextFinishText.text = getString(R.string.next)
                    binding.nextFinishArrow.visibility = View.VISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // The listener only reacts to page changes, so the texts for the first page are filled in
        // directly here.
        binding.viewPagerOnBoarding.currentItem = 0
        binding.headingText.text = itemsList[0].heading
        binding.detailText.text = itemsList[0].detailtext
        binding.nextFinishBtn.setOnClickListener {
            // On the last page the personalization screen opens and this activity finishes, so
            // Back does not return to the intro. Otherwise the pager advances one page, which
            // triggers onPageSelected to update the texts and the label.
            if (binding.viewPagerOnBoarding.currentItem + 1 == itemsList.size) {
                startActivity(
                    Intent(
                        this@OnBoardingActivity,
                        PersonalizationActivity::class.java
                    )
                )
                finish()
            } else if (binding.viewPagerOnBoarding.currentItem + 1 != itemsList.size) {
                binding.viewPagerOnBoarding.setCurrentItem(binding.viewPagerOnBoarding.currentItem + 1)
            }
        }
    }
}
