/*
 * Lets the user pick a layout of clip regions for a given cover size, fill each region with a
 * picture and pass the result to the editor. onCreate reads the CoverModel from the intent and
 * closes the screen if it is missing, so every later `coverModel!!` relies on that check. Tapping
 * a layout in the paged list runs the premium gate and then loadSvg, which rebuilds the clip views
 * in the container from an SVG asset. Tapping a region opens the background picker, whose returned
 * string goes back to the container. The next button shows an interstitial and then
 * startSavingThumbnail, which renders the container to a bitmap, adds it to templateModel as the
 * background and opens the editor.
 */
package com.design.space.sublimation.ui.customThumb

import android.content.Intent
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.design.space.sublimation.databinding.ActivityCustomThumbnailEditingBinding
import com.design.space.sublimation.extensions.showPremiumContentDialog
import com.design.space.sublimation.extensions.showToast
import com.design.space.sublimation.extensions.startEditing
import com.design.space.sublimation.extensions.startPremiumIntent
import com.design.space.sublimation.extensions.getPremiumIntent
import com.design.space.sublimation.extensions.updateDimensionRatio
import com.design.space.sublimation.helpers.AdConfig
import com.design.space.sublimation.helpers.BaseActivity
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.helpers.LocalStorage
import com.design.space.sublimation.helpers.Properties
import com.design.space.sublimation.helpers.ads.AdsManager
import com.design.space.sublimation.helpers.svg.SVGBuilder
import com.design.space.sublimation.helpers.watermark.BitmapUtils
import com.design.space.sublimation.ui.coverMaker.BackgroundChoosingActivity
import com.design.space.sublimation.ui.coverMaker.models.CoverModel
import com.design.space.sublimation.ui.customThumb.presentation.ThumbnailEditingActivityAdapter
import com.design.space.sublimation.ui.customThumb.view.PathClip
import com.design.space.sublimation.ui.customThumb.view.PathClipView
import com.design.space.sublimation.ui.editing.util.EditingUtils
import com.design.space.sublimation.ui.stickerView.CGRect
import com.design.space.sublimation.ui.stickerView.CGSize
import com.design.space.sublimation.ui.templates.model.CategoryTemplatedModel
import com.design.space.sublimation.ui.templates.model.ImageModel
import com.design.space.sublimation.ui.templates.model.ImageType
import com.design.space.sublimation.ui.templates.model.TemplateViewModel
import com.design.space.sublimation.ui.utils.SizeUtils
import com.design.space.sublimation.ui.utils.recyclerview.layout.PagerLayoutManager
import com.design.space.sublimation.ui.utils.recyclerview.layout.PagerSnapHelper
import com.design.space.sublimation.R

class CustomThumbnailEditingActivity : BaseActivity() {

    private lateinit var binding: ActivityCustomThumbnailEditingBinding
    private lateinit var recyclerAdapter: ThumbnailEditingActivityAdapter
    /**
     * Stays null until onCreate reads the intent extra; the screen finishes at once if it is still
     * null.
     */
    private var coverModel: CoverModel? = null
    /**
     * One instance per screen. loadSvg sets its category and startSavingThumbnail sets its size
     * and appends the rendered background before it is handed to the editor.
     */
    private var templateModel: TemplateViewModel = TemplateViewModel()
    lateinit var localStorage: LocalStorage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomThumbnailEditingBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setupSystemBarsPadding(binding.main)

        localStorage = LocalStorage(this)

        try {
            // A missing extra or one of another type makes the cast throw; the catch leaves
            // coverModel null so the check below closes the screen.
            coverModel = intent.getSerializableExtra("model") as CoverModel
        } catch (ignored: Exception) {
        }

        if (coverModel == null) {
            finish()
            return
        }

        // Gives the container the cover's width to height ratio, so a 2 by 1 cover shows as a
        // strip twice as wide as it is tall.
        binding.container.updateDimensionRatio(
            CGSize(coverModel!!.width.toDouble(), coverModel!!.height.toDouble()),
            binding.containerParent
        )

