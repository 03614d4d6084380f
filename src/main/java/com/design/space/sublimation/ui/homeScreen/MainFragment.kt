/*
 * Builds the home screen, where six tabs share one main list: Sublimations, Labels, Monograms,
 * SVG, WatercolorStickers and Fonts, numbered 0 to 5. Observers on TemplatesViewModel fill one
 * category list per tab, and for the searchable template tabs also a flat list of every template.
 * setupTabDataSource then points the shared adapters at the list for currentTab. A search swaps
 * binding.recycler to SearchAdapter, or to FontsSearchAdapter on the fonts tab, and cancelling the
 * search puts the tab's normal adapter back. A tap on a template goes to TemplateUtils or
 * SaveCustomizeDialogFragment, and a tap on a font goes to TemplateUtils.loadFontsTtfFile.
 * currentTab and currentlySelectedFontsIndex live in the companion object, so a new instance opens
 * on the last tab used.
 */
package com.design.space.sublimation.ui.homeScreen

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.PopupMenu
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.design.space.sublimation.R
import com.design.space.sublimation.data.DataSource
import com.design.space.sublimation.databinding.FragmentMainBinding
import com.design.space.sublimation.extensions.removeItemDecorations
import com.design.space.sublimation.extensions.showToast
import com.design.space.sublimation.extensions.update
import com.design.space.sublimation.helpers.AnalyticsManager
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.helpers.CreateDocumentContract
import com.design.space.sublimation.helpers.FileManager
import com.design.space.sublimation.helpers.LocalStorage
import com.design.space.sublimation.helpers.Properties
import com.design.space.sublimation.ui.Search.model.SearchModel
import com.design.space.sublimation.ui.Search.model.SearchTagsModel
import com.design.space.sublimation.ui.Search.presentation.SearchAdapter
import com.design.space.sublimation.ui.editing.util.TemplateUtils
import com.design.space.sublimation.ui.homeScreen.fragments.SaveCustomizeDialogFragment
import com.design.space.sublimation.ui.homeScreen.model.FontInfo
import com.design.space.sublimation.ui.homeScreen.model.NewFontsSearchModel
import com.design.space.sublimation.ui.homeScreen.presentation.FontsSearchAdapter
import com.design.space.sublimation.ui.homeScreen.presentation.MainFontsAdapter
import com.design.space.sublimation.ui.homeScreen.presentation.MainTabsAdapter
import com.design.space.sublimation.ui.homeScreen.presentation.UpperCategoryAdapter
import com.design.space.sublimation.ui.tabbedCategories.TabbedCategoryActivity
import com.design.space.sublimation.ui.templates.model.CategoryModel
import com.design.space.sublimation.ui.templates.model.CategoryTemplatedModel
import com.design.space.sublimation.ui.templates.presentation.TemplatesParentAdapter
import com.design.space.sublimation.ui.templates.vm.TemplatesViewModel
import com.design.space.sublimation.ui.utils.recyclerview.RecyclerBottomMargin
import com.design.space.sublimation.ui.utils.recyclerview.RecyclerViewMargin
import com.google.android.material.snackbar.Snackbar
import java.io.File
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The binding and every adapter are created in onCreateView through initViews, so no lateinit
 * member may be read before onCreateView has run.
 */
class MainFragment : Fragment() {

    /**
     * Created in initViews before setupTabDataSource runs, because setupTabDataSource writes its
     * parentTabName. It shows the template search results for tabs 0 to 3.
     */
    lateinit var searchAdapter: SearchAdapter
    /**
     * getModelAndTempList reads these tag models for tabs 0 to 3. They are lateinit, so a search
     * on one of those tabs before its model is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var labelSearchTagModel: SearchTagsModel
    lateinit var sublimationSearchTagModel: SearchTagsModel
    lateinit var monogramSearchTagModel: SearchTagsModel
    lateinit var svgSearchTagModel: SearchTagsModel
    /**
     * setFontsDefaultAdapter builds a new instance on every call. The fonts observer compares
     * binding.recycler.adapter with it, and reading it before the first assignment throws; the
     * observer catches that.
     */
    lateinit var fontsAdapter: MainFontsAdapter
    lateinit var fontsSearchAdapter: FontsSearchAdapter
    /**
     * One instance serves tabs 0 to 4. Its parentTabName decides which loading path a tap on a
     * template takes.
     */
    lateinit var sectionAdapter: TemplatesParentAdapter
    private lateinit var upperCategoryAdapter: UpperCategoryAdapter
    lateinit var binding: FragmentMainBinding
    /**
     * Set in onAttach only when the host activity implements SendCallback. While it is null, the
     * calls that hide or show the bottom bar do nothing.
     */
    var mSendCallback: SendCallback? = null
    /**
     * Holds the results of the current template search. updateSearchResults clears and refills it,
     * then hands it to searchAdapter.setItems.
     */
    internal val searchList = ArrayList<SearchModel>()
    /**
     * Flat lists of search candidates, one SearchModel for each template position 1..count of each
     * category. A category with count 3 gives positions 1, 2 and 3.
     */
    private val sublimationsTempList = ArrayList<SearchModel>()
    private val labelsTempList = ArrayList<SearchModel>()
    private val monogramsTempList = ArrayList<SearchModel>()
    private val svgsTempList = ArrayList<SearchModel>()
    /**
     * One category list per tab. categoryList is also the first item list of the upper category
     * strip, and the two sort methods reorder it in place.
     */
    private val categoryList: MutableList<CategoryModel> = arrayListOf()
    private val labelsList: MutableList<CategoryModel> = arrayListOf()
    private val monogramsList: MutableList<CategoryModel> = arrayListOf()
    private val svgsList: MutableList<CategoryModel> = arrayListOf()
    private val stickersList: MutableList<CategoryModel> = arrayListOf()
    private val fontsList: MutableList<CategoryModel> = arrayListOf()
    /**
     * Suggestion words for the search field. setupTabDataSource hands the list for tabs 0 to 3 to
     * the suggestion adapter when the tab is set up.
     */
    internal val allTagsOfSublimations =
        ArrayList<String>()
    internal val allTagsOfLabels = ArrayList<String>()
    internal val allTagsOfMonograms = ArrayList<String>()
    internal val allTagsOfSvgs = ArrayList<String>()
    /**
     * Mirrors the flag stored in LocalStorage. It chooses between sortByPersonalized and
     * sortByRecent for tab 0, and both sort methods update it.
     */
    private var isPersonalized=true
    /**
     * Built on first access with the fragment's context at that moment. The first access is in
     * initViews, when the fragment is already attached.
     */
    val localStorage by lazy {
        LocalStorage(context)
    }

