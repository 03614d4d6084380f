package com.design.space.sublimation.ui.widgets

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.design.space.sublimation.R
import com.design.space.sublimation.data.DataSource.WidgetType
import com.design.space.sublimation.data.OptionDataModel
import com.design.space.sublimation.extensions.getPremiumIntent
import com.design.space.sublimation.helpers.AWSClient
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.helpers.Properties
import com.design.space.sublimation.tap
import com.design.space.sublimation.ui.editing.EditingActivity
import com.design.space.sublimation.ui.stickerView.CGRect
import com.design.space.sublimation.ui.stickerView.CGSize
import com.design.space.sublimation.ui.stickerView.DrawableSticker
import com.design.space.sublimation.ui.stickerView.Sticker
import com.design.space.sublimation.ui.stickerView.TextSticker
import com.design.space.sublimation.ui.templates.model.CategoryTemplatedModel
import com.design.space.sublimation.ui.templates.model.ImageModel
import com.design.space.sublimation.ui.templates.model.LabelModel
import com.design.space.sublimation.ui.templates.model.TemplateViewModel
import com.google.firebase.database.FirebaseDatabase
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Each tool of the editor's option bar changes the selected sticker through the sticker view.
 */
@RunWith(RobolectricTestRunner::class)
class EditorToolsTest {

