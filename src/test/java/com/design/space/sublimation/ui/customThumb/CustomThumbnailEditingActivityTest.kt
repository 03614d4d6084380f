/*
 * Checks the Custom tab's ratio flow: the 2:3 pin opens CustomThumbnailEditingActivity, a premium
 * layout gives an unpaid user no cells, and a four-cell layout fills them. A cell takes a picked
 * picture, asks the chooser for its pixel size and pans the placed image with a finger. Next then
 * renders the collage as one background image into the editor's template. Constants.templateModel
 * is cleared after the test.
 */
package com.design.space.sublimation.ui.customThumb

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.design.space.sublimation.R
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.helpers.Properties
import com.design.space.sublimation.tap
import com.design.space.sublimation.ui.coverMaker.BackgroundChoosingActivity
import com.design.space.sublimation.ui.customThumb.view.PathClipView
import com.design.space.sublimation.ui.editing.EditingActivity
import com.design.space.sublimation.ui.homeScreen.MainContainerActivity
import com.design.space.sublimation.ui.stickerView.CGSize
import com.design.space.sublimation.ui.templates.model.ImageModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The custom ratios of the Custom tab: a collage layout loads its cells, a cell takes the picked
 * image and next renders the collage into the editor.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CustomThumbnailEditingActivityTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A row scrolled out of view has no bound holder, so the list scrolls and idles first;
     * otherwise the !! would throw.
     */
    private fun RecyclerView.tap(position: Int) {
        scrollToPosition(position)
        idle()
        tap(findViewHolderForAdapterPosition(position)!!.itemView)
    }

    @After
    fun tearDown() {
        Constants.templateModel = null
    }

    @Test
    fun aLayoutLoadsItsCellsAndAFilledCellReachesTheEditor() {
        val host = Robolectric.buildActivity(
            MainContainerActivity::class.java,
            Intent().putExtra(Constants.WHICH_SCREEN_TO_SHOW, Constants.CUSTOM_SCREEN)
        ).setup().get()
        idle()
        // Standard Pin, 2:3.
        host.findViewById<RecyclerView>(R.id.recycler).tap(1)
        val started = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(CustomThumbnailEditingActivity::class.java, started).setup().get()
        idle()
        val layouts = activity.findViewById<RecyclerView>(R.id.recycler)
        val container = activity.findViewById<PathClipView>(R.id.container)

        // The third layout is premium: an unpaid user gets no cells.
        layouts.tap(2)
        assertEquals(0, container.childCount)
        // The fifth layout, customSvg/2*3/5.svg, is four quarters.
        layouts.tap(4)
        assertEquals(4, container.childCount)

        val cell = container.getChildAt(0)
        cell.findViewWithTag<View>(1313).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(BackgroundChoosingActivity::class.java.name, picker.component!!.className)
        // The picker is told the cell's own pixel size.
        assertEquals(CGSize(cell.width.toDouble(), cell.height.toDouble()), picker.getSerializableExtra("model"))

        // The storage folder may not exist yet, so it is created before cell.png is written.
        File(Properties.storagePath).mkdirs()
        File(Properties.storagePath, "cell.png").outputStream().use {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra("data", "cell.png"))
        idle()
        // The placed image pans with a finger.
        val image = (cell as ViewGroup).getChildAt(0) as ImageView
        // Reads the image matrix's x translation.
        val x = { FloatArray(9).also { image.imageMatrix.getValues(it) }[Matrix.MTRANS_X] }
        val start = x()
        // The finger goes down at 60, then moves to 40 and to 30, and lifts at 30: a 30 px drag to
        // the left.
        listOf(MotionEvent.ACTION_DOWN to 60f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_MOVE to 30f,
            MotionEvent.ACTION_UP to 30f).forEach { (action, at) ->
            image.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at, 60f, 0))
        }
        // The drag must lower the x translation by exactly those 30 px.
        assertEquals(start - 30, x(), 0.01f)

        activity.findViewById<View>(R.id.nextBtn).performClick()
        idle()
        assertEquals(EditingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val template = Constants.templateModel!!
        // The 2:3 collage renders at 1200 by 1800 px.
        assertEquals(CGSize(1200.0, 1800.0), template.size)
        val collage = BitmapFactory.decodeFile(Properties.storagePath + (template.views.single() as ImageModel).imagePath)
        // The centre of the filled first cell is red. The centre of the opposite, bottom-right
        // cell is not, since only the first cell got a picture.
        assertEquals(Color.RED, collage.getPixel(cell.width / 2, cell.height / 2))
        assertNotEquals(Color.RED, collage.getPixel(collage.width - cell.width / 2, collage.height - cell.height / 2))
    }
}
