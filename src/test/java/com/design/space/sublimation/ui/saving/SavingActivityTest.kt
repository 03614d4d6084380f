/*
 * Checks SavingActivity: gallery saves with and without a watermark, the premium quality switch,
 * sharing, the home action, the watermark unlock and closing when no capture was handed over. The
 * top-level helpers are shared with CoverAndImageSavingTest. handOver puts a known capture and
 * layer into Constants.saveTemplateModel, and gallery registers streams for the first three image
 * inserts. settle and toasts wait for saves that finish off the main thread, and decode reads back
 * what was written. Tests call gallery before saving, so the writes land in its streams, and
 * handOver before building a screen.
 */
package com.design.space.sublimation.ui.saving

import android.app.Activity
import android.net.Uri
import android.view.View
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.provider.MediaStore
import android.util.Size
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.design.space.sublimation.MainActivity
import com.design.space.sublimation.R
import com.design.space.sublimation.extensions.getPremiumIntent
import com.design.space.sublimation.helpers.AdConfig
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.ui.saving.model.SaveTemplateModel
import com.design.space.sublimation.ui.stickerView.CGRect
import com.design.space.sublimation.ui.stickerView.DrawableSticker
import com.design.space.sublimation.ui.templates.model.CategoryTemplatedModel
import com.design.space.sublimation.ui.templates.model.ImageType
import java.io.ByteArrayOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The editor's next hands SavingActivity a capture of the canvas (preview size) and copies of its
 * layers through Constants.saveTemplateModel; the screen saves and shares them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SavingActivityTest {

    @After
    fun restore() {
        // Restores every static the tests change; the AdConfig flags decide whether a watermark
        // tap opens the paywall or the unlock dialog, so they must start false.
        Constants.isPremiumUser = false
        Constants.saveTemplateModel = null
        AdConfig.showUnlockDialog = false
        AdConfig.continueAfterInterstitialAdNotLoaded = false
    }

    /**
     * Hands over the known capture first, because a screen built without one finishes during
     * setup.
     */
    private fun open(): SavingActivity {
        handOver()
        return Robolectric.buildActivity(SavingActivity::class.java).setup().get()
    }

    @Test
    fun standardSaveWritesAWatermarkedJpegToTheGalleryAndAsksForARatingOnce() {
        // The streams must be registered before the save so its bytes can be decoded afterwards.
        val files = gallery()
        val activity = open()
        activity.click(R.id.saveToGalleryBtn)
        settle(toasts(1))
        // single() also asserts that exactly one insert happened.
        val insert = inserts().single()
        assertEquals("image/jpeg", insert.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
        val saved = decode(files[0])
        // Standard quality keeps the 100-pixel capture size.
        assertEquals(100, saved.width)
        assertTrue(isRed(saved.getPixel(40, 40)))
        // The watermark sits in the bottom right corner.
        assertFalse(isRed(saved.getPixel(76, 76)))
        assertEquals(activity.getString(R.string.saving_successful), ShadowToast.getTextOfLatestToast())
        // The second save shows no new dialog: the rating prompt comes only after the first save.
        activity.click(R.id.saveToGalleryBtn)
        settle(toasts(2))
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        // After a save, back leads to a new main screen.
        activity.onBackPressed()
        assertMainRestarted(activity)
    }

    @Test
    fun highQualitySendsAnUnpaidUserToThePaywallAndSavesAPaidOnesLayersAsPng() {
        val files = gallery()
        var activity = open()
        // Child 1 is the high-quality segment; for an unpaid user the group stays at position 0
        // and the paywall is started.
        activity.quality.getChildAt(1).performClick()
        assertEquals(0, activity.quality.position)
        assertEquals(activity.getPremiumIntent().component, shadowOf(activity).nextStartedActivity.component)

        Constants.isPremiumUser = true
        // A new screen is opened with the premium flag set, so the same tap now switches to high
        // quality.
        activity = open()
        activity.quality.getChildAt(1).performClick()
        activity.click(R.id.saveToGalleryBtn)
        settle(toasts(1))
        val insert = inserts().single()
        assertEquals("image/png", insert.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
        val saved = decode(files[0])
        // High quality redraws the layers at the 400×400 template size instead of scaling up the
        // capture.
        assertEquals(400, saved.width)
        // The layer is drawn again at the template size, turned: x 60..140, y -60..140.
        assertEquals(Color.BLUE, saved.getPixel(100, 120))
        // (180,40) lies outside the turned layer, so it stays transparent.
        assertEquals(0, Color.alpha(saved.getPixel(180, 40)))
        // A second save draws the same layers again.
        activity.click(R.id.saveToGalleryBtn)
        settle(toasts(2))
        assertEquals(Color.BLUE, decode(files[1]).getPixel(100, 120))
    }

    @Test
    fun shareSendsThePngThroughAShareIntent() {
        gallery()
        val activity = open()
        // Share saves the image through an insert first, so the stream Uri starts with the
        // external images Uri.
        activity.click(R.id.shareBtn)
        settle { shadowOf(activity).peekNextStartedActivity() != null }
        // The started intent is a chooser wrapping the ACTION_SEND intent in EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("image/png", share.type)
        // The shared insert is PNG even though a standard gallery save writes JPEG.
        assertEquals("image/png", inserts().single().contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
        assertTrue(share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString()
            .startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()))
    }

    @Test
    fun homeRestartsTheMainScreenWithTheSavedExtra() {
        val activity = open()
        // Home needs no prior save to restart MainActivity as assertMainRestarted checks.
        activity.click(R.id.homeBtn)
        assertMainRestarted(activity)
    }

    @Test
    fun watermarkTapOpensThePaywallOrAWatchedAdRemovesTheWatermark() {
        val files = gallery()
        val activity = open()
        // With both AdConfig flags false, the watermark tap goes straight to the paywall.
        activity.click(R.id.watermarkSaveActivity)
        assertEquals(activity.getPremiumIntent().component, shadowOf(activity).nextStartedActivity.component)

        // The ads stand-in never fills; this setting lets the unlock go on without an ad.
        AdConfig.showUnlockDialog = true
        AdConfig.continueAfterInterstitialAdNotLoaded = true
        activity.click(R.id.watermarkSaveActivity)
        // The unlock dialog's video button grants the reward, so the next save keeps (76,76) red
        // with no watermark.
        ShadowDialog.getLatestDialog().findViewById<RelativeLayout>(R.id.videoBtn).performClick()
        activity.click(R.id.saveToGalleryBtn)
        settle(toasts(1))
        assertTrue(isRed(decode(files[0]).getPixel(76, 76)))
        // The badge goes two seconds after the reward.
        Thread.sleep(2100)
        // Real time has passed for the timed hide; a check that is always true makes settle idle
        // the looper once.
        settle { true }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.watermarkSaveActivity).visibility)
    }

    @Test
    fun aMissingCaptureClosesTheSavingScreens() {
        // A model with no bitmap and a null bitmapToSave: each screen must finish during setup.
        Constants.saveTemplateModel = SaveTemplateModel(CategoryTemplatedModel("Sample", "1"))
        ImageSavingActivity.bitmapToSave = null
        for (screen in listOf(SavingActivity::class.java, CoverSavingActivity::class.java, ImageSavingActivity::class.java)) {
            assertTrue(Robolectric.buildActivity(screen).setup().get().isFinishing)
        }
    }
}