    private lateinit var activity: EditingActivity

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun png(path: String, color: Int) {
        val file = File(Properties.storagePath, path)
        file.parentFile!!.mkdirs()
        file.outputStream().use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    /** A label and a red image on a 300 px canvas; five neon styles and five overlays. */
    private fun startEditor() {
        png("red.png", Color.RED)
        FirebaseDatabase.getInstance().getReference("NeonFonts").child("count").setValue(5L)
        FirebaseDatabase.getInstance().getReference("Overlays").setValue(mapOf("name" to "Overlays", "count" to 5L))
        Constants.templateModel = TemplateViewModel().apply {
            category = CategoryTemplatedModel("Sample", "1")
            size = CGSize(1000.0, 1000.0)
            views.add(LabelModel().apply {
                id = "label"; rect = CGRect(20.0, 200.0, 200.0, 60.0); tx = 20f; ty = 200f; text = "Sample"
            })
            views.add(ImageModel().apply {
                id = "red"; layerIndex = 1; rect = CGRect(20.0, 20.0, 100.0, 100.0); tx = 20f; ty = 20f
                imagePath = "red.png"
            })
        }
        activity = Robolectric.buildActivity(EditingActivity::class.java).setup().get()
        idle()
    }

    /** Taps the sticker at (x, y) and picks Edit in its action row; returns it. */
    private fun edit(x: Float, y: Float): Sticker {
        val view = activity.binding.stickerView
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0))
        idle()
        val row = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as LinearLayout
        row.children.map { it as TextView }.first { it.text == "Edit" }.performClick()
        idle()
        return view.currentSticker!!
    }

    /** Picks the tool in the option bar and returns its widget. */
    private fun tool(type: WidgetType): View {
        val root = activity.binding.optionsWidget.getChildAt(0) as ViewGroup
        val bar = root.children.first { it.id == R.id.recycler } as RecyclerView
        @Suppress("UNCHECKED_CAST")
        val options = (bar.adapter as com.chad.library.adapter.base.BaseQuickAdapter<OptionDataModel, *>).data
        val index = options.indexOfFirst { it.type == type }
        bar.scrollToPosition(index)
        idle()
        tap(bar.findViewHolderForAdapterPosition(index)!!.itemView)
        return (root.children.first { it.id == R.id.container } as ViewGroup).getChildAt(0)
    }

    private fun click(widget: View, id: Int) {
        tap(widget.findViewById(id))
    }

    /** Moves the widget's slider one key step, up or down. */
    private fun slide(widget: View, up: Boolean = true) {
        val bar = seekBar(widget)!!
        bar.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, if (up) KeyEvent.KEYCODE_DPAD_RIGHT else KeyEvent.KEYCODE_DPAD_LEFT))
        idle()
    }

    private fun seekBar(view: View): SeekBar? =
        view as? SeekBar ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { seekBar(it) }

    /** Clicks the item at position (or its view of that id) in the widget's list. */
    private fun pick(widget: View, position: Int, list: Int = R.id.recycler, item: Int = View.NO_ID) {
        val recycler = widget.findViewById<RecyclerView>(list)
        recycler.scrollToPosition(position)
        idle()
        val view = recycler.findViewHolderForAdapterPosition(position)!!.itemView
        tap(if (item == View.NO_ID) view else view.findViewById(item))
    }

    @Test
    fun textToolsChangeTheLabel() {
        startEditor()
        val label = edit(40f, 220f) as TextSticker

        click(tool(WidgetType.RESIZE), R.id.ivPlus)
        assertEquals(1.01f, label.currentScale, 0.001f)
        click(tool(WidgetType.ROTATION), R.id.ivMinus)
        assertEquals(-1f, label.currentAngle, 0.001f)
        slide(tool(WidgetType.OPACITY), up = false)
        assertEquals(242, label.currentAlpha)
        click(tool(WidgetType.TEXT_ALIGNMENT), R.id.rightAlign)
        assertEquals(2, label.stickerAlignment)
        click(tool(WidgetType.TEXT_STYLE), R.id.boldStyle)
        assertEquals(1, label.textStyleModel.boldStyle)
        slide(tool(WidgetType.SHADOW))
        assertEquals(1, label.textShadow.dx)
        val border = tool(WidgetType.BORDER_STYLE)
        slide(border)
        click(border, R.id.colorBtn)
        pick(border, 1)
        assertEquals(Color.parseColor("#FF4B4B"), label.textBorder.color)
        assertTrue(label.textBorder.width > 0)
        val x = label.getMatrixValue(label.matrix, Matrix.MTRANS_X)
        click(tool(WidgetType.NUDGE), R.id.right)
        assertEquals(x + activity.resources.displayMetrics.density, label.getMatrixValue(label.matrix, Matrix.MTRANS_X), 0.01f)
    }

    /** The size and rotation rulers open on the label's value; minus at the first angle stays there. */
    @Test
    fun rulersShowTheLabelsValueAndStayOnTheRuler() {
        startEditor()
        val label = edit(40f, 220f) as TextSticker
        assertEquals("100%", tool(WidgetType.RESIZE).findViewById<TextView>(R.id.valueText).text.toString())
        assertEquals("0°", tool(WidgetType.ROTATION).findViewById<TextView>(R.id.valueText).text.toString())

        activity.binding.stickerView.updateStickerValues(1, WidgetType.ROTATION)
        val rotation = tool(WidgetType.ROTATION)
        assertEquals("-179°", rotation.findViewById<TextView>(R.id.valueText).text.toString())
        click(rotation, R.id.ivMinus)
        idle()
        assertEquals(-179f, label.currentAngle, 0.001f)
        assertEquals("-179°", rotation.findViewById<TextView>(R.id.valueText).text.toString())
    }

    @Test
    fun colourGradientFontAndNeonChangeTheLabel() {
        File(Properties.storagePath, "fonts/A").mkdirs()
        File(Properties.storagePath, "fonts/B").mkdirs()
        File(Properties.storagePath, "fonts/fonts.json").writeText(
            """[{"path":"fonts/A","regular":"A.ttf","sequenceId":1,"fontFamily":"A"},""" +
                """{"path":"fonts/B","regular":"B.ttf","sequenceId":2,"fontFamily":"B"}]"""
        )
        startEditor()
        val label = edit(40f, 220f) as TextSticker

        pick(tool(WidgetType.FONTS), 1)
        assertEquals(2, label.fontModel.sequenceID)
        val colour = tool(WidgetType.COLOR)
        pick(colour, 1)
        assertEquals(Color.parseColor("#FF4B4B"), label.color)
        // The first swatch opens the picker; a touch in its square picks that colour.
        pick(colour, 0)
        click(colour, R.id.colorPicker)
        assertNotEquals(Color.parseColor("#FF4B4B"), label.color)
        click(colour, R.id.closeIcon)
        click(colour, R.id.gradientBtn)
        // The first tap closes the guide that points at Enable on first use; the second enables.
        click(colour, R.id.enableBtn)
        assertTrue(!label.textGradient.enable)
        click(colour, R.id.enableBtn)
        assertTrue(label.textGradient.enable)

        // The first styles are free: the neon template's first label restyles the sticker.
        AWSClient.shared.initClient(activity)
        pick(tool(WidgetType.NEONS), 0)
        val end = System.currentTimeMillis() + 10_000
        while (label.color == Color.parseColor("#FF4B4B") && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        assertNotEquals(Color.parseColor("#FF4B4B"), label.color)
    }

    @Test
    fun tintClearAndOverlayChangeTheImage() {
        startEditor()
        png("Overlays/1.jpg", Color.BLUE)
        val image = edit(40f, 40f) as DrawableSticker

        val tint = tool(WidgetType.COLOR)
        pick(tint, 2)
        assertEquals(Color.parseColor("#FF4B4B"), image.color)
        pick(tint, 1)
        assertEquals(0, image.color)

        val drawable = image.drawable
        pick(tool(WidgetType.OVERLAY), 0, R.id.overlaysRecycler, R.id.bgCard)
        val end = System.currentTimeMillis() + 5_000
        while (image.drawable === drawable && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        assertNotEquals(drawable, image.drawable)
    }

    /** Neon styles and overlays past the first three open the paywall and leave the sticker as it is. */
    @Test
    fun lockedNeonsAndOverlaysOpenThePaywall() {
        startEditor()
        val label = edit(40f, 220f) as TextSticker
        pick(tool(WidgetType.NEONS), 3)
        assertEquals(activity.getPremiumIntent().component, shadowOf(activity).nextStartedActivity.component)
        assertEquals(0, label.color)

        val image = edit(40f, 40f) as DrawableSticker
        val drawable = image.drawable
        pick(tool(WidgetType.OVERLAY), 3, R.id.overlaysRecycler, R.id.bgCard)
        assertEquals(activity.getPremiumIntent().component, shadowOf(activity).nextStartedActivity.component)
        assertTrue(image.drawable === drawable)
    }
}