    // Copies the exported file (first) into the document the user picked (second).
    internal val fileSaver: ActivityResultLauncher<Pair<String, String>> =
        registerForActivityResult(CreateDocumentContract()) { result ->
            val uri = result.second
            // The launcher is registered while the fragment is being constructed, which is before
            // onCreate as the result API requires. If the result carries no uri, nothing is
            // written and no message is shown.
            if (uri != null) {
                try {
                    val file = File(result.first)
                    // The whole source file is read into memory with readBytes and written in one
                    // call. use closes the stream even when the write throws.
                    val stream: OutputStream? = context?.contentResolver?.openOutputStream(uri)
                    stream?.use {
                        it.write(file.readBytes())
                        it.flush()
                    }
                    // The snackbar action tries to open the picked uri with the directory MIME
                    // type. If no app accepts it, a toast is shown instead.
                    val snackbar = Snackbar.make(binding.root, "Saving Successful!", Snackbar.LENGTH_LONG)
                        .setAction("Open folder") {
                            try {
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.setDataAndType(uri, "vnd.android.document/directory")
                                startActivity(intent)
                            } catch (e: Exception) {
                                print(e.localizedMessage)
                                context?.showToast("Failed to open")
                            }
                        }.setActionTextColor(Color.WHITE)
                    val snackbarView = snackbar.view
                    // The snackbar's own text view is looked up so the text can be made white on
                    // the grey background tint.
                    val snackbarText = snackbarView.findViewById<View>(R.id.snackbar_text) as TextView
                    snackbarView.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#696969"))
                    snackbarText.setTextColor(Color.WHITE)
                    snackbar.show()
                } catch (e: Exception) {
                    context?.showToast("Something went wrong...")
                }
            }
        }

    companion object {
        /**
         * Kept in the companion object, so it outlives a single fragment instance. Its value 0 to
         * 5 picks the tab in setupTabDataSource and also indexes
         * AnalyticsManager.AssetType.entries.
         */
        var currentTab: Int = 0
        /**
         * Index into fontsList of the chosen fonts category. Taps on the upper strip and font
         * searches set it, and setFontsDefaultAdapter checks it against the list size before use.
         */
        var currentlySelectedFontsIndex: Int = 0
        @JvmStatic
        fun newInstance(): MainFragment {
            return MainFragment()
        }
    }

    /**
     * The fragment sends "bottomBar" with GONE when the search field gains focus, and with VISIBLE
     * when the search is cancelled.
     */
    interface SendCallback {
        fun sendData(type: String, visibility: Int?)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before initViews runs, because every step in initViews goes
        // through it.
        binding = FragmentMainBinding.inflate(inflater, container, false)
        initViews()
        return binding.root
    }