        // Tapping a region sends that region's pixel size to the picker; the chosen result comes
        // back through bgPickerLauncher.
        binding.container.onPathClipViewListener = object : PathClipView.PathClipViewInterface {
            override fun onImageChoose(view: PathClip) {
                bgPickerLauncher.launch(
                    Intent(
                        this@CustomThumbnailEditingActivity,
                        BackgroundChoosingActivity::class.java
                    ).putExtra("model", CGSize(view.width.toDouble(), view.height.toDouble()))
                )
            }
        }

        binding.recycler.layoutManager = PagerLayoutManager(4) { 2 }
        // Premium layouts for a non-premium user go straight to the premium screen when the unlock
        // dialog is turned off or the user's country is in premiumLocales. Otherwise a dialog
        // offers buying or a reward ad. Free layouts, and premium layouts for premium users, load
        // at once.
        recyclerAdapter = ThumbnailEditingActivityAdapter({
            if (recyclerAdapter.isPremiumItem(it) && !Constants.isPremiumUser) {
                if (!AdConfig.showUnlockDialog || Properties.premiumLocales.contains(Properties.userCountry)) {
                    startPremiumIntent()
                } else {
                    showPremiumContentDialog(
                        {
                            startActivity(getPremiumIntent())
                            overridePendingTransition(R.anim.slide_in_to_top, 0)
                        },
                        {
                            AdsManager.shared.showUnlockAd(
                                AdConfig.rewardAdEnabled,
                                this
                            ) { adShow ->
                                if (adShow) {
                                    // The layout only unlocks once the ad has actually been shown.
                                    loadSvg(it)
                                    // Returns early so the failure toast is skipped after a shown
                                    // ad.
                                    return@showUnlockAd
                                }
                                showToast(binding.recycler.resources.getString(R.string.failed_to_load_ad))
                            }
                        })
                }
            } else {
                loadSvg(it)
            }
        })
        binding.recycler.adapter = recyclerAdapter

        PagerSnapHelper().attachToRecyclerView(binding.recycler)
        binding.indicator.attachToRecyclerView(binding.recycler)

