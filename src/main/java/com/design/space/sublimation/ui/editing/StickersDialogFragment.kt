/*
 * Shows a bottom sheet of sticker categories, with one tab per category and a StickersFragment
 * page for each in a ViewPager. onCreateDialog subscribes to the view model's category list and
 * sizes the sheet when it is shown. onCreateView builds the tabs, adapter and pager that the
 * subscription later fills. When categories arrive, the pager jumps to selectedCategory and the
 * loading indicator is hidden.
 */
package com.design.space.sublimation.ui.editing

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.design.space.sublimation.R
import com.design.space.sublimation.extensions.update
import com.design.space.sublimation.ui.editing.presentation.StickersFragment
import com.design.space.sublimation.ui.editing.presentation.StickersTabsAdapter
import com.design.space.sublimation.ui.editing.vm.StickersViewModel
import com.design.space.sublimation.ui.utils.SizeUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout

class StickersDialogFragment : BottomSheetDialogFragment() {

    /**
     * Name of the tab to open first. It is matched exactly against each category's name when the
     * list arrives, and the first tab is used when nothing matches.
     */
    var selectedCategory = ""

    private lateinit var tabAdapter: StickersTabsAdapter
    private lateinit var stickersViewPager: ViewPager
    /**
     * Invoked by the import button just before the dialog dismisses; when it is null, the button
     * only dismisses.
     */
    var cameraListener: (() -> Unit)? = null
    lateinit var backgroundLoadingIndicator: LinearLayout


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setGravity(Gravity.BOTTOM)

        // Initialize ViewModel
        val stickersViewModel = ViewModelProvider(this)[StickersViewModel::class.java]

        // Observe the sticker categories
        stickersViewModel.stickers.observe(this) { stickers ->
            if (::tabAdapter.isInitialized) {
                // Categories and fragments are replaced together so that position i of the adapter
                // keeps matching category i.
                tabAdapter.categories.update(stickers)
                tabAdapter.fragments
                    .update(stickers.map { StickersFragment.newInstance(it) }
                        .toMutableList())
                tabAdapter.notifyDataSetChanged()

                if (::stickersViewPager.isInitialized) {
                    // Find the index of the selected category and navigate to that tab
                    val tabIndex = stickers.indexOfLast { it.name == selectedCategory }.coerceAtLeast(0)
                    // ViewPager fires onPageSelected only when the current item changes. For tab 0
                    // the pager moves to 1 and back, so that initViews also runs on the first tab.
                    tabIndex.takeIf { it == 0 }?.let {
                        stickersViewPager.currentItem = 1
                    }
                    stickersViewPager.currentItem = tabIndex
                }
                if (::backgroundLoadingIndicator.isInitialized) {
                    backgroundLoadingIndicator.visibility = View.GONE
                }
            }
        }


        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            bottomSheet.setBackgroundResource(android.R.color.transparent)

            val behavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet)
            val layoutParams = bottomSheet.layoutParams

            // The height is 80% of the screen: a 2000 px screen gives 2000 * 80 / 100 = 1600.
            // Expanding afterwards opens the sheet at that full height.
            layoutParams.height = getBottomSheetDialogDefaultHeight()

            bottomSheet.layoutParams = layoutParams
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    private fun getBottomSheetDialogDefaultHeight(): Int {
        return SizeUtils.screenHeight * 80 / 100
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.layout_add_sticker_dialog, container, false)

        backgroundLoadingIndicator = view.findViewById(R.id.backgroundLoadingIndicator)

        val stickersTabLayout: TabLayout = view.findViewById(R.id.stickersTabLayout)
        stickersViewPager = view.findViewById(R.id.stickersViewPager)

        tabAdapter = StickersTabsAdapter(childFragmentManager)
        stickersViewPager.adapter = tabAdapter

        stickersTabLayout.setupWithViewPager(stickersViewPager)

        //load fragment data on selection
        stickersViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            // Page content is initialised only when that page is selected. The as? cast yields
            // null for any other item type, and then nothing is called.
            override fun onPageSelected(position: Int) {
                val item = tabAdapter.getItem(position) as? StickersFragment
                item?.initViews()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })


        view.findViewById<AppCompatTextView>(R.id.importBtnStickers).setOnClickListener {
            cameraListener?.invoke()
            dismiss()
        }


        return view
    }

}
