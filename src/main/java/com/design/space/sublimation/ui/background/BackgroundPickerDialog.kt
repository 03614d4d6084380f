/*
 * Shows a bottom sheet where the user picks a background from tabbed categories or chooses the
 * camera instead. onCreateView inflates the layout, sets up the horizontal tab strip and the
 * three-column item grid, and creates the tab adapter. The observer registered in onCreateDialog
 * fills backgroundsList when backgrounds arrive, builds the item adapter, and shows the first or
 * last-opened category. The observer and the tab callback both read backgroundsList. A choice
 * reaches the host only through bgListener or cameraListener, and each is followed by dismissing
 * the sheet.
 */
package com.design.space.sublimation.ui.background

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.design.space.sublimation.R
import com.design.space.sublimation.data.GradientsModel
import com.design.space.sublimation.extensions.getPremiumIntent
import com.design.space.sublimation.extensions.update
import com.design.space.sublimation.helpers.AnalyticsManager
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.helpers.Properties
import com.design.space.sublimation.ui.background.model.BackgroundCatModel
import com.design.space.sublimation.ui.background.vm.BackgroundsViewModel
import com.design.space.sublimation.ui.utils.SizeUtils
import com.design.space.sublimation.ui.utils.recyclerview.RecyclerViewMargin
import com.design.space.sublimation.ui.utils.recyclerview.layout.CenterLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BackgroundPickerDialog : BottomSheetDialogFragment() {

    lateinit var backgroundLoadingIndicator: LinearLayout
    lateinit var backgroundsAdapter: BackgroundPickerItemsAdapter
    lateinit var backgroundsRecycler: RecyclerView
    private lateinit var tabsAdapter: BackgroundPickerTabAdapter

    /**
     * Receives the id of the tapped background. If it is null, a free tap still dismisses the
     * sheet.
     */
    var bgListener: ((String) -> Unit)? = null
    /**
     * Called before the sheet is dismissed by the camera card.
     */
    var cameraListener: (() -> Unit)? = null


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val viewModel = ViewModelProvider(this)[BackgroundsViewModel::class.java]
        // The observer uses tabsAdapter, backgroundsRecycler and backgroundLoadingIndicator, which
        // are assigned in onCreateView. Whether or not the block throws, the loading indicator is
        // hidden afterwards.
        viewModel.backgrounds.observe(this) {
            try {
                val model = GradientsModel.fromJson()
                backgroundsList.update(it)
                tabsAdapter.setAdapterData(backgroundsList)
                tabsAdapter.gradientsModel = model
                backgroundsAdapter =
                    BackgroundPickerItemsAdapter { bgLid, categoryRawName, position ->
                        AnalyticsManager.shared.assetTapped(
                            AnalyticsManager.AssetType.BACKGROUNDS,
                            categoryRawName,
                            position,
                            AnalyticsManager.ScreenType.EDITOR
                        )

                        // Only the first three items of a category are free for non-premium users
                        if (Constants.isPremiumUser || (position < 3)) {
                            // For a non-premium user, position 2 is still free, while position 3
                            // opens the premium screen.
                            bgListener?.invoke(bgLid)
                            dialog.dismiss()
                        } else {
                            // The sheet stays open here, so the user returns to the same category.
                            startActivity(dialog.context.getPremiumIntent())
                        }
                    }
                backgroundsAdapter.gradientsModel = model
                // If backgroundsList is empty, indexing 0 throws. The catch then leaves the grid
                // without an adapter, but the indicator is still hidden.
                backgroundsAdapter.updateValue(backgroundsList[0])
                backgroundsRecycler.adapter = backgroundsAdapter
                // Category 0 is already shown by the line above, so only a saved index above 0
                // needs selecting.
                if (Properties.lastOpenedBackgroundCategory > 0) {
                    tabsAdapter.setSelection(Properties.lastOpenedBackgroundCategory)
                }
            } catch (e: Exception) {
            }
            backgroundLoadingIndicator.visibility = View.GONE
        }

        // The container can only be found once the dialog is showing. Its background is cleared,
        // and it opens fully expanded instead of at the default peek height.
        dialog.setOnShowListener {
            val bottomSheetInternal = dialog.findViewById<View>(R.id.design_bottom_sheet)

            (bottomSheetInternal as? FrameLayout)?.let { bottomSheet ->
                bottomSheet.setBackgroundResource(android.R.color.transparent)
                BottomSheetBehavior.from(bottomSheet).state =
                    BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

    private fun getBottomSheetDialogDefaultHeight(): Int {
        return SizeUtils.screenHeight * 50 / 100
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val newView = inflater.inflate(R.layout.layout_background_picker_dialog, container, false)

        newView.findViewById<ImageView>(R.id.crossBtn).setOnClickListener {
            dismiss()
        }
        backgroundLoadingIndicator = newView.findViewById(R.id.backgroundLoadingIndicator)
        val tabsRecycler = newView.findViewById<RecyclerView>(R.id.tabsRecycler)
        backgroundsRecycler = newView.findViewById<RecyclerView>(R.id.itemsRecycler)
        val cameraIconBgPickerDialog: CardView = newView.findViewById(R.id.cameraIconBgPickerDialog)
        cameraIconBgPickerDialog.setOnClickListener {
            cameraListener?.invoke()
            dismiss()
        }
        backgroundsRecycler.apply {
            // The grid has three columns, so when position is an item's index within its category,
            // the free items fill the first row.
            layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        }
        tabsRecycler.apply {
            layoutManager =
                CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        // Called with a tab index and whether to animate the scroll. backgroundsAdapter is only
        // assigned by the observer. If a tab fires before that, the lateinit access throws and the
        // catch skips the update.
        tabsAdapter = BackgroundPickerTabAdapter { position, shouldSmoothScroll ->
            try {
                if (shouldSmoothScroll) {
                    tabsRecycler.smoothScrollToPosition(position)
                } else {
                    tabsRecycler.scrollToPosition(position)
                }
                // The bound check keeps a tab index that has no loaded category from being saved
                // or shown.
                if (position < backgroundsList.size) {
                    // Saved so that the next time the sheet opens, the observer reselects this
                    // category.
                    Properties.lastOpenedBackgroundCategory = position
                    backgroundsAdapter.updateValue(backgroundsList[position])
                }
            } catch (e: Exception) {
            }
        }
        tabsRecycler.adapter = tabsAdapter
        tabsRecycler.addItemDecoration(RecyclerViewMargin(20))
        return newView
    }

    /**
     * Filled by update in the observer and read by index in the tab callback.
     */
    private val backgroundsList = mutableListOf<BackgroundCatModel>()
}