        onClick()
    }

    private fun onClick() {
        binding.backBtn.setOnClickListener {
            onBackPressed()
        }

        binding.nextBtn.setOnClickListener {
            // No child views means no layout has been loaded yet, so there is nothing to render.
            if (binding.container.childCount == 0) {
                this@CustomThumbnailEditingActivity.showToast(resources.getString(R.string.select_template))
                return@setOnClickListener
            }

            // Saving starts only from the interstitial's callback, so the editor opens after the
            // ad flow is done.
            AdsManager.shared.showInterstitial(this) {
                startSavingThumbnail()
            }
        }
    }

    /**
     * Registered in a property initializer so the registration happens while the activity is being
     * built, before it is started, which the activity result API requires.
     */
    private val bgPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // A result without a "data" string leaves the container unchanged.
                result.data?.getStringExtra("data")?.let {
                    binding.container.updateImage(it)
                }
            }
        }

    fun loadSvg(index: Int) {
        val model = index + 1
        templateModel.category = CategoryTemplatedModel("Custom", model.toString())
        // Clears the previous layout first so that choosing another layout replaces the regions
        // instead of stacking them.
        binding.container.removeAllViews()

        val svgBuilder = SVGBuilder()
        // Assets are numbered from 1 while adapter positions start at 0. For a 2 by 1 cover,
        // index 2 reads "customSvg/2*1/3.svg".
        val path = "customSvg/${coverModel!!.width}*${coverModel!!.height}/$model.svg"
        svgBuilder.readFromAsset(assets, path)
        val svgPaintPaths = svgBuilder.paths

        // Each path in the SVG becomes one clip region.
        for (pathPaint in svgPaintPaths.pathPaintLengths) {
            val rect = RectF()
            pathPaint.path.computeBounds(rect, true)
            val svgPicturePath = CGRect(
                0.0, 0.0,
                svgPaintPaths.bounds.width().toDouble(),
                svgPaintPaths.bounds.height().toDouble()
            )
            // The frame is as wide as the container and as tall as the cover ratio gives. With a
            // container 1000 px wide and a 2 by 1 cover, the height is 1000 / 2.0 = 500.
            val viewFrame = CGRect(
                0.0, 0.0,
                binding.container.width.toDouble(),
                binding.container.width / (coverModel!!.width / coverModel!!.height.toDouble())
            )
            // The region's frame in view pixels is derived from the whole SVG canvas, the view
            // frame and this path's own bounds.
            val resultRect = EditingUtils.resizeRect(
                svgPicturePath,
                viewFrame,
                CGRect(rect)
            )

            val matrixForPath = Matrix()
            // Moves the path to local coordinates at the origin and scales it, keeping its aspect
            // ratio, into its frame inset by 2 px horizontally and 1 px vertically. A 300 by 200
            // frame gives the target (2, 1) to (298, 199). ScaleToFit.START aligns the path to the
            // top left corner.
            matrixForPath.setRectToRect(
                rect, RectF(
                    2f, 1f, resultRect.width.toFloat() - 2,
                    resultRect.height.toFloat() - 1
                ), Matrix.ScaleToFit.START
            )
            // Transforms the path in place, so the instance passed on is the rescaled one.
            pathPaint.path.transform(matrixForPath)

            binding.container.addClipView(pathPaint.path, resultRect)
        }
    }

    fun startSavingThumbnail() {
        // The bitmap arrives through a callback; if it is null nothing happens and the screen
        // stays open.
        binding.container.createBitmap {
            it?.let {
                templateModel.size =
                    CGSize(coverModel!!.width.toDouble(), coverModel!!.height.toDouble()).calculateSize()

                val fileName = BitmapUtils.shared.saveCustomStickerBitmap(it)
                val imageModel = ImageModel()
                imageModel.imagePath = fileName
                imageModel.viewType = ImageType.BACKGROUND
                // The current time in milliseconds serves as a unique enough id for this one
                // image.
                imageModel.id = System.currentTimeMillis().toString()
                val coverRect = CGRect(
                    0.0, 0.0,
                    coverModel!!.width.toDouble(),
                    coverModel!!.height.toDouble()
                )
                // Fits the cover into a frame that is as wide as the screen. With a screen 1080 px
                // wide and a 3 by 2 cover, the frame is 1080 by 720.
                imageModel.rect = EditingUtils.resizeRect(
                    coverRect,
                    CGRect(
                        0.0, 0.0,
                        SizeUtils.screenWidth.toDouble(),
                        SizeUtils.screenWidth.toDouble() / (coverModel!!.width / coverModel!!.height.toDouble())
                    ),
                    coverRect
                )

                templateModel.views.add(imageModel)

                startEditing(templateModel)
                // Closes this screen so going back from the editor does not return to the layout
                // picker.
                finish()
            }
        }
    }

    /**
     * Maps a cover ratio to the pixel size used for export; the first matching case wins. The tall
     * or wide sizes keep their ratio, for example 1280 × 78 / 205 ≈ 487 and 1280 × 21 / 40 = 672.
     */
    private fun CGSize.calculateSize(): CGSize {
        return when {
            this.isEqual(1.0, 1.0) -> {
                CGSize(1000.0, 1000.0)
            }

            this.isEqual(2.0, 1.0) -> {
                CGSize(2000.0, 1000.0)
            }

            this.isEqual(2.0, 3.0) -> {
                CGSize(1200.0, 1800.0)
            }

            this.isEqual(3.0, 1.0) -> {
                CGSize(1800.0, 600.0)
            }

            this.isEqual(3.0, 2.0) -> {
                CGSize(1800.0, 1200.0)
            }

            this.isEqual(3.0, 4.0) -> {
                CGSize(1500.0, 2000.0)
            }

            this.isEqual(4.0, 1.0) -> {
                CGSize(2000.0, 500.0)
            }

            this.isEqual(4.0, 3.0) -> {
                CGSize(2000.0, 1500.0)
            }

            this.isEqual(5.0, 4.0) -> {
                CGSize(2000.0, 1600.0)
            }

            this.isEqual(16.0, 9.0) -> {
                CGSize(1280.0, 720.0)
            }

            this.isEqual(40.0, 21.0) -> {
                CGSize(1280.0, 672.0)
            }

            this.isEqual(205.0, 78.0) -> {
                CGSize(1280.0, 487.0)
            }

            else -> {
                // Any ratio not listed keeps its own values, so a 7 by 5 cover stays 7 by 5.
                this
            }
        }
    }
}
