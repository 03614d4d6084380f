/*
 * Checks one collage cell's round trip: a layout becomes clips, a clip takes a picture from the
 * chooser, and Reset in the picture's menu empties it. A small red PNG is written under
 * Properties.storagePath, and its file name is returned as the chooser's "data" result.
 */
package com.design.space.sublimation.ui.customThumb

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.design.space.sublimation.R
import com.design.space.sublimation.helpers.Properties
import com.design.space.sublimation.ui.coverMaker.BackgroundChoosingActivity
import com.design.space.sublimation.ui.coverMaker.models.CoverModel
import com.design.space.sublimation.ui.customThumb.view.PathClip
import com.design.space.sublimation.ui.customThumb.view.PathClipView
import com.design.space.sublimation.ui.utils.ZoomImageView
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class CollageClipTest {

    /**
     * Runs main-looper tasks due in the next 200 ms of simulated time, so short delayed posts also
     * run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /**
     * A collage layout becomes one clip a cell; a picked picture fills its clip, and Reset in the
     * picture's menu empties the clip again.
     */
    @Test
    fun layoutCellsTakeAPictureAndReset() {
        // Writes an 8 by 8 red PNG as pic.png. Its parent folder is created first, since
        // storagePath may not exist yet.
        File(Properties.storagePath, "pic.png").apply { parentFile!!.mkdirs() }.outputStream().use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // The activity reads its cover ratio, 16 by 9, from the serialized "model" extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), CustomThumbnailEditingActivity::class.java)
            .putExtra("model", CoverModel("YouTube", "ic_custom_thumb_169", 16, 9))
        val activity = Robolectric.buildActivity(CustomThumbnailEditingActivity::class.java, intent).setup().get()
        idle()
        activity.loadSvg(4)
        idle()
        val clips = activity.findViewById<PathClipView>(R.id.container)
        // Layout 4 must produce four clips.
        assertEquals(4, clips.childCount)

        val clip = clips.getChildAt(1) as PathClip
        // In a clip, the view tagged 1313 opens the picture chooser, and it is hidden while the
        // clip holds a picture.
        clip.findViewWithTag<View>(1313).performClick()
        assertEquals(BackgroundChoosingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The result's "data" carries the file name relative to storagePath.
        shadowOf(activity).receiveResult(
            Intent(activity, BackgroundChoosingActivity::class.java), Activity.RESULT_OK, Intent().putExtra("data", "pic.png")
        )
        idle()
        val picture = clip.getChildAt(0) as ZoomImageView
        assertNotNull(picture.drawable)
        assertEquals(View.GONE, clip.findViewWithTag<View>(1313).visibility)

        // A down and an up at the same point 10 ms apart make a tap. A second of idling then lets
        // any delayed tap handling show the popup menu.
        val time = SystemClock.uptimeMillis()
        picture.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        picture.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, 5f, 5f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Menu item 1 is the Reset this test expects; calling the shadow's listener stands in for
        // picking it.
        Shadow.extract<ShadowPopupMenu>(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(1))
        assertNull(picture.drawable)
        assertEquals(View.VISIBLE, clip.findViewWithTag<View>(1313).visibility)
    }
}
