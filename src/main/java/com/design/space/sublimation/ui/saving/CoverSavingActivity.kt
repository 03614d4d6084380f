/*
 * Shows a finished cover design taken from Constants.saveTemplateModel and lets the user save,
 * share or unlock it. Saving and sharing both call generateCoverImage, which lays out an offscreen
 * StickerView at the model's maxSize with stickers rescaled by renderStickers. They then call
 * buildBitmap, which overlays a watermark unless the user is premium or unlocked this session with
 * a rewarded ad. The result is stored in the shared savingBitmap field before BitmapUtils writes
 * or shares it. Constants.isPremiumUser and adUnlockSession together decide the watermark, its
 * on-screen badge and the output; isTemplateSaved changes back navigation.
 */
package com.design.space.sublimation.ui.saving

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.design.space.sublimation.MainActivity
import com.design.space.sublimation.R
import com.design.space.sublimation.databinding.ActivityCoverSavingBinding
import com.design.space.sublimation.extensions.getPremiumIntent
import com.design.space.sublimation.extensions.getRotationAngle
import com.design.space.sublimation.extensions.launchShareIntent
import com.design.space.sublimation.extensions.showPremiumContentDialog
import com.design.space.sublimation.extensions.showRateUsDialog
import com.design.space.sublimation.extensions.showToast
import com.design.space.sublimation.helpers.AdConfig
import com.design.space.sublimation.helpers.BaseActivity
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.helpers.LocalStorage
import com.design.space.sublimation.helpers.Properties
import com.design.space.sublimation.helpers.ads.AdsManager
import com.design.space.sublimation.helpers.watermark.BitmapUtils
import com.design.space.sublimation.ui.saving.model.SaveTemplateModel
import com.design.space.sublimation.ui.stickerView.CGRect
import com.design.space.sublimation.ui.stickerView.DrawableSticker
import com.design.space.sublimation.ui.stickerView.StickerView
import com.design.space.sublimation.ui.stickerView.TextSticker
import com.design.space.sublimation.ui.templates.model.ImageType
import com.design.space.sublimation.ui.utils.NewProgressBar
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CoverSavingActivity : BaseActivity() {
    private lateinit var binding: ActivityCoverSavingBinding
    private lateinit var saveModel: SaveTemplateModel
    private lateinit var receivingBitmap: Bitmap
    /**
     * Holds the last buildBitmap output; it is written on an IO coroutine and read right after by
     * the save or share call in that same coroutine.
     */
    lateinit var savingBitmap: Bitmap
    /**
     * Set after any save attempt finishes, successful or not; from then on Back restarts
     * MainActivity instead of returning to the editor.
     */
    var isTemplateSaved: Boolean = false
    /**
     * True after a rewarded unlock ad in this activity instance and lifts the watermark like
     * premium does; it is not stored, so a recreated activity starts at false.
     */
    var adUnlockSession = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /**Binding*/
        binding = ActivityCoverSavingBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setupSystemBarsPadding(binding.main)
        // An empty Builder yields a VM policy with no detections, replacing any VM policy set
        // earlier.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())

        // The model comes from a global holder rather than the intent; if it is missing, or its
        // bitmap is null, the screen closes at once.
        Constants.saveTemplateModel?.let {
            saveModel = it
        } ?: run {
            finish()
            return
        }

        if (saveModel.bitmap == null) {
            finish()
            return
        }

        /**Receive bitmap*/
        receivingBitmap = saveModel.bitmap ?: return
        binding.savingImg.setImageBitmap(receivingBitmap)

        /**Back Button Click*/
        binding.backBtn.setOnClickListener {
            onBackPressed()
        }

        /**Home Button Click*/
        binding.homeBtn.setOnClickListener {
            startMainActivity()
        }

        binding.rateUsBtn.setOnClickListener {
            showRateUsDialog(true)
        }

        /**Save Bitmaps*/
        binding.saveLow.setOnClickListener {
            AdsManager.shared.showInterstitial(this) {
                if (checkPermission()) startSavingImage(false) else askPermission()
            }
        }

        // Checks run in order: permission, then premium, then the unlock dialog when enabled for
        // countries outside premiumLocales, otherwise the premium screen.
        binding.saveHigh.setOnClickListener {
            if (!checkPermission()) askPermission()
            else if (Constants.isPremiumUser) startSavingImage(true)
            else if (AdConfig.showUnlockDialog && !Properties.premiumLocales.contains(Properties.userCountry)) {
                showPremiumContentDialog({goToPremiumScreen()}){
                    AdsManager.shared.showUnlockAd(AdConfig.rewardAdEnabled,this){isRewarded ->
                        if (isRewarded == true){
                            // Set before startSavingImage because buildBitmap reads this flag to
                            // decide whether to add the watermark.
                            adUnlockSession = true
                            startSavingImage(true)
                        }
                        else showToast(resources.getString(R.string.failed_to_load_ad))
                    }
                }
            } else goToPremiumScreen()
        }

      // Sharing uses the non-original render path and does not check storage permission; the
      // watermark follows the same premium-or-unlocked test as saving.
      binding.shareBtn.setOnClickListener {
          generateCoverImage(false){
              lifecycleScope.launch(Dispatchers.IO) {
                  buildBitmap(Constants.isPremiumUser || adUnlockSession,it)
                  // The share intent is launched on Main because the callback may arrive on the IO
                  // thread.
                  BitmapUtils.shared.shareTemplateBitmap(this@CoverSavingActivity.contentResolver,savingBitmap){success,uri ->
                      if (success){
                        launch(Dispatchers.Main) {
                            this@CoverSavingActivity.launchShareIntent(uri)
                        }
                      }
                  }
              }
          }
      }

        binding.watermarkSaveActivity.setOnClickListener {
            if (AdConfig.showUnlockDialog && !Properties.premiumLocales.contains(Properties.userCountry)) {
                showPremiumContentDialog({goToPremiumScreen()}){
                    AdsManager.shared.showUnlockAd(AdConfig.rewardAdEnabled,this){isRewarded ->
                        if (isRewarded == true){
                            adUnlockSession = true
                            // A single-thread scheduler runs showHideWatermark two seconds later;
                            // shutdown still lets the already-queued task run, and
                            // showHideWatermark posts its change to the UI thread.
                            val scheduler = Executors.newSingleThreadScheduledExecutor()
                            scheduler.schedule(Runnable { showHideWatermark() }, 2, TimeUnit.SECONDS)
                            scheduler.shutdown()
                        } else showToast(resources.getString(R.string.failed_to_load_ad))
                    }
                }
            } else goToPremiumScreen()
        }
    }

    /**
     * Does nothing for premium users, so callers need not check premium status first.
     */
    fun goToPremiumScreen(){
        if (!Constants.isPremiumUser) {
            val intent = getPremiumIntent()
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_to_top, 0)
        }
    }

    /**
     * Refreshes the watermark badge each time the screen returns, for example after the premium
     * screen, where premium status may have changed.
     */
    override fun onResume() {
        super.onResume()
        showHideWatermark()
    }

    override fun onBackPressed() {
        if (isTemplateSaved) startMainActivity() else super.onBackPressed()
    }


    /**
     * From Android R onward this always reports true; below R, WRITE_EXTERNAL_STORAGE must be
     * granted.
     */
    fun checkPermission(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) true else ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

    fun askPermission() {
        // Only requested below R, matching checkPermission; 1212 is the request code.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            1212
        )
    }


    private fun startMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        // NEW_TASK with CLEAR_TASK clears the whole back stack, so MainActivity becomes the only
        // activity in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    fun showHideWatermark(){
        runOnUiThread {
            binding.watermarkSaveActivity.visibility = if (Constants.isPremiumUser || adUnlockSession) View.GONE else View.VISIBLE
        }
    }

    /**
     * With original true, the raw render is passed on; with false, it first goes through the PNG
     * encode and decode in generateCoverImage. The extension depends on premium status alone, so
     * an ad-unlocked image is saved as .jpg.
     */
    fun startSavingImage(original: Boolean){
        generateCoverImage(original){
            lifecycleScope.launch(Dispatchers.IO) {
                buildBitmap(Constants.isPremiumUser || adUnlockSession,it)
                val extension = if (Constants.isPremiumUser) ".png" else ".jpg"
                BitmapUtils.shared.saveTemplateBitmap(savingBitmap,extension) { isSaved,_ ->
                    launch(Dispatchers.Main) {
                        // Set whatever isSaved is, so Back goes home even after a failed save; the
                        // rating check follows.
                        isTemplateSaved = true
                        showToast(if (isSaved) resources.getString(R.string.saving_successful) else resources.getString(R.string.failed_to_save_image))
                        getRating()
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread: builds the StickerView offscreen, lays it out to exactly maxSize
     * and asks it to draw into a bitmap. The progress bar is dismissed on each path: in the
     * original branch, after the round trip, or in the catch.
     */
    private fun generateCoverImage(original: Boolean,completion: (Bitmap) -> Unit){
        val mContext = this
        val progressBar = NewProgressBar(mContext).also { it.show() }
        val renderer = StickerView(mContext)
        renderer.layoutParams = FrameLayout.LayoutParams(saveModel.maxSize.width, saveModel.maxSize.height)
        renderStickers(renderer)
        try {
            // Both measure specs are exact zeros; the layout call that follows sets the real
            // maxSize bounds.
            renderer.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY)
            )
            renderer.layout(0, 0, saveModel.maxSize.width, saveModel.maxSize.height)
            renderer.invalidate()
            renderer.createBitmap { rendered ->
                if (original){
                    progressBar.dismiss()
                    completion(rendered)
                } else {
                    // The render is encoded as PNG into memory and decoded again on IO; completion
                    // is then called on that IO thread, while the progress bar is dismissed on
                    // Main.
                    CoroutineScope(Dispatchers.IO).launch {
                        val outStream = ByteArrayOutputStream()
                        rendered.compress(Bitmap.CompressFormat.PNG, 50, outStream)
                        val inStream = ByteArrayInputStream(outStream.toByteArray())
                        val decoded = BitmapFactory.decodeStream(inStream)
                        launch(Dispatchers.Main) { progressBar.dismiss() }
                        completion(decoded!!)
                    }
                }
            }
        } catch (e: Exception) {
            progressBar.dismiss()
            println(e.localizedMessage)
            mContext.showToast(resources.getString(R.string.something_went_wrong))
        }
    }

    /**
     * These four helpers map a value from the editor's size to the output size. Example:
     * size.width 400, output width 1200, x 100 gives 100 / 400 * 1200 = 300.
     */
    private fun getNewY(height: Double, y: Double): Double = (y / saveModel.size.height) * height

    private fun getNewHeight(height: Double, h: Double): Double = (h / saveModel.size.height) * height

    private fun getNewX(width: Double, x: Double): Double = (x / saveModel.size.width) * width

    private fun getNewWidth(width: Double, w: Double): Double = (w / saveModel.size.width) * width

    /**
     * Works on clones from cloneSticker rather than on the model's stickers, then rescales each
     * clone's frame and translation to maxSize before adding it to renderView.
     */
    private fun renderStickers(renderView: StickerView) {
        val originalFrame = CGRect(0.0, 0.0, saveModel.maxSize.width.toDouble(), saveModel.maxSize.height.toDouble())
        for (sticker in saveModel.stickers.map { it.cloneSticker(this) }) {
            val newX = getNewX(originalFrame.width, sticker.x)
            val newY = getNewY(originalFrame.height, sticker.y)
            // Translation is read before the matrix is reset below
            val translateX = getNewX(originalFrame.width, sticker.getMatrixValue(sticker.matrix, Matrix.MTRANS_X).toDouble())
            val translateY = getNewY(originalFrame.height, sticker.getMatrixValue(sticker.matrix, Matrix.MTRANS_Y).toDouble())
            val frameStickerView = CGRect(
                newX,
                newY,
                getNewWidth(originalFrame.width, sticker.width.toDouble()),
                getNewHeight(originalFrame.height, sticker.height.toDouble())
            )

            val isDrawableSticker = sticker is DrawableSticker

            // Text stickers also get resizeText after their bounds change, so the text fits the
            // rescaled frame.
            if (isDrawableSticker) (sticker as DrawableSticker).setBounds(frameStickerView)
            else if (sticker is TextSticker) {
                sticker.setBounds(frameStickerView)
                sticker.resizeText()
            }

            // setScale replaces the whole matrix, discarding the old translation. Scale and
            // rotation are rebuilt from currentScale and currentAngle, and the rescaled
            // translation is applied last.
            sticker.matrix.setScale(sticker.currentScale, sticker.currentScale)
            sticker.matrix.postRotate(sticker.currentAngle)

            // Scrollable image stickers add their rescaled frame origin to the translation; other
            // stickers use the translation alone. Example: newX 300 and translateX 60 give 360 for
            // a scrollable image, 60 otherwise.
            if (isDrawableSticker &&  (sticker as DrawableSticker).stickerViewType == ImageType.SCROLLABLE)
                sticker.matrix.postTranslate((newX + translateX).toFloat(), (newY + translateY).toFloat())
            else sticker.matrix.postTranslate(translateX.toFloat(), translateY.toFloat())
            renderView.stickers.add(sticker)
        }
    }

    private val localStorage by lazy {
        LocalStorage(this)
    }
    /**
     * Shows the rate dialog only after the first save ever, storing the flag and resetting the
     * opened-after-saving counter to 0.
     */
    fun getRating(){
        if (!localStorage.getBoolean("ThumbnailSavedKey")){
            localStorage.putBoolean("ThumbnailSavedKey",true)
            localStorage.putInt("AppOpenedAfterSavingKey",0)
            showRateUsDialog()
        }
    }
    /**
     * When pro is true, Bitmap.createBitmap(source) is used directly; otherwise a watermark is
     * overlaid on source.
     */
    fun buildBitmap(pro: Boolean, source: Bitmap){
        savingBitmap = if (pro) {
            Bitmap.createBitmap(source)
        } else {
            // The watermark layout is drawn onto a transparent base that is 40sdp on each side,
            // then overlaid on source. Any exception, including a null from either !!, falls back
            // to the unwatermarked image.
            val wl: Int = this.resources.getDimension(R.dimen._40sdp).toInt()
            val hl: Int = this.resources.getDimension(R.dimen._40sdp).toInt()
            val transparentBitmap = BitmapUtils.shared.getTransparentBitmap(wl, hl)
            try {
                val bitmap = BitmapUtils.shared.getImageWaterMarkFromView(this,transparentBitmap,R.layout.layout_watermark)
                BitmapUtils.shared.overlayBitmapToPosition(source, bitmap!!)!!
            } catch (e: Exception) {
                Bitmap.createBitmap(source)
            }
        }
    }
}
