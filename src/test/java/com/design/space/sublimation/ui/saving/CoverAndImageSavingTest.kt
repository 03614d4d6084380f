/*
 * Checks CoverSavingActivity and ImageSavingActivity with native graphics, so saved bytes decode
 * to real pixels. Both screens read their input from statics: Constants.saveTemplateModel, filled
 * by handOver, and ImageSavingActivity.bitmapToSave. They write through the content resolver into
 * the streams gallery registers, using the helpers from SavingActivityTest.kt. restore clears the
 * statics after each test.
 */
package com.design.space.sublimation.ui.saving

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.provider.MediaStore
import com.design.space.sublimation.R
import com.design.space.sublimation.extensions.getPremiumIntent
import com.design.space.sublimation.helpers.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CoverAndImageSavingTest {

    @After
    fun restore() {
        Constants.isPremiumUser = false
        Constants.saveTemplateModel = null
        ImageSavingActivity.bitmapToSave = null
    }

    /**
     * MIME type of the i-th content resolver insert, counted from 0 in the order the saves ran.
     */
    private fun mime(i: Int) = inserts()[i].contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE)

    @Test
    fun coverSavesTheLayersAtTheTemplateSizeLowForAllHighForPaidUsers() {
        val files = gallery()
        handOver()
        val activity = Robolectric.buildActivity(CoverSavingActivity::class.java).setup().get()
        // Unpaid, high quality starts the paywall and saves nothing, so the low save that follows
        // is insert 0.
        activity.click(R.id.saveHigh)
        assertEquals(activity.getPremiumIntent().component, shadowOf(activity).nextStartedActivity.component)

        activity.click(R.id.saveLow)
        settle(toasts(1))
        assertEquals("image/jpeg", mime(0))
        val low = decode(files[0])
        // The low save is 400 wide, the template size, not the 100-pixel capture.
        assertEquals(400, low.width)
        // (100,120) lies inside the blue layer after its 90° turn.
        assertTrue(Color.blue(low.getPixel(100, 120)) > 200)
        // The watermark is white over the empty (black in a JPEG) corner.
        assertTrue(Color.green(low.getPixel(300, 300)) > 200)

        Constants.isPremiumUser = true
        activity.click(R.id.saveHigh)
        // Now paid, the high save is insert 1 and is written as PNG.
        settle(toasts(2))
        assertEquals("image/png", mime(1))
        // Drawn again from the same layers: the first render has not moved them.
        val high = decode(files[1])
        assertEquals(Color.BLUE, high.getPixel(100, 120))
        // (180,40) is outside the layer and (300,300) has no watermark, so both stay transparent
        // in the PNG.
        assertEquals(0, Color.alpha(high.getPixel(180, 40)))
        assertEquals(0, Color.alpha(high.getPixel(300, 300)))
    }

    @Test
    fun imageSavingSavesSharesRatesAndGoesHome() {
        val files = gallery()
        // A 50×50 green bitmap handed to the screen through the static, without a template model.
        ImageSavingActivity.bitmapToSave = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        val activity = Robolectric.buildActivity(ImageSavingActivity::class.java).setup().get()
        activity.binding.saveLow.performClick()
        settle(toasts(1))
        assertEquals("image/png", mime(0))
        assertEquals(Color.GREEN, decode(files[0]).getPixel(10, 10))
        // The first save shows one dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size)

        activity.binding.shareBtn.performClick()
        settle { shadowOf(activity).peekNextStartedActivity() != null }
        // The started intent is a chooser; the share intent itself travels in EXTRA_INTENT.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/png", share.type)
        assertFalse(share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM) == null)

        activity.binding.rateUsBtn.performClick()
        // Rate us shows a second dialog.
        assertEquals(2, ShadowDialog.getShownDialogs().size)
        activity.binding.homeBtn.performClick()
        assertMainRestarted(activity)
    }
}
