/*
 * Shows the finished design, then saves or shares it, with a watermark for users who are not
 * premium. onCreate takes the template from Constants.saveTemplateModel, shows its bitmap as a
 * preview and builds savingBitmap from it, which the JPG save and share paths use. The PNG path
 * instead redraws every sticker into an off-screen StickerView at maxSize, scaled from the preview
 * size. isTemplateSaved and adUnlockSession are shared across these handlers. They decide where
 * back navigation goes and whether the watermark is shown.
 */
package com.design.space.sublimation.ui.saving

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope

import com.design.space.sublimation.MainActivity
import com.design.space.sublimation.R
import com.design.space.sublimation.databinding.ActivitySavingBinding
import com.design.space.sublimation.extensions.getPremiumIntent
import com.design.space.sublimation.extensions.getRotationAngle
import com.design.space.sublimation.extensions.launchShareIntent
import com.design.space.sublimation.extensions.showRateUsDialog
import com.design.space.sublimation.extensions.showPremiumContentDialog
import com.design.space.sublimation.extensions.showToast
import com.design.space.sublimation.extensions.startPremiumIntent
import com.design.space.sublimation.helpers.AdConfig
import com.design.space.sublimation.helpers.AnalyticsManager
import com.design.space.sublimation.helpers.BaseActivity
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.helpers.LocalStorage
import com.design.space.sublimation.helpers.Properties
import com.design.space.sublimation.helpers.ads.AdsManager
import com.design.space.sublimation.helpers.watermark.BitmapUtils
import com.design.space.sublimation.ui.saving.model.SaveTemplateModel
import com.design.space.sublimation.ui.stickerView.CGRect
import com.design.space.sublimation.ui.stickerView.DrawableSticker
import com.design.space.sublimation.ui.stickerView.Sticker
import com.design.space.sublimation.ui.stickerView.StickerView
import com.design.space.sublimation.ui.stickerView.TextSticker
import com.design.space.sublimation.ui.templates.model.ImageType

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SavingActivity : BaseActivity() {

    /**
     * Created on first use, so it is only touched once getRating runs after a save.
     */
    private val localStorage by lazy { LocalStorage(this) }
    private lateinit var binding: ActivitySavingBinding

    /**
     * Set in onCreate from Constants.saveTemplateModel before any listener is attached; the
     * activity finishes early when it cannot be set.
     */
    private lateinit var saveModel: SaveTemplateModel
    /**
     * The untouched preview image; buildBitmap always derives savingBitmap from this, so the
     * watermark can be removed later without stacking overlays.
     */
    private var receivingBitmap: Bitmap? = null
    /**
     * The image written by the JPG save path and by sharing. It is only assigned when
     * receivingBitmap is non-null, which onCreate checks before the first buildBitmap call.
     */
    private lateinit var savingBitmap: Bitmap

    /**
     * Once true, back navigation restarts MainActivity instead of returning to the editor.
     */
    private var isTemplateSaved: Boolean = false
    /**
     * True after a rewarded ad is watched; it hides the watermark for this activity instance only,
     * alongside Constants.isPremiumUser.
     */
    private var adUnlockSession: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySavingBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setupSystemBarsPadding(binding.main)

        // A builder with nothing enabled replaces any existing VM policy with one that detects no
        // violations.
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())

        // Without a template or its bitmap there is nothing to show or save, so the activity
        // closes and skips all listener setup.
        if (Constants.saveTemplateModel != null) {
            saveModel = Constants.saveTemplateModel!!
            if (saveModel.bitmap != null) {
                receivingBitmap = saveModel.bitmap
                binding.savingImg.setImageBitmap(receivingBitmap)
                // The watermark is skipped only for premium users at this point; an ad unlock
                // later calls buildBitmap(true) again.
                buildBitmap(Constants.isPremiumUser)
            } else {
                finish()
                return
            }
        } else {
            finish()
            return
        }

        // Position 1 is the high-resolution option; non-premium users are snapped back to position
        // 0 and sent to the premium screen.
        binding.saveQualityBtnGroup.setOnPositionChangedListener { position ->
            if (position == 1 && !Constants.isPremiumUser) {
                binding.saveQualityBtnGroup.setPosition(0, true)
                startPremiumIntent()
            }
        }

        binding.saveToGalleryBtn.setOnClickListener {
            // Position 0 saves the already built savingBitmap after an interstitial ad; any other
            // position takes the high-resolution PNG path without an ad.
            if (binding.saveQualityBtnGroup.position == 0) {
                AdsManager.shared.showInterstitial(this) {
                    // Permission is checked only after the ad finishes; if it is missing, the
                    // request is made and this tap saves nothing, so the user must tap again.
                    if (!checkPermission()) {
                        askPermission()
                        return@showInterstitial
                    }

                    AnalyticsManager.shared.assetSaved("JPG")

                    isTemplateSaved = true

                    // The extension follows premium status, not the quality toggle, so premium
                    // users get PNG output even at standard quality.
                    val fileExtension =
                        if (!Constants.isPremiumUser) ".jpg" else ".png"

                    // Encoding and writing run on the IO dispatcher; the callback switches back to
                    // Main because showToast and the rating dialog touch the UI.
                    lifecycleScope.launch(Dispatchers.IO) {
                        BitmapUtils.shared.saveTemplateBitmap(
                            savingBitmap,
                            fileExtension
                        ) { isSaved: Boolean, _: String ->
                            launch(Dispatchers.Main) {
                                val toastMessage = if (isSaved) {
                                    resources.getString(R.string.saving_successful)
                                } else {
                                    resources.getString(R.string.failed_to_save_image)
                                }
                                showToast(toastMessage)
                                getRating()
                            }
                        }
                    }
                }
            } else {
                // The order matters: permission first, then premium, so a non-premium user lacking
                // permission is asked for permission before being sent to the premium screen.
                if (!checkPermission()) {
                    askPermission()
                    return@setOnClickListener
                }

                if (!Constants.isPremiumUser) {
                    return@setOnClickListener goToPremiumScreen()
                }

                isTemplateSaved = true

                saveHighResTemplate()

                AnalyticsManager.shared.assetSaved("PNG")
            }
        }

        // Sharing uses savingBitmap, so it carries the watermark whenever the JPG save would;
        // nothing happens if writing the share file fails.
        binding.shareBtn.setOnClickListener {
            lifecycleScope.launch(Dispatchers.IO) {
                BitmapUtils.shared.shareTemplateBitmap(
                    contentResolver,
                    savingBitmap
                ) { isSaved: Boolean, savedPath: String ->
                    if (isSaved) {
                        launch(Dispatchers.Main) {
                            launchShareIntent(savedPath)
                        }
                    }
                }
            }
        }

        binding.backBtn.apply {
            setOnClickListener {
                onBackPressed()
            }
        }

        binding.homeBtn.apply {
            setOnClickListener {
                startMainActivity()
            }
        }

        binding.rateUsBtn.apply {
            setOnClickListener {
                showRateUsDialog(force = true)
            }
        }

        binding.watermarkSaveActivity.apply {
            setOnClickListener {
                AnalyticsManager.shared.watermarkTapped()
                // The unlock dialog appears only when enabled by config and the user's country is
                // not in premiumLocales; otherwise the tap goes straight to the premium screen.
                if (AdConfig.showUnlockDialog && !Properties.premiumLocales.contains(Properties.userCountry)) {
                    showPremiumContentDialog(
                        positiveButtonListener = {
                            goToPremiumScreen()
                        },
                        negativeButtonListener = {
                            AdsManager.shared.showUnlockAd(
                                AdConfig.rewardAdEnabled,
                                this@SavingActivity
                            ) { adWatched: Boolean? ->
                                if (adWatched == true) {
                                    adUnlockSession = true
                                    // Rebuilding with pro = true replaces savingBitmap with a
                                    // clean copy of the preview, so later saves and shares omit
                                    // the watermark.
                                    buildBitmap(true)
                                    // The watermark view is hidden after a two-second delay on a
                                    // separate thread; showHideWatermark posts back to the UI
                                    // thread for that reason.
                                    val scheduler = Executors.newSingleThreadScheduledExecutor()
                                    scheduler.schedule({
                                        showHideWatermark()
                                    }, 2, TimeUnit.SECONDS)
                                } else {
                                    val message =
                                        this@SavingActivity.resources.getString(R.string.failed_to_load_ad)
                                    showToast(message)
                                }
                            }
                        })
                } else {
                    goToPremiumScreen()
                }
            }
        }
    }

    /**
     * Premium users are never sent to the paywall, even if a caller reaches here.
     */
    private fun goToPremiumScreen() {
        if (Constants.isPremiumUser) {
            return
        }
        startActivity(getPremiumIntent())
        overridePendingTransition(R.anim.slide_in_to_top, 0)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the premium screen after buying hides the
        // watermark without restarting the activity.
        showHideWatermark()
    }

    override fun onBackPressed() {
        if (isTemplateSaved) {
            startMainActivity()
        } else {
            super.onBackPressed()
        }
    }

    private fun checkPermission(): Boolean {
        // On API 30 (R) and above no runtime permission is needed, so the check always passes
        // there.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            true
        } else {
            val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
            val result = ActivityCompat.checkSelfPermission(this, permission)
            result == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun askPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // The request code is passed to the framework with the request; the result arrives
            // through the standard permission callback.
            val permissionCode = 1212
            val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
            ActivityCompat.requestPermissions(this, arrayOf(permission), permissionCode)
        }
    }

    private fun startMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TASK with NEW_TASK drops the editor and this screen from the back stack, so back
        // from MainActivity cannot return here.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        )
        intent.putExtra("ThumbnailSavedKey", true)
        startActivity(intent)
        finish()
    }

    private fun saveHighResTemplate() {
        val context = this@SavingActivity
        // The off-screen view is sized to maxSize rather than the preview, so stickers are drawn
        // at full output resolution.
        val renderView = StickerView(context)
        renderView.layoutParams =
            FrameLayout.LayoutParams(saveModel.maxSize.width, saveModel.maxSize.height)
        renderStickers(renderView)

        try {
            // Both specs are EXACTLY 0, so measuring gives no real size; the layout call that
            // follows sets the actual frame to maxSize.
            val specWidth =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY)
            val specHeight =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY)
            renderView.measure(specWidth, specHeight)
            renderView.layout(0, 0, saveModel.maxSize.width, saveModel.maxSize.height)
            renderView.invalidate()

            // The bitmap is produced by StickerView.createBitmap and always saved as PNG,
            // regardless of the extension rule used on the JPG path.
            renderView.createBitmap { dstBitmap ->
                BitmapUtils.shared.saveTemplateBitmap(
                    dstBitmap,
                    ".png"
                ) { isSaved: Boolean, _: String ->
                    isTemplateSaved = true
                    val toastMessage = if (isSaved) {
                        resources.getString(R.string.saving_successful)
                    } else {
                        resources.getString(R.string.failed_to_save_image)
                    }
                    context.showToast(toastMessage)
                    getRating()
                }
            }
        } catch (e: Exception) {
            // Any failure while laying out or rendering is only printed; the user gets no toast in
            // that case.
            println(e.localizedMessage)
        }
    }

    /**
     * The four getNew helpers map a preview coordinate into the output by the ratio of target to
     * preview size. For example, preview height 400, target 1600, y 50 gives 50 / 400 * 1600 =
     * 200. A zero preview dimension would divide by zero.
     */
    private fun getNewY(height: Double, y: Double): Double {
        return (y / saveModel.size.height) * height
    }

    private fun getNewHeight(height: Double, h: Double): Double {
        return (h / saveModel.size.height) * height
    }

    private fun getNewX(width: Double, x: Double): Double {
        return (x / saveModel.size.width) * width
    }

    private fun getNewWidth(width: Double, w: Double): Double {
        return (w / saveModel.size.width) * width
    }

    private fun renderStickers(renderView: StickerView) {
        // Covers the full output size; its width and height are the targets for every scaled
        // coordinate below.
        val itemRect = CGRect(
            0.0, 0.0, saveModel.maxSize.width.toDouble(), saveModel.maxSize.height.toDouble()
        )

        // Each render works on copies, so the stickers in saveModel keep the preview placement.
        for (sticker in saveModel.stickers) {
            val newPosX = getNewX(itemRect.width, sticker.x.toDouble())
            val newPosY = getNewY(itemRect.height, sticker.y.toDouble())
            // The translation already in the sticker's preview matrix is scaled the same way as
            // its position, so user drags stay in proportion in the output.
            val diffX = sticker.getMatrixValue(sticker.matrix, Matrix.MTRANS_X)
                .toDouble()
            val transX = getNewX(itemRect.width, diffX)
            val diffY = sticker.getMatrixValue(sticker.matrix, Matrix.MTRANS_Y)
                .toDouble()
            val transY = getNewY(itemRect.height, diffY)
            val newWidth = getNewWidth(itemRect.width, sticker.width.toDouble())
            val newHeight = getNewHeight(itemRect.height, sticker.height.toDouble())
            val frame = CGRect(
                newPosX,
                newPosY,
                newWidth,
                newHeight
            )

            // Changes go to a clone, so the preview's sticker objects are left as they are.
            val destSticker: Sticker = sticker.cloneSticker(this)

            val drawableSticker = destSticker is DrawableSticker
            when {
                drawableSticker -> {
                    (destSticker as DrawableSticker).setBounds(frame)
                }

                destSticker is TextSticker -> {
                    destSticker.setBounds(frame)
                    // Text stickers are refitted to their new bounds so the glyphs grow with the
                    // frame instead of keeping the preview font size.
                    destSticker.resizeText()
                }
            }

            // setScale replaces the cloned matrix, dropping its preview translation; scale,
            // rotation and the scaled translation are then applied again in that order.
            destSticker.matrix.setScale(destSticker.currentScale, destSticker.currentScale)
            destSticker.matrix.postRotate(destSticker.currentAngle)

            // Scrollable images add the scaled position on top of the translation, while other
            // stickers use the translation alone. For example, x 20 and translation 10 at a ratio
            // of 4 give 120 rather than 40.
            if (drawableSticker && (destSticker as DrawableSticker).stickerViewType == ImageType.SCROLLABLE) {
                destSticker.matrix
                    .postTranslate((newPosX + transX).toFloat(), (newPosY + transY).toFloat())
            } else {
                destSticker.matrix.postTranslate(transX.toFloat(), transY.toFloat())
            }

            renderView.stickers.add(destSticker)
        }
    }

    private fun getRating() {
        // The rating prompt appears only after the first successful save and stays hidden
        // afterwards. The app-opened counter restarts at the same time.
        if (!localStorage.getBoolean("ThumbnailSavedKey")) {
            localStorage.putBoolean("ThumbnailSavedKey", true)
            localStorage.putInt("AppOpenedAfterSavingKey", 0)
            showRateUsDialog()
        }
    }

    private fun showHideWatermark() {
        runOnUiThread {
            binding.watermarkSaveActivity.visibility =
                if (!Constants.isPremiumUser && !adUnlockSession) View.VISIBLE else View.GONE
        }
    }

    private fun buildBitmap(pro: Boolean) {
        receivingBitmap?.let { source ->
            savingBitmap = if (pro) {
                // With pro set, the output is the unmodified preview image.
                Bitmap.createBitmap(source)
            } else {
                // A transparent square _40sdp on each side serves as the canvas for the watermark
                // layout.
                val emptyBitmap = BitmapUtils.shared.getTransparentBitmap(
                    resources.getDimension(R.dimen._40sdp).toInt(),
                    resources.getDimension(R.dimen._40sdp).toInt()
                )
                try {
                    val watermarkBitmap =
                        BitmapUtils.shared.getImageWaterMarkFromView(
                            this,
                            emptyBitmap,
                            R.layout.layout_watermark
                        )!!
                    BitmapUtils.shared.overlayBitmapToPosition(source, watermarkBitmap)!!
                } catch (e: Exception) {
                    Bitmap.createBitmap(source)
                }
            }
        }
    }
}