    /**
     * Order matters here. The upper category adapter and searchAdapter are created before
     * setupTabDataSource runs as the last step, since that method writes to and refreshes both of
     * them.
     */
    private fun initViews() {
        setupBannerAd()
        isPersonalized = localStorage.isPersonalized()
        if(isPersonalized){
            binding.personalizedRecentText.text="Personalized"
        }else{
            binding.personalizedRecentText.text="Recent"
        }
        val tabsRecycler = binding.tabsRecycler
        tabsRecycler.layoutManager =
            LinearLayoutManager(tabsRecycler.context, LinearLayoutManager.HORIZONTAL, false)
        val mainTabs = DataSource.mainTabsSource(tabsRecycler.context)
        // A tap on the tab already shown, or an index of -1, is ignored. Otherwise currentTab is
        // updated first, because setupTabDataSource branches on it.
        val mainTabsAdapter: MainTabsAdapter = MainTabsAdapter(mainTabs) { index ->
            if (currentTab == index || index == -1) {
                return@MainTabsAdapter
            }
            currentTab = index
            setupTabDataSource()
            tabsRecycler.smoothScrollToPosition(index)
        }
        tabsRecycler.adapter = mainTabsAdapter
        // Restores the highlighted tab from the companion value, so a new instance matches the
        // content that setupTabDataSource will load.
        mainTabsAdapter.selectedIndex = currentTab
        tabsRecycler.addItemDecoration(RecyclerViewMargin(6))
        sectionAdapter = TemplatesParentAdapter()
        // Sublimations and Labels open the template directly, and every other tab goes through the
        // save or customize dialog. Positions above 3 are locked for users who are not premium:
        // position 4 is locked and position 3 is free.
        sectionAdapter.onClickListener = { category, position ->
            Properties.premiumLocales.contains(Properties.userCountry)
            val model = CategoryTemplatedModel(category.name, position.toString())
            activity?.let { activity ->
                if (sectionAdapter.parentTabName == "Sublimations" || sectionAdapter.parentTabName == "Labels") {
                    TemplateUtils.loadTemplate(
                        activity, model,
                        position > 3 && !Constants.isPremiumUser,
                        sectionAdapter.parentTabName
                    )
                } else {
                    saveCustomizeBottomDialog(
                        CategoryTemplatedModel(model.categoryName,position.toString()),
                        position > 3 && !Constants.isPremiumUser,
                        position
                    )
                }
            }
            AnalyticsManager.shared.assetTapped(
                AnalyticsManager.AssetType.entries[currentTab],
                category.name,
                position,
                AnalyticsManager.ScreenType.HOME
            )
        }
        setSectionAdapter()
        val categoriesRecycler = binding.categoriesRecycler
        categoriesRecycler.layoutManager = LinearLayoutManager(
            categoriesRecycler.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        setUpperCategoryAdapter()
        categoriesRecycler.adapter = upperCategoryAdapter

        // The view model is scoped to this fragment. The observers below use viewLifecycleOwner,
        // so they stop when the fragment's view is destroyed.
        val viewModel = ViewModelProvider(this)[TemplatesViewModel::class.java]

        // Each delivery refreshes categoryList and rebuilds its flat search list. The shown UI
        // changes only when tab 0 is visible; otherwise setupTabDataSource picks up the new list
        // on the next switch to that tab.
        viewModel.categories.observe(viewLifecycleOwner) { categories ->
            categoryList.update(categories)
            try {
                sublimationsTempList.clear()
                for (model in categoryList) {
                    val count = model.count
                    // A count of 0 or less gives an empty range, so that category adds no
                    // candidates.
                    for (i in 1..count) {
                        sublimationsTempList.add(SearchModel(i.toInt(), model))
                    }
                }
            } catch (e: Exception) {

            }
            if (currentTab == 0) {
                sectionAdapter.setValue(categoryList)
                // When the activity was started with a "catName" extra, the section list scrolls
                // to the first category with that name. If none matches, catPosition stays -1.
                if (activity?.intent!!.hasExtra("catName")) {
                    var catPosition = -1
                    for ((index, value) in categoryList.withIndex()) {
                        if (value.name == activity?.intent!!.getStringExtra("catName")) {
                            catPosition = index
                            break
                        }
                    }
                    if (binding.recycler.adapter is TemplatesParentAdapter) {
                        binding.recycler.scrollToPosition(catPosition)
                    }
                }
                upperCategoryAdapter.notifyDataSetChanged()
                // The stored sort order is applied again on every delivery, so fresh data keeps
                // the order the user chose.
                if (isPersonalized) {
                    sortByPersonalized()
                }else{
                    sortByRecent()
                }
                // If search results are on screen, the query still in the field is run again
                // against the new data.
                if (binding.recycler.adapter is SearchAdapter) {
                    updateSearchResults(binding.searchEdit.text.toString())
                }
            }
        }

        // Same pattern as the sublimation observer, for tab 1.
        viewModel.labels.observe(viewLifecycleOwner) { categories ->

            // update the list
            labelsList.update(categories)
            try {
                labelsTempList.clear()
                for (model in labelsList) {
                    val count = model.count
                    for (i in 1..count) {
                        labelsTempList.add(SearchModel(i.toInt(), model))
                    }
                }
            } catch (e: Exception) {

            }
            if (currentTab == 1) {
                sectionAdapter.setValue(labelsList)
                sectionAdapter.notifyDataSetChanged()

                upperCategoryAdapter.notifyDataSetChanged()
            }
        }

        // Same pattern, for tab 2.
        viewModel.monograms.observe(viewLifecycleOwner) { categories ->
            // update the list
            monogramsList.update(categories)
            try {
                monogramsTempList.clear()
                for (model in monogramsList) {
                    val count = model.count
                    for (i in 1..count) {
                        monogramsTempList.add(SearchModel(i.toInt(), model))
                    }
                }
            } catch (e: Exception) {

            }
            if (currentTab == 2) {
                sectionAdapter.setValue(monogramsList)
                sectionAdapter.notifyDataSetChanged()

                upperCategoryAdapter.notifyDataSetChanged()
            }
        }

        // Same pattern, for tab 3.
        viewModel.svgs.observe(viewLifecycleOwner) { categories ->
            // update the list
            svgsList.update(categories)
            try {
                svgsTempList.clear()
                for (model in svgsList) {
                    val count = model.count
                    for (i in 1..count) {
                        svgsTempList.add(SearchModel(i.toInt(), model))
                    }
                }
            } catch (e: Exception) {

            }
            if (currentTab == 3) {
                sectionAdapter.setValue(svgsList)
                sectionAdapter.notifyDataSetChanged()

                upperCategoryAdapter.notifyDataSetChanged()
            }
        }
        // Stickers get no flat candidate list, because tab 4 has no search bar.
        viewModel.stickers.observe(viewLifecycleOwner) { categories ->
            // update the list
            stickersList.update(categories)

            if (currentTab == 4) {
                sectionAdapter.setValue(stickersList)
                sectionAdapter.notifyDataSetChanged()

                upperCategoryAdapter.notifyDataSetChanged()
            }
        }


        // The list is refreshed only while the default fonts grid is shown. If fontsAdapter has
        // not been assigned yet, the exception is caught and the screen falls back to tab 0.
        viewModel.fonts.observe(viewLifecycleOwner) { categories ->
            // update the list
            fontsList.update(categories)

            if (currentTab == 5) {
                try {
                    if (binding.recycler.adapter == fontsAdapter) {
                        upperCategoryAdapter.items = fontsList
                        upperCategoryAdapter.notifyDataSetChanged()
                        setFontsDefaultAdapter(true)
                    }
                } catch (e: Exception) {
                    currentTab = 0
                    setupTabDataSource()
                }
            }

        }
        // The tag data is loaded off the main thread, and only after the tags file was copied
        // successfully. lifecycleScope cancels the job when the fragment is destroyed.
        FileManager.shared.copyTagsFileToStorage(requireContext(), object : FileManager.TagsExtractionListener {
            override fun onCompletion(isSuccess: Boolean) {
                if (isSuccess) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        SearchTagsLoader(this@MainFragment).load()
                    }

                }
            }

        })
        // Choosing a suggestion runs the search with the chosen text and logs it for the current
        // tab.
        binding.searchEdit.setOnItemClickListener { parent, _, position, _ ->
            val searchText = parent.getItemAtPosition(position).toString()
            updateSearchResults(searchText)
            AnalyticsManager.shared.assetSearched(
                searchText, AnalyticsManager.AssetType.entries[currentTab]
            )
        }
        // Clears the query. The tab's default adapter is restored only when the section adapter is
        // not already shown; on the fonts tab it comes back with the chosen category.
        binding.crossIcSearch.setOnClickListener {
            binding.searchEdit.setText("")
            binding.crossIcSearch.visibility = View.GONE
            if (binding.recycler.adapter !is TemplatesParentAdapter) {
                if (currentTab != 5) {
                    setSectionAdapter()
                } else {
                    setFontsDefaultAdapter(true)
                }
            }
        }

