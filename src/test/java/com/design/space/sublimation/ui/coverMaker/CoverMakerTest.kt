/*
 * Follows one cover from the cover maker's size list through the background chooser and the
 * cropper into the editor, then out through the saving screen. Robolectric starts no activity by
 * itself, so each step reads the intent the previous screen started, builds the next activity from
 * it and passes results back with receiveResult. Native graphics mode gives real pixels, so
 * colours and aspect ratios are checked in the saved files. The static template and bitmaps the
 * screens set are cleared after the test.
 */
package com.design.space.sublimation.ui.coverMaker

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.design.space.sublimation.R
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.helpers.Properties
import com.design.space.sublimation.tap
import com.design.space.sublimation.ui.editing.EditingActivity
import com.design.space.sublimation.ui.homeScreen.MainContainerActivity
import com.design.space.sublimation.ui.saving.CoverSavingActivity
import com.design.space.sublimation.ui.saving.click
import com.design.space.sublimation.ui.saving.decode
import com.design.space.sublimation.ui.saving.gallery
import com.design.space.sublimation.ui.saving.settle
import com.design.space.sublimation.ui.saving.toasts
import com.design.space.sublimation.ui.stickerView.CGSize
import com.design.space.sublimation.ui.templates.model.ImageModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The cover maker: a size in pixels, a background from the chooser, the cropper, then the editor.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CoverMakerTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Throws if the row at position isn't bound, so callers idle the looper first.
     */
    private fun RecyclerView.holder(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    @After
    fun tearDown() {
        Constants.templateModel = null
        ImageCroppingActivity.bitmapToInsert = null
        BackgroundChoosingActivity.bgErasedBitmap = null
    }

    @Test
    fun aCoverSizeReachesTheEditorWithTheChosenBackground() {
        val host = Robolectric.buildActivity(
            MainContainerActivity::class.java,
            Intent().putExtra(Constants.WHICH_SCREEN_TO_SHOW, Constants.COVER_MAKER)
        ).setup().get()
        idle()
        // YouTube, Thumbnail: 1280 x 720 px.
        val youtube = host.findViewById<RecyclerView>(R.id.coverRecycler).holder(0)
        youtube.findViewById<RecyclerView>(R.id.coverModelsRecycler).holder(1)
            .findViewById<View>(R.id.coverSizeBgLayout).performClick()
        // Started for a result, so the chooser's answer must later be delivered with
        // receiveResult.
        val chooserIntent = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals(CGSize(1280.0, 720.0), chooserIntent.getSerializableExtra("model"))

        val chooser = Robolectric.buildActivity(BackgroundChoosingActivity::class.java, chooserIntent).setup().get()
        idle()
        // The first tab is Colors; the third colour is #F44336.
        tap(chooser.findViewById<RecyclerView>(R.id.backgroundsRecycler).holder(2).findViewById(R.id.bgCard))
        val cropIntent = shadowOf(chooser).nextStartedActivityForResult.intent
        // The cropper receives the cover's 1280 px width from the chooser.
        assertEquals(1280, cropIntent.getIntExtra("width", 0))

        val cropper = Robolectric.buildActivity(ImageCroppingActivity::class.java, cropIntent).setup().get()
        idle()
        cropper.findViewById<View>(R.id.cropBtn).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).resultCode)
        // The cropper's result is handed to the chooser by hand, and that delivery starts the
        // save.
        shadowOf(chooser).receiveResult(cropIntent, Activity.RESULT_OK, null)
        // The chosen background is saved on the IO dispatcher.
        for (i in 0 until 50) {
            // Up to 50 rounds of 100 ms, about five seconds. The loop stops as soon as the chooser
            // finishes.
            idle()
            if (chooser.isFinishing) break
            Thread.sleep(100)
        }
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).resultCode)

        // The chooser's result intent goes to the host, which then starts the editor and fills
        // Constants.templateModel.
        shadowOf(host).receiveResult(chooserIntent, Activity.RESULT_OK, shadowOf(chooser).resultIntent)
        idle()
        assertEquals(EditingActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        val template = Constants.templateModel!!
        assertEquals(CGSize(1280.0, 720.0), template.size)
        val background = template.views.single() as ImageModel
        // imagePath is relative to Properties.storagePath.
        val bitmap = BitmapFactory.decodeFile(Properties.storagePath + background.imagePath)
        assertEquals(Color.parseColor("#F44336"), bitmap.getPixel(bitmap.width / 2, bitmap.height / 2))
        // Cropped at the cover's ratio.
        assertEquals(1280 / 720.0, bitmap.width / bitmap.height.toDouble(), 0.01)

        // The editor's canvas is as wide as the screen, so the saved cover is red all over.
        val editor = Robolectric.buildActivity(EditingActivity::class.java).setup().get()
        // The sticker view gets its children only after the template loads, so the test waits for
        // them.
        settle { editor.binding.stickerView.childCount > 0 }
        assertEquals(editor.resources.displayMetrics.widthPixels, editor.binding.stickerView.width)
        editor.binding.nextBtn.performClick()
        val files = gallery()
        val saving = Robolectric.buildActivity(CoverSavingActivity::class.java, shadowOf(editor).nextStartedActivity).setup().get()
        // Premium is on only around the high-quality save, then turned off so the user is unpaid
        // again.
        Constants.isPremiumUser = true
        saving.click(R.id.saveHigh)
        // Waits until one more toast than before has been shown.
        settle(toasts(ShadowToast.shownToastCount() + 1))
        Constants.isPremiumUser = false
        val cover = decode(files[0])
        assertEquals(1280, cover.width)
        // The points 5 px in from the top-left, 5 px in from the bottom-right (1274, 714 of 1280
        // by 720), and the centre (640, 360) must all be the chosen red.
        assertEquals(List(3) { Color.parseColor("#F44336") }, listOf(cover.getPixel(5, 5), cover.getPixel(1274, 714), cover.getPixel(640, 360)))
    }
}
