/*
 * Shows a background picker made of a horizontal category tab strip above a three-column grid of
 * backgrounds. The fragment-scoped BackgroundsViewModel emits category lists through LiveData, and
 * each emission is merged into backgroundsList, handed to both adapters, and used to rebuild the
 * grid adapter and restore the last opened tab. Tapping a tab scrolls the strip and shows that
 * category in the grid. Tapping a grid item logs an analytics event, then either opens the premium
 * screen or builds a one-image template in Constants.templateModel and starts EditingActivity.
 */
package com.design.space.sublimation.ui.background

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.design.space.sublimation.data.GradientsModel
import com.design.space.sublimation.databinding.FragmentBackgroundsBinding
import com.design.space.sublimation.extensions.getPremiumIntent
import com.design.space.sublimation.extensions.update
import com.design.space.sublimation.helpers.AnalyticsManager
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.helpers.Properties
import com.design.space.sublimation.ui.background.model.BackgroundCatModel
import com.design.space.sublimation.ui.background.vm.BackgroundsViewModel
import com.design.space.sublimation.ui.editing.EditingActivity
import com.design.space.sublimation.ui.stickerView.CGRect
import com.design.space.sublimation.ui.stickerView.CGSize
import com.design.space.sublimation.ui.templates.model.CategoryTemplatedModel
import com.design.space.sublimation.ui.templates.model.ImageModel
import com.design.space.sublimation.ui.templates.model.ImageType
import com.design.space.sublimation.ui.templates.model.TemplateViewModel
import com.design.space.sublimation.ui.utils.SizeUtils
import com.design.space.sublimation.ui.utils.recyclerview.RecyclerViewMargin
import com.design.space.sublimation.ui.utils.recyclerview.layout.CenterLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BackgroundsFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(): BackgroundsFragment {
            return BackgroundsFragment()
        }
    }

    /**
     * Set only inside the LiveData observer, and replaced with a new instance on every emission.
     */
    lateinit var backgroundsAdapter: BackgroundPickerItemsAdapter
    lateinit var binding: FragmentBackgroundsBinding
    private lateinit var tabsAdapter: BackgroundPickerTabAdapter
    /**
     * Shared by the tab listener and the observer, so tab positions index straight into this list.
     */
    var backgroundsList: MutableList<BackgroundCatModel> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBackgroundsBinding.inflate(inflater, container, false)
        initViews()
        return binding.root
    }

    private fun initViews() {
        // Three columns per row in the background grid.
        binding.backgroundsRecycler.let { recyclerview ->
            recyclerview.layoutManager =
                GridLayoutManager(recyclerview.context, 3, RecyclerView.VERTICAL, false)
        }
        binding.backgroundsCategoriesRecycler.let { recyclerView ->
            recyclerView.layoutManager =
                CenterLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
            // A selectedTab of true animates the strip with smoothScrollToPosition, and false
            // jumps there at once. After scrolling, the tab's category is remembered and loaded
            // into the grid. Any exception is swallowed, including one from reaching
            // backgroundsAdapter before the first emission has set it.
            val tabSelectListener =
                { pos: Int, selectedTab: Boolean ->
                    try {
                        if (selectedTab) {
                            recyclerView.smoothScrollToPosition(pos)
                        } else {
                            recyclerView.scrollToPosition(pos)
                        }
                        // Guards against a tab position beyond the loaded categories; such a
                        // position still scrolls but changes neither the saved index nor the grid.
                        if (pos < backgroundsList.size) {
                            Properties.lastOpenedBackgroundCategory = pos
                            backgroundsAdapter.updateValue(backgroundsList[pos])
                        }
                    } catch (e: Exception) {

                    }
                }
            tabsAdapter = BackgroundPickerTabAdapter(tabSelectListener)
            recyclerView.adapter = tabsAdapter
            recyclerView.addItemDecoration(RecyclerViewMargin(20))
        }
        // Observing with viewLifecycleOwner ties the observer to this view, so it stops when the
        // view is destroyed.
        val backgroundViewModel = ViewModelProvider(this)[BackgroundsViewModel::class.java]
        backgroundViewModel.backgrounds.observe(viewLifecycleOwner) { updatedItems ->
            try {
                val gradientsList = GradientsModel.fromJson()
                // The tab listener holds the same list instance, so later tab taps see whatever
                // the update extension leaves here.
                backgroundsList.update(updatedItems)
                tabsAdapter.setAdapterData(backgroundsList)
                tabsAdapter.gradientsModel = gradientsList
                backgroundsAdapter =
                    BackgroundPickerItemsAdapter(
                        { item: String, category: String, position: Int ->
                            AnalyticsManager.shared.assetTapped(
                                AnalyticsManager.AssetType.BACKGROUNDS,
                                category, position, AnalyticsManager.ScreenType.HOME
                            )
                            // Items from position 3 onward are premium-only
                            if (!Constants.isPremiumUser && position >= 3) {
                                // For a non-premium user, positions 0 to 2 open the editor and
                                // position 3 or higher opens the premium intent.
                                startActivity(requireContext().getPremiumIntent())
                            } else {
                                // Builds the template on the IO dispatcher within the fragment's
                                // lifecycleScope.
                                lifecycleScope.launch(Dispatchers.IO) {
                                    val templateViewModel = TemplateViewModel()
                                    templateViewModel.category =
                                        CategoryTemplatedModel("Custom", "0")
                                    val model = ImageModel()
                                    // Uses the current time in milliseconds as a unique id.
                                    model.id = System.currentTimeMillis().toString()
                                    // Makes a square the width of the screen at the origin; a
                                    // screenWidth of 1080 gives a 1080 by 1080 rect. Dividing by
                                    // 1.0 only converts the height to Double.
                                    model.rect = CGRect(
                                        0.0, 0.0,
                                        SizeUtils.screenWidth.toDouble(),
                                        SizeUtils.screenWidth / 1.0
                                    )
                                    model.imagePath = item
                                    model.viewType = ImageType.BACKGROUND
                                    // The canvas is always 1000 by 1000, whatever the rect's
                                    // screen size.
                                    templateViewModel.size = CGSize(1000.0, 1000.0)
                                    templateViewModel.views.add(model)
                                    try {
                                        // EditingActivity is started only after this static field
                                        // is set, and that activity reads the template from it.
                                        Constants.templateModel = templateViewModel
                                        if (Constants.templateModel != null) {
                                            startActivity(
                                                Intent(
                                                    context,
                                                    EditingActivity::class.java
                                                )
                                            )
                                        }
                                    } catch (e: Exception) {

                                    }
                                }
                            }
                        }
                    )
                backgroundsAdapter.gradientsModel = gradientsList
                // An empty list throws here, which skips the rest of the setup through the outer
                // catch.
                backgroundsAdapter.updateValue(backgroundsList[0])
                binding.backgroundsRecycler.adapter = backgroundsAdapter
                // Index 0 is already shown by the grid setup above, so only a saved index above
                // zero needs selecting.
                if (Properties.lastOpenedBackgroundCategory > 0) {
                    tabsAdapter.setSelection(Properties.lastOpenedBackgroundCategory)
                }
            } catch (e: Exception) {

            }
            // Sits outside the try, so the loading indicator is hidden even when setup fails.
            binding.backgroundLoadingIndicator.visibility = View.GONE
        }
    }
}