        binding.cancelTxt.setOnClickListener {
            cancelSearchNow()
        }
        // Returning false lets the touch go on to the field's own handling, such as placing the
        // cursor.
        binding.searchEdit.setOnTouchListener { _, _ ->
            binding.searchEdit.requestFocus()
            return@setOnTouchListener false
        }
        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // The clear icon is shown only while the field holds text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString() != "") {
                    binding.crossIcSearch.visibility = View.VISIBLE
                } else {
                    binding.crossIcSearch.visibility = View.GONE
                }
            }
            override fun afterTextChanged(s: Editable?) {

            }
        })

        // On focus, the cancel text is shown and the host's bottom bar is hidden. The posted check
        // asks for focus again if the field lost it before the runnable ran.
        binding.searchEdit.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding.cancelTxt.visibility = View.VISIBLE
                    mSendCallback?.sendData("bottomBar", View.GONE)
                    binding.searchEdit.post {
                        if (!binding.searchEdit.hasFocus()) {
                            binding.searchEdit.requestFocus()
                            binding.searchEdit.requestFocusFromTouch()
                        }
                    }
                }
            }

        // A tap on a search result opens the template through loadCat, which uses the same premium
        // rule as the section list.
        searchAdapter = SearchAdapter(localStorage){ searchModelReturned ->
            loadCat(searchModelReturned.categoryModel, searchModelReturned)
        }

        // The sort menu can only be reached on tab 0, because setupTabDataSource hides this layout
        // on every other tab.
        binding.sortByParentLayout.setOnClickListener {
            val popupMenu = PopupMenu(context, it)
            popupMenu.setOnMenuItemClickListener { menuItem ->
                return@setOnMenuItemClickListener when (menuItem?.itemId) {
                    R.id.action_personalized -> {
                        sortByPersonalized()
                        AnalyticsManager.shared.sortByChanged("Personalized")
                        true
                    }

                    R.id.action_recent -> {
                        sortByRecent()
                        AnalyticsManager.shared.sortByChanged("MostRecent")
                        true
                    }

                    else -> false
                }
            }
            popupMenu.inflate(R.menu.sortby_menu)
            popupMenu.show()
        }
        // Builds the content of the current tab. It runs last because it needs every adapter set
        // up above.
        setupTabDataSource()
    }

    /**
     * Shows the vertical section list. Old decorations are removed first so the bottom margin is
     * not added twice.
     */
    private fun setSectionAdapter() {
        val recycler = binding.recycler
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = sectionAdapter
        recycler.removeItemDecorations()
        recycler.addItemDecoration(RecyclerBottomMargin(20))
    }

    /**
     * With fromSearchCancel, the grid opens on the category stored in currentlySelectedFontsIndex;
     * the size check skips this when fontsList is shorter. A tapped font with index above 3 is
     * locked for users who are not premium.
     */
    private fun setFontsDefaultAdapter(fromSearchCancel: Boolean = false) {
        val recycler = binding.recycler
        fontsAdapter = MainFontsAdapter { index, model ->
            activity?.let {
                TemplateUtils.loadFontsTtfFile(
                    requireActivity(),
                    model,
                    index > 3 && !Constants.isPremiumUser,
                    FontDetailsListener(this@MainFragment, model))
            }
        }
        if(fromSearchCancel)
        {
            if(currentlySelectedFontsIndex < fontsList.size) {
                fontsAdapter.model = fontsList[currentlySelectedFontsIndex]
            }
        }
        recycler.adapter = fontsAdapter
        recycler.layoutManager = GridLayoutManager(context, 2)
    }

    /**
     * Moves the stored names to the front in stored order and keeps the rest in their current
     * order. With stored text "A,C" and list [A, B, C, D], the result is [A, C, B, D]. Names
     * missing from the list are skipped.
     */
    private fun sortByPersonalized() {
        val personalizedCategories = localStorage.getPersonalizedCategories()
        val sortedList = mutableListOf<CategoryModel>()
        if (personalizedCategories.isNotEmpty()) {
            val personalizedNames = personalizedCategories.split(",")
            val remainingList = categoryList.toMutableList()

            // Temporary list to hold personalized categories
            val personalizedCategoryList = mutableListOf<CategoryModel>()

            personalizedNames.forEach { name ->
                remainingList.find { it.name == name }?.let { category ->
                    personalizedCategoryList.add(category)
                    remainingList.removeAll(CategoryNameMatcher(category))
                }
            }

            // Add personalized categories to the sorted list
            sortedList.addAll(personalizedCategoryList)

            // Add remaining categories to the sorted list
            sortedList.addAll(remainingList)

            categoryList.update(sortedList)
        } else {
            // With no stored preference, categories are sorted by index, as in sortByRecent.
            if (categoryList.size > 1) {
                categoryList.sortWith(SortByPersonalizedComparator())
            }
        }

        // lists for Sublimations
        sublimationsTempList.clear()
        // The flat search list is rebuilt after the reorder, so search candidates follow the new
        // category order.
        for (model in categoryList) {
            val count = model.count
            for (i in 1..count) {
                sublimationsTempList.add(SearchModel(i.toInt(), model))
            }
        }
        sectionAdapter.setValue(categoryList)
        sectionAdapter.notifyDataSetChanged()

        upperCategoryAdapter.notifyDataSetChanged()
        binding.personalizedRecentText.text = "Personalized"
        // The choice is saved to LocalStorage so initViews can apply it on the next launch.
        localStorage.setIsPersonalized(true)
        isPersonalized=true
    }



    /**
     * The size check skips sorting an empty or one-item list. The choice of Recent is saved so
     * initViews can restore it.
     */
    private fun sortByRecent() {
        if (categoryList.size > 1) {
            categoryList.sortWith(SortByRecentComparator())
        }
        sectionAdapter.setValue(categoryList)
        sectionAdapter.notifyDataSetChanged()
        upperCategoryAdapter.notifyDataSetChanged()
        binding.personalizedRecentText.text = "Recent"
        localStorage.setIsPersonalized(false)
        isPersonalized=false
    }

    /**
     * Option 0 loads the template with SaveCustomizeTemplateListener, and option 1 with
     * SaveCustomizeCreateListener; any other value does nothing. The dialog is shown only when the
     * context is an AppCompatActivity.
     */
    private fun saveCustomizeBottomDialog(
        catModel: CategoryTemplatedModel,
        isPremium: Boolean,
        position: Int
    ) {
        val frag = SaveCustomizeDialogFragment()
        frag.setListener { userOption ->
            when (userOption) {
                0 -> {
                    TemplateUtils.loadTemplateForOtherCategories(
                        requireActivity(), catModel, sectionAdapter.parentTabName, isPremium,
                        SaveCustomizeTemplateListener(
                            this,
                            catModel,
                            frag
                        )
                    )
                }

                1 -> {
                    TemplateUtils.loadTemplateForOtherCategories(
                        requireActivity(),
                        catModel,
                        sectionAdapter.parentTabName,
                        isPremium,
                        SaveCustomizeCreateListener(
                            this,
                            frag
                        )
                    )
                }
            }
        }
        val activity = context as? AppCompatActivity
        activity?.let {
            frag.show(it.supportFragmentManager, frag.tag)
        }
    }

    /**
     * Picks four things for the current tab: its name, its category list, whether the search bar
     * shows, and the suggestion words. Tab 0 is sorted again before categoryList is returned. Tab
     * 5 needs Constants.newFontsModel to be set, because of the !! operator.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setupTabDataSource() {
        binding.sortByParentLayout.visibility = if (currentTab == 0) View.VISIBLE else View.GONE
        val (superCatName, listSource: MutableList<CategoryModel>, isSearchRequired, tagsList) = when (currentTab) {
            0 -> {
                // Sublimation tab
                if (isPersonalized) {
                    sortByPersonalized()
                } else {
                    sortByRecent()
                }
                Quadruple(
                    "Sublimations",
                    categoryList,
                    true,
                    allTagsOfSublimations
                )
            }

            1 -> Quadruple(
                "Labels",
                labelsList,
                true,
                allTagsOfLabels
            )

            2 -> Quadruple(
                "Monograms",
                monogramsList,
                true,
                allTagsOfMonograms
            )

            3 -> Quadruple(
                "SVG",
                svgsList,
                true,
                allTagsOfSvgs
            )
            4 -> {
                // Stickers
                Quadruple(
                    "WatercolorStickers",
                    stickersList,
                    false,
                    null
                )
            }

            5 -> {
                // Fonts
                val listToPassAsTagNames = Constants.newFontsModel!!.fonts.map { it.fontname }
                Quadruple(
                    "Fonts",
                    fontsList,
                    true,
                    listToPassAsTagNames
                )
            }

            else -> Quadruple(
                "",
                ArrayList<CategoryModel>(),
                false,
                allTagsOfSvgs
            )
        }

        // Template tabs set the name on both adapters, because taps choose their loading path from
        // it. The fonts tab opens the default grid without restoring a category.
        if (currentTab != 5) {
            sectionAdapter.parentTabName = superCatName
            searchAdapter.parentTabName = superCatName
            if (binding.recycler.adapter != sectionAdapter) {
                setSectionAdapter()
            }
            sectionAdapter.setValue(listSource)
            sectionAdapter.notifyDataSetChanged()
            upperCategoryAdapter.items = listSource
            upperCategoryAdapter.notifyDataSetChanged()
        } else {
            setFontsDefaultAdapter()
            upperCategoryAdapter.items = listSource
            upperCategoryAdapter.notifyDataSetChanged()
        }

        // Searchable tabs get a new suggestion adapter, and then cancelSearchNow resets the field
        // and restores the default list. The stickers tab hides the bar, which clears any query.
        if (isSearchRequired) {
            showSearchBar()
            context?.let {
                val adapter = ArrayAdapter(
                    it,
                    R.layout.layout_search_list_item,
                    tagsList ?: listOf()
                )
                binding.searchEdit.setAdapter(adapter)
            }
            cancelSearchNow()
        } else {
            hideSearchBar()
        }
    }

    private fun showSearchBar() {
        binding.crossIcSearch.visibility = View.GONE
        binding.cancelTxt.visibility = View.GONE
        binding.searchLayout.visibility = View.VISIBLE
    }

    /**
     * Clears the query and hides the soft keyboard before the whole search row is hidden.
     */
    private fun hideSearchBar() {
        binding.searchEdit.setText("")
        binding.searchEdit.clearFocus()
        val inputManager: InputMethodManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(binding.searchEdit.windowToken, 0)
        binding.crossIcSearch.visibility = View.GONE
        binding.cancelTxt.visibility = View.GONE
        binding.searchLayout.visibility = View.GONE
    }

    /**
     * Every tap stores the index. On template tabs it opens TabbedCategoryActivity for that
     * category. On the fonts tab it changes the grid's category in place, or ends a running
     * search, which rebuilds the grid on that index.
     */
    private fun setUpperCategoryAdapter() {
        upperCategoryAdapter = UpperCategoryAdapter { index ->
            currentlySelectedFontsIndex=index
            if (currentTab != 5) {
                val intent = Intent(context, TabbedCategoryActivity::class.java)
                intent.putExtra("catName", upperCategoryAdapter.items[index].name)
                startActivity(intent.putExtra("superCatName", sectionAdapter.parentTabName))
            } else {
                if (binding.recycler.adapter == fontsAdapter) {
                    fontsAdapter.model = fontsList[currentlySelectedFontsIndex]
                    fontsAdapter.notifyDataSetChanged()
                }else{
                    cancelSearchNow()
                }
                upperCategoryAdapter.notifyDataSetChanged()
                binding.categoriesRecycler.scrollToPosition(index)
            }
        }
        // Starts on the sublimation list. setupTabDataSource replaces these items on every tab
        // switch.
        upperCategoryAdapter.items = categoryList
        binding.categoriesRecycler.adapter = upperCategoryAdapter
    }

    /**
     * The banner area and its close icon are hidden in both branches.
     */
    private fun setupBannerAd() {
        if (Constants.isPremiumUser) {
            binding.adLayoutMainFragment.visibility = View.GONE
            binding.crossIcHomeAd.visibility=View.GONE
        } else {
            binding.adLayoutMainFragment.visibility = View.GONE
            binding.crossIcHomeAd.visibility=View.GONE
        }
    }



    /**
     * Resets the search field, hides the keyboard and gives the bottom bar back to the host. A
     * tab's default adapter is restored only when the section adapter is not already shown.
     */
    private fun cancelSearchNow() {
        binding.searchEdit.setText("")
        binding.searchEdit.clearFocus()
        val inputManager: InputMethodManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(binding.searchEdit.windowToken, 0)
        binding.crossIcSearch.visibility = View.GONE
        binding.cancelTxt.visibility = View.GONE
        mSendCallback?.sendData("bottomBar", View.VISIBLE)
        if (binding.recycler.adapter !is TemplatesParentAdapter) {
            if (currentTab != 5) {
                setSectionAdapter()
            } else {
                setFontsDefaultAdapter(true)
            }
        }
    }

    /**
     * For template tabs, the grid is set up right away and the matching runs in a main-thread
     * coroutine. The fonts tab searches at once. In both cases the keyboard is hidden.
     */
    fun updateSearchResults(search: String) {
        if (currentTab != 5) {
            setupSearchAdapterIfRequired()
            // searchList is cleared and refilled on the main thread, and the adapter is refreshed
            // there too.
            CoroutineScope(Dispatchers.Main).launch {
                searchList.clear()
                val (modelToSearchFrom, tempList) = getModelAndTempList(currentTab)
                updateSearchList(search, modelToSearchFrom, tempList)
                searchAdapter.setItems(searchList)
            }
        } else {
            handleFontsSearch(search)
        }
        clearFocusAndHideKeyboard()
    }

    /**
     * The switch to the search grid happens only on the first search. Later searches keep this
     * grid and only change its items.
     */
    private fun setupSearchAdapterIfRequired() {
        val recycler = binding.recycler
        if (recycler.adapter !is SearchAdapter) {
            binding.crossIcSearch.visibility = View.VISIBLE
            searchList.clear()
            searchAdapter.setItems(searchList)
            recycler.adapter = searchAdapter
            recycler.layoutManager = GridLayoutManager(recycler.context, 2)
            recycler.removeItemDecorations()
        }
    }

    /**
     * Any tab value outside 0 to 3 falls back to the sublimation data.
     */
    private fun getModelAndTempList(currentTab: Int): Pair<SearchTagsModel, ArrayList<SearchModel>> {
        return when (currentTab) {
            // Copies are taken so the search never iterates a list that an observer is clearing
            // and refilling.
            0 -> sublimationSearchTagModel to ArrayList(sublimationsTempList)
            1 -> labelSearchTagModel to ArrayList(labelsTempList)
            2 -> monogramSearchTagModel to ArrayList(monogramsTempList)
            3 -> svgSearchTagModel to ArrayList(svgsTempList)
            else -> sublimationSearchTagModel to ArrayList(sublimationsTempList)
        }
    }

    /**
     * For each tag entry, takes the first key whose "en" list has a tag containing the lowercased
     * query. It then adds each candidate whose lowercased category name plus position equals that
     * key. Query "Rose", with key "Floral3" tagged "red rose", adds Floral at position 3.
     */
    private suspend fun updateSearchList(
        search: String,
        modelToSearchFrom: SearchTagsModel,
        tempList: ArrayList<SearchModel>
    ) {
        val matchingTags = modelToSearchFrom.tags.mapNotNull { tagEntry ->
            tagEntry.filterValues { tags ->
                tags.getList("en")?.any { tag ->
                    tag.contains(
                        search.lowercase()
                    )
                } == true
            }.keys.firstOrNull()
        }
        matchingTags.forEach { firstMatchedTag ->
            tempList.filter { firstMatchedTag.lowercase() == it.categoryModel.name.lowercase() + it.position }
                .forEach { searchModel ->
                    searchList.add(searchModel)
                }
        }
    }

    /**
     * Setting the adapter to null first makes the list drop its current views before the section
     * adapter is attached again.
     */
    @SuppressLint("NotifyDataSetChanged")
    internal fun resetToSectionAdapter() {
        binding.recycler.let { recycler ->
            recycler.adapter = null
            recycler.adapter = sectionAdapter
            recycler.layoutManager = LinearLayoutManager(recycler.context)
            recycler.removeItemDecorations()
            recycler.addItemDecoration(RecyclerBottomMargin(20))
        }
    }

    /**
     * Runs only on an exact match of a font name, ignoring case. The category of that font is
     * listed, with the matched font moved to the front. With no match, the screen is left as it
     * is.
     */
    private fun handleFontsSearch(search: String) {
        val filteredFonts = getFilteredFonts(search) ?: return
        val indexInFilteredList = filteredFonts.indexOfFirst { it.fontname.equals(search, ignoreCase = true) }
        val listToPass = createListToPass(filteredFonts, indexInFilteredList)
        setupFontsSearchAdapter(listToPass)
    }

    /**
     * Has side effects: it sets currentlySelectedFontsIndex and scrolls the upper strip. A
     * category name "Script Fonts" is compared as "ScriptFonts" against the names in fontsList.
     */
    private fun getFilteredFonts(search: String): List<FontInfo>? {
        val fonts = Constants.newFontsModel?.fonts ?: return null
        val foundFont = fonts.find { it.fontname.equals(search, ignoreCase = true) } ?: return null
        val foundIndex = fontsList.indexOfFirst { it.name == foundFont.categoryname.replace(" ", "") }
        if (foundIndex == -1) return null
        currentlySelectedFontsIndex = foundIndex
        binding.categoriesRecycler.scrollToPosition(currentlySelectedFontsIndex)
        upperCategoryAdapter.notifyDataSetChanged()
        val allFonts = Constants.newFontsModel?.fonts ?: return null

        return allFonts.filter { it.categoryname.replace(" ", "") == fontsList[currentlySelectedFontsIndex].name }
    }

    private fun createListToPass(
        filteredFonts: List<FontInfo>,
        indexInFilteredList: Int
    ): MutableList<NewFontsSearchModel> {
        // Each model keeps its index from before the reorder. Those indices drive the premium
        // check made when a font is tapped.
        val listToPass = filteredFonts.mapIndexed { index, fontInfo ->
            NewFontsSearchModel(fontsList[currentlySelectedFontsIndex], index, fontInfo)
        }.toMutableList()
        // With filtered fonts [a, b, c, d] and a match at index 3, the list becomes [d(3), a(0),
        // b(1), c(2)].
        if (indexInFilteredList in listToPass.indices) {
            val clickedItem = listToPass[indexInFilteredList]
            listToPass.removeAt(indexInFilteredList)
            listToPass.add(0, clickedItem)
        }
        return listToPass
    }

    /**
     * In search results, a font with a position above 2 is locked for users who are not premium.
     */
    private fun setupFontsSearchAdapter(listToPass: List<NewFontsSearchModel>) {
        fontsSearchAdapter = FontsSearchAdapter(listToPass) { modelReturned ->
            val fontInfo = modelReturned.fontInfo
            activity?.let {
                TemplateUtils.loadFontsTtfFile(
                    requireActivity(),
                    fontInfo,
                    modelReturned.position > 2 && !Constants.isPremiumUser,
                    FontSearchListener(this@MainFragment, fontInfo))
            }
        }
        val recycler = binding.recycler
        recycler.adapter = fontsSearchAdapter
        recycler.layoutManager = GridLayoutManager(recycler.context, 2)
    }


    /**
     * Clearing focus first stops the focus listener from asking for the keyboard again while it is
     * being hidden.
     */
    private fun clearFocusAndHideKeyboard() {
        binding.searchEdit.clearFocus()
        val inputManager: InputMethodManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(binding.searchEdit.windowToken, 0)
    }

    /**
     * Lets the when expression in setupTabDataSource return four values, which are destructured at
     * the call.
     */
    data class Quadruple<T1, T2, T3, T4>(
        val first: T1,
        val second: T2,
        val third: T3,
        val fourth: T4
    )

    /**
     * Compares names only, and only against the sublimation categories.
     */
    fun checkIfAlreadyExists(categoryModel: CategoryModel): Boolean {
        return categoryList.any { it.name == categoryModel.name }
    }

    /**
     * Follows the same rule as the section tap, with the position taken from the search result.
     * searchModelReturned must not be null.
     */
    private fun loadCat(
        model: CategoryModel,
        searchModelReturned: SearchModel? = null
    ) {
        Properties.premiumLocales.contains(Properties.userCountry)
        val modelToUse =
            CategoryTemplatedModel(model.name, searchModelReturned!!.position.toString())
        activity?.let { activity ->
            if (sectionAdapter.parentTabName == "Sublimations" || sectionAdapter.parentTabName == "Labels") {
                TemplateUtils.loadTemplate(
                    activity, modelToUse,
                    searchModelReturned.position > 3 && !Constants.isPremiumUser,
                    sectionAdapter.parentTabName
                )
            } else {
                saveCustomizeBottomDialog(
                    CategoryTemplatedModel(modelToUse.categoryName,searchModelReturned.position.toString()),
                    searchModelReturned.position > 3 && !Constants.isPremiumUser,
                    searchModelReturned.position
                )
            }
        }
    }
    /**
     * If the activity does not implement SendCallback, the failed cast is caught and mSendCallback
     * stays null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val a: Activity = context as Activity
        try {
            mSendCallback = a as SendCallback
        } catch (e: RuntimeException) {
        }
    }

    /**
     * Returns early when the intent has no such extra. It scrolls only while the section adapter
     * is shown.
     */
    private fun scrollToIntentExtra(recycler: RecyclerView, catNameExtra: String) {
        val catName = activity?.intent?.getStringExtra(catNameExtra) ?: return
        var catPosition = -1
        for ((index, value) in categoryList.withIndex()) {
            if (value.name == catName) {
                catPosition = index
                break
            }
        }
        if (recycler.adapter is TemplatesParentAdapter) {
            recycler.scrollToPosition(catPosition)
        }
    }
}
