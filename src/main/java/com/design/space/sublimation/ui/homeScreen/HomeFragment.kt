/*
 * Builds the app's home screen. It holds navigation buttons, a tag cloud with a search mode, and
 * ads for users who are not premium. Every navigation button opens MainContainerActivity, and its
 * WHICH_SCREEN_TO_SHOW extra picks the screen. Tags from TemplatesViewModel fill the tag cloud.
 * Tapping a tag or picking a dropdown suggestion calls filterTemplates, which swaps mainLayoutHome
 * for the results grid and brings the home layout back when searchList ends up empty. The host
 * activity gets menu taps through SendCallbackToHome, which is set in onAttach; initViews runs
 * from onCreateView right after binding is assigned, and every view access depends on that order.
 */
package com.design.space.sublimation.ui.homeScreen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.design.space.sublimation.R
import com.design.space.sublimation.databinding.FragmentHomeBinding
import com.design.space.sublimation.extensions.getPremiumIntent
import com.design.space.sublimation.extensions.hideKeyboard
import com.design.space.sublimation.extensions.removeItemDecorations
import com.design.space.sublimation.extensions.generateLayoutParams
import com.design.space.sublimation.extensions.toPx
import com.design.space.sublimation.helpers.AdConfig
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.helpers.LocalStorage
import com.design.space.sublimation.helpers.TagView.TagView
import com.design.space.sublimation.ui.Search.model.SearchModel
import com.design.space.sublimation.ui.Search.model.SearchTagsModel
import com.design.space.sublimation.ui.Search.presentation.SearchAdapter
import com.design.space.sublimation.ui.homeScreen.presentation.PopularCategoryAdapter
import com.design.space.sublimation.ui.saving.ImageSavingActivity
import com.design.space.sublimation.ui.templates.model.CategoryModel
import com.design.space.sublimation.ui.templates.vm.TemplatesViewModel
import com.design.space.sublimation.ui.utils.NewProgressBar
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeFragment : Fragment() {

    /**
     * Assigned in onCreateView; as a lateinit property, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentHomeBinding
    /**
     * Stays null when the host activity does not implement SendCallbackToHome, and the safe call
     * on menu taps then does nothing.
     */
    var mSendCallback: SendCallbackToHome? = null
    private var popularAdapter: PopularCategoryAdapter? = null

    private lateinit var searchAdapter: SearchAdapter
    /**
     * Never assigned here, so filterTemplates checks isInitialized before reading its tags.
     */
    lateinit var searchTagModel: SearchTagsModel
    /**
     * Built on first access, which happens in initViews after the fragment is attached, so context
     * is available by then.
     */
    private val localStorage by lazy { LocalStorage(context) }
    private var tempList: ArrayList<SearchModel> = arrayListOf()
    /**
     * Cleared at the start of each search; whether it is empty after the search decides if the
     * home layout returns.
     */
    var searchList: ArrayList<SearchModel> = arrayListOf()

    private var popularCategories: ArrayList<CategoryModel> = arrayListOf()
    private var allTagsOfApp: ArrayList<String> = arrayListOf()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        initViews();
        return binding.root
    }

    var currentLanguageCode = "en"

    private fun initViews() {

        // Any exception thrown while setting the first drawable falls back to the second drawable.
        try {
            binding.bgTopIv.setImageResource(R.drawable.ic_home_top_im)
        } catch (e: Exception) {
            binding.bgTopIv.setImageResource(R.drawable.ic_home_top_im_ex)
        }


        setupBannerAd()
        binding.tagContainer.setTagTextColor(resources.getColor(R.color.red));
        binding.tagContainer.setTagBackgroundColor(resources.getColor(R.color.white));
        binding.tagContainer.setTagBorderRadius(20f);
        binding.tagContainer.setTagTextSize(resources.getDimension(R.dimen._11sdp));
        binding.tagContainer.gravity = Gravity.CENTER;
        binding.tagContainer.setHorizontalInterval(resources.getDimension(R.dimen._1sdp));
        binding.tagContainer.setTheme(-1);
        binding.tagContainer.setIsTagViewClickable(true);
        // Popular categories are laid out as a two-column grid.
        binding.popularCategoryRecycler.layoutManager = GridLayoutManager(context, 2)
        // The tag search finds nothing yet (its scan is empty), so a result tap has nothing to open.
        searchAdapter = SearchAdapter(localStorage) {}

        val progressBar = NewProgressBar(requireContext())
        // The flag is written before the dialog is shown, so the progress dialog appears only on
        // the very first home visit; later visits skip it.
        val firstTimeHomeScreenDone = localStorage.getBoolean("firstTimeHomeScreenDone")
        if (!firstTimeHomeScreenDone) {
            localStorage.putBoolean("firstTimeHomeScreenDone", true)
            progressBar.show()
        }
        // Scoped to this fragment rather than the activity, so the ViewModel outlives
        // configuration changes only for this fragment.
        val templatesViewModel = ViewModelProvider(this)[TemplatesViewModel::class.java]



        // Dismiss runs on every categories emission, whether or not the dialog was ever shown.
        templatesViewModel.categories.observe(viewLifecycleOwner) { categories ->
            progressBar.dismiss()
        }

        // Each emission replaces the whole tag cloud.
        templatesViewModel.tags.observe(viewLifecycleOwner) { tags ->
            binding.tagContainer.tags = tags
        }

        // The navigation buttons differ only in the WHICH_SCREEN_TO_SHOW value, which tells
        // MainContainerActivity which screen to open.
        binding.readyMadeThumbnailsBtn.setOnClickListener {
            startActivity(
                Intent(context, MainContainerActivity::class.java)
                    .putExtra(Constants.WHICH_SCREEN_TO_SHOW, Constants.MAIN_SCREEN)
            )
        }


        binding.customLayoutBtn.setOnClickListener {
            startActivity(
                Intent(context, MainContainerActivity::class.java)
                    .putExtra(Constants.WHICH_SCREEN_TO_SHOW, Constants.CUSTOM_SCREEN)
            )
        }

        binding.draftsLayoutBtn.setOnClickListener {
            startActivity(
                Intent(context, MainContainerActivity::class.java)
                    .putExtra(Constants.WHICH_SCREEN_TO_SHOW, Constants.DRAFTS_SCREEN)
            )
        }

        binding.coverMakerLayBtn.setOnClickListener {
            startActivity(
                Intent(context, MainContainerActivity::class.java)
                    .putExtra(Constants.WHICH_SCREEN_TO_SHOW, Constants.COVER_MAKER)
            )
        }

        binding.youtubeStoriesLayBtn.setOnClickListener {
            startActivity(
                Intent(context, MainContainerActivity::class.java)
                    .putExtra(Constants.WHICH_SCREEN_TO_SHOW, Constants.YOUTUBE_STORIES)
            )
        }

        binding.youtubePostLayBtn.setOnClickListener {
            startActivity(
                Intent(context, MainContainerActivity::class.java)
                    .putExtra(Constants.WHICH_SCREEN_TO_SHOW, Constants.YOUTUBE_POSTS)
            )
        }

        binding.backgroundEraserLayBtn.setOnClickListener {
        }

        // A tag tap enters search mode without giving focus to the field: it shows cancel and the
        // cross icon, hides the heading, puts the tag text in the field, hides the keyboard, then
        // filters.
        binding.tagContainer.setOnTagClickListener(object : TagView.OnTagClickListener {
            override fun onTagClick(position: Int, text: String) {
                binding.cancelTxt.visibility = View.VISIBLE
                binding.headingLayout.visibility = View.GONE
                binding.crossIcSearch.visibility = View.VISIBLE
                binding.searchEdit.clearFocus()
                binding.searchEdit.setText(text)
                binding.searchEdit.hideKeyboard()
                filterTemplates(text)

            }

            override fun onTagLongClick(position: Int, text: String) {}
            override fun onSelectedTagDrag(position: Int, text: String) {}
            override fun onTagCrossClick(position: Int) {}
        })




        // The suggestion's toString() becomes the search query.
        binding.searchEdit.setOnItemClickListener { parent, view, position, id ->
            binding.crossIcSearch.visibility = View.VISIBLE
            val text = parent.getItemAtPosition(position).toString()
            filterTemplates(text)
        }


        // Clears only the text; the search layout stays until cancel is tapped.
        binding.crossIcSearch.setOnClickListener {
            binding.searchEdit.setText("")
            binding.crossIcSearch.visibility = View.GONE
        }

        // Leaves search mode completely: clears the text and focus, hides the keyboard, and
        // restores the heading and mainLayoutHome while hiding the results grid.
        binding.cancelTxt.setOnClickListener {
            binding.searchEdit.setText("")
            binding.searchEdit.clearFocus()
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.searchEdit.windowToken, 0)
            binding.headingLayout.visibility = View.VISIBLE
            binding.crossIcSearch.visibility = View.GONE
            binding.cancelTxt.visibility = View.GONE

            if (binding.mainLayoutHome.isGone) binding.mainLayoutHome.visibility = View.VISIBLE
            if (binding.searchRecycler.isVisible) binding.searchRecycler.visibility = View.GONE
        }
        // Returns false so the field's default touch handling, such as cursor placement, still
        // runs after focus is requested.
        binding.searchEdit.setOnTouchListener { _, _ ->
            binding.searchEdit.requestFocus()
            false
        }
        // Only gaining focus switches to the search layout; losing focus changes nothing, so the
        // layout stays until cancel.
        binding.searchEdit.setOnFocusChangeListener { v, wasFocused ->
            if (wasFocused) {
                binding.cancelTxt.visibility = View.VISIBLE
                binding.headingLayout.visibility = View.GONE
                binding.mainLayoutHome.visibility = View.GONE
                binding.searchRecycler.visibility = View.VISIBLE
                // post defers the check until the current visibility changes are handled; if focus
                // was lost by then, it is requested again, including touch-mode focus.
                binding.searchEdit.post {
                    if (!binding.searchEdit.hasFocus()) {
                        binding.searchEdit.requestFocus()
                        binding.searchEdit.requestFocusFromTouch()
                    }
                }
            }
        }

        // Sends the "menu" type with a null visibility; the host decides what to do with it.
        binding.menuIcon.setOnClickListener { mSendCallback?.sendDataFromHome("menu", null) }

        binding.icPremiumBtn.setOnClickListener {
            // Premium users get no response from this button.
            if (Constants.isPremiumUser) return@setOnClickListener
            activity?.apply {
                startActivity(getPremiumIntent())
                // The premium screen slides in from the top, and no exit animation is set for this
                // screen.
                overridePendingTransition(R.anim.slide_in_to_top, 0)
            }
        }
    }

    /**
     * Loops the shine animation by restarting it from onAnimationEnd, so it runs for as long as
     * the view exists.
     */
    private fun shineAnimation() {
        val animation: Animation = AnimationUtils.loadAnimation(
            context,
            R.anim.shine_custom_animation
        )
        binding.animationIv.startAnimation(animation);
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                binding.animationIv.startAnimation(animation);
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    private fun setupBannerAd() {
        // Premium users get all three ad views hidden, and no ad is loaded and no listeners are
        // set.
        if (Constants.isPremiumUser) {
            binding.nativeAdView.visibility = View.GONE
            binding.adLayoutHomeFragment.visibility = View.GONE
            binding.crossIcHomeAd.visibility = View.GONE
        } else {
            context?.apply {
                // The native ad view becomes visible only once an ad has loaded.
                val adLoader = AdLoader.Builder(this, AdConfig.NATIVE_ID)
                    .forNativeAd { nativeAd ->
                        binding.nativeAdView.setNativeAd(nativeAd)
                        binding.nativeAdView.visibility = View.VISIBLE
                    }
                    .build()
                adLoader.loadAd(AdRequest.Builder().build())

                // The shine animation starts only for users who are not premium and only when a
                // context is available.
                shineAnimation()
            }

            binding.adLayoutHomeFragment.visibility = View.VISIBLE
            binding.crossIcHomeAd.visibility = View.VISIBLE
            // The close icon on the ad opens the premium screen instead of just hiding the ad.
            binding.crossIcHomeAd.setOnClickListener {
                activity?.apply {
                    startActivity(getPremiumIntent())
                    overridePendingTransition(R.anim.slide_in_to_top, 0)
                }
            }
            // The observer is bound to the fragment view's lifecycle, so it stops when the view is
            // destroyed. Each non-empty ID replaces the current
            // banner through removeAllViews. Empty IDs are ignored.
            AdConfig.BANNER_ID.observe(viewLifecycleOwner) { adUnitId ->
                if (adUnitId.isNotEmpty()) {
                    val adLayoutRl = binding.adLayoutHomeFragment
                    adLayoutRl.removeAllViews()
                    val adView = AdView(context as Context)
                    // Set the ad size and ad unit ID.
                    adView.setAdSize(AdSize.BANNER)
                    adView.adUnitId = adUnitId
                    // Full width and content height, with 8 dp converted to pixels by toPx on each
                    // side.
                    adView.layoutParams = adLayoutRl.generateLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        8.toPx(), 8.toPx(), 8.toPx(), 8.toPx()
                    )
                    adLayoutRl.addView(adView)

                    // Load the ad.
                    adView.loadAd(AdRequest.Builder().build())
                }
            }
        }
    }

    /**
     * Runs before onCreateView, so mSendCallback is settled before the menu listener can fire.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity: Activity? = context as Activity
        // A host that does not implement SendCallbackToHome throws ClassCastException, a
        // RuntimeException, which is caught and leaves the callback null.
        try {
            mSendCallback = activity as SendCallbackToHome
        } catch (ignored: RuntimeException) {
        }
    }

    interface SendCallbackToHome {
        fun sendDataFromHome(type: String, visibility: Int?)
    }


    companion object {
        /**
         * Shared across all instances; an external writer fills it, and bgEraseResultLauncher
         * reads it when a result comes back.
         */
        var bgErasedBitmap: Bitmap? = null

        @JvmStatic
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }


    }

    /**
     * Shows the results grid, clears searchList, then checks on the main thread whether anything
     * was found. For example, if searchList still has 0 items, the home layout comes back.
     */
    private fun filterTemplates(search: String) {
        // The search adapter, grid layout and decoration cleanup are installed only once, on the
        // first search.
        if (binding.searchRecycler.adapter !is SearchAdapter) {
            binding.crossIcSearch.visibility = View.VISIBLE
            binding.searchRecycler.adapter = searchAdapter
            binding.searchRecycler.layoutManager = GridLayoutManager(context, 2)
            binding.searchRecycler.removeItemDecorations()
        }
        // Hides the home layout only when the results grid was hidden, for example after cancel.
        if (binding.searchRecycler.isGone) {
            binding.searchRecycler.visibility = View.VISIBLE
            binding.mainLayoutHome.visibility = View.GONE
        }
        searchList.clear()
        // The tag scan runs on the IO dispatcher, and the nested launch moves the view changes
        // back to Main, because views may only be touched there.
        CoroutineScope(Dispatchers.IO).launch {
            if (::searchTagModel.isInitialized) {
                for (i in searchTagModel.tags) {
                }
            }

            launch(Dispatchers.Main) {
                // Nothing matched: fall back to the home layout.
                if (searchList.size == 0) {
                    binding.mainLayoutHome.visibility = View.VISIBLE
                    binding.searchRecycler.visibility = View.GONE
                }
            }


        }
    }


    /**
     * registerForActivityResult must be called before the fragment is started, which is why both
     * launchers are property initializers.
     */
    val imagePickerLauncherForBgRemover: ActivityResultLauncher<CropImageContractOptions> =
        registerForActivityResult(CropImageContract()) {}

    /**
     * On RESULT_OK, hands the static bitmap to ImageSavingActivity through its static field and
     * opens it; a null bitmap or any other result code does nothing.
     */
    private val bgEraseResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                bgErasedBitmap?.let {
                    ImageSavingActivity.bitmapToSave = it
                    startActivity(
                        Intent(
                            context,
                            ImageSavingActivity::class.java
                        )
                    )
                }
            }
        }

}