/** Streams that receive the first gallery writes (the resolver stand-in numbers inserts from 1). */
/**
 * What the editor's next hands on: a red 100×100 capture and one blue 50×20 layer turned by 90°
 * about its centre, for a 400×400 template.
 */
internal fun handOver() {
    // Capture 100×100 and template 400×400, so drawing at the template size scales every layer by
    // 4.
    val model = SaveTemplateModel(CategoryTemplatedModel("Sample", "1"), Size(100, 100), Size(400, 400))
    model.bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
    model.stickers.add(DrawableSticker(RuntimeEnvironment.getApplication(), ImageType.STICKER).apply {
        drawable = ColorDrawable(Color.BLUE)
        // Turned 90° about its centre (25,10), the 50×20 rect spans x 15..35 and y -15..35; times
        // 4, that is the range the high-quality assertions sample.
        setBounds(CGRect(0.0, 0.0, 50.0, 20.0), 90)
        applyPlacement()
    })
    Constants.saveTemplateModel = model
}

/** Runs the main thread until [done]; the saves write on the IO dispatcher. */
internal fun settle(done: () -> Boolean) {
    // 250 passes of 20 ms give about five seconds; unlike waitFor it returns quietly on timeout,
    // leaving the caller's next assertion to fail.
    for (i in 1..250) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
}

/**
 * Returns a check rather than a result, so settle re-reads the toast count on each pass; toasts(2)
 * waits for the second save's toast.
 */
internal fun toasts(n: Int) = { ShadowToast.shownToastCount() == n }

internal fun Activity.click(id: Int) = findViewById<View>(id).performClick()

/**
 * The save-quality group; in these tests position 0 is standard and child 1 is high quality.
 */
private val SavingActivity.quality get() = findViewById<SegmentedButtonGroup>(R.id.saveQualityBtnGroup)

/**
 * The insert calls the content resolver has recorded so far, in call order.
 */
internal fun inserts() = shadowOf(RuntimeEnvironment.getApplication().contentResolver).insertStatements

/**
 * Registers a stream for the external images Uri followed by 1, 2 and 3, so up to three saves can
 * be read back; files[0] receives the first insert.
 */
internal fun gallery(): List<ByteArrayOutputStream> = (1..3).map {
    ByteArrayOutputStream().also { out ->
        shadowOf(RuntimeEnvironment.getApplication().contentResolver)
            .registerOutputStream(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("$it").build(), out)
    }
}

/**
 * Decodes the JPEG or PNG bytes a save wrote into its stream.
 */
internal fun decode(out: ByteArrayOutputStream): Bitmap = out.toByteArray().let { BitmapFactory.decodeByteArray(it, 0, it.size) }

/**
 * Red above 200 with green below 60; the white watermark fails the green test, which is how
 * capture pixels are told from watermark pixels.
 */
internal fun isRed(pixel: Int) = Color.red(pixel) > 200 && Color.green(pixel) < 60

internal fun assertMainRestarted(activity: AppCompatActivity) {
    // Takes the next started intent off the queue, so it must be the MainActivity restart, with
    // nothing else started before it.
    val intent = shadowOf(activity).nextStartedActivity
    assertEquals(MainActivity::class.java.name, intent.component!!.className)
    assertTrue(intent.getBooleanExtra("ThumbnailSavedKey", false))
    // Tests one bit, so other flags may be set as well.
    assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    assertTrue(activity.isFinishing)
}
