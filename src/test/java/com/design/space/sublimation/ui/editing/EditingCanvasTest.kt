/*
 * Exercises EditingActivity's canvas under Robolectric with native graphics. Helpers write
 * solid-colour PNGs into Properties.storagePath, build a TemplateViewModel from them, place it in
 * Constants.templateModel and start the editor. The tests then drive the StickerView through
 * dispatched touch events, the popup action row, the layers popup and the options widget's clip
 * callback, and check the outcome by reading pixels from the canvas's createBitmap output. Other
 * tests open real sample templates from MainActivity and save through SavingActivity into a
 * registered gallery stream. State passes through Constants globals, so the template must be set
 * before the activity is built, and the main looper must be idled after every step that posts
 * work.
 */
package com.design.space.sublimation.ui.editing

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import com.design.space.sublimation.MainActivity
import com.design.space.sublimation.R
import com.design.space.sublimation.data.DataSource
import com.design.space.sublimation.extensions.toPx
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.helpers.LocalStorage
import com.design.space.sublimation.helpers.MyApplication
import com.design.space.sublimation.helpers.Properties
import com.design.space.sublimation.tap
import com.design.space.sublimation.ui.editing.util.TemplateUtils
import com.design.space.sublimation.ui.saving.CoverSavingActivity
import com.design.space.sublimation.ui.saving.SavingActivity
import com.design.space.sublimation.ui.stickerView.CGRect
import com.design.space.sublimation.ui.stickerView.CGSize
import com.design.space.sublimation.ui.stickerView.StickerView
import com.design.space.sublimation.ui.stickerView.TextSticker
import com.design.space.sublimation.ui.templates.model.CategoryTemplatedModel
import com.design.space.sublimation.ui.templates.model.ImageModel
import com.design.space.sublimation.ui.templates.model.ImageType
import com.design.space.sublimation.ui.templates.model.LabelModel
import com.design.space.sublimation.ui.templates.model.TemplateViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * The editor renders a template's layers on its StickerView and edits them by touch, by the
 * action row and by the clip options.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditingCanvasTest {

    /**
     * Runs every task queued on the main looper, so posted UI work such as popups, selection and
     * sticker changes is done before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Writes an 8x8 PNG of one colour and returns only its name relative to storagePath, which is
     * the form given to ImageModel.imagePath below.
     */
    private fun image(name: String, color: Int): String {
        val file = File(Properties.storagePath, "$name.png")
        // The storage directory may not exist yet in a test's fresh file system; mkdirs creates it
        // and does nothing if it is already there.
        file.parentFile!!.mkdirs()
        file.outputStream().use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return "$name.png"
    }

    /**
     * tx and ty start at the rect's origin; the Reset test later expects blue to return to a
     * translation of 70, its rect x.
     */
    private fun imageView(id: String, layer: Int, rect: CGRect, path: String, type: ImageType = ImageType.STICKER) =
        ImageModel().apply {
            this.id = id
            layerIndex = layer
            this.rect = rect
            tx = rect.x.toFloat()
            ty = rect.y.toFloat()
            imagePath = path
            viewType = type
        }

    /**
     * A background, a red square, a label and a blue square over the red one, in canvas px.
     */
    private fun startEditor(): StickerView {
        val template = TemplateViewModel()
        template.category = CategoryTemplatedModel("Sample", "1")
        template.size = CGSize(1000.0, 1000.0)
        template.views.add(imageView("bg", 0, CGRect(0.0, 0.0, 300.0, 300.0), image("bg", Color.GREEN), ImageType.BACKGROUND))
        template.views.add(imageView("red", 1, CGRect(20.0, 20.0, 100.0, 100.0), image("red", Color.RED)))
        template.views.add(LabelModel().apply {
            id = "label"
            layerIndex = 2
            rect = CGRect(20.0, 200.0, 200.0, 60.0)
            tx = 20f
            ty = 200f
            text = "Sample"
        })
        template.views.add(imageView("blue", 3, CGRect(70.0, 70.0, 100.0, 100.0), image("blue", Color.BLUE)))
        // The editor gets its template only through this global here, so it is assigned before the
        // activity is built.
        Constants.templateModel = template
        val activity = Robolectric.buildActivity(EditingActivity::class.java).setup().get()
        // The background is decoded on the IO dispatcher.
        Thread.sleep(300)
        // After the sleep, idling runs whatever the background work posted back to the main
        // thread, so the canvas shows the background before pixels are read.
        idle()
        return activity.binding.stickerView
    }

    /**
     * Builds a one-pointer event whose down time and event time are the same instant, at view
     * coordinates x, y with no meta state.
     */
    private fun touch(view: StickerView, action: Int, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
    }

    /**
     * A down and up at one point selects the sticker under it and opens its action row; the
     * TextView whose text equals label is clicked, and first throws if no action has that label.
     */
    private fun tapAction(view: StickerView, x: Float, y: Float, label: String) {
        touch(view, MotionEvent.ACTION_DOWN, x, y)
        touch(view, MotionEvent.ACTION_UP, x, y)
        idle()
        // latestPopupWindow is the most recent popup in the whole application, so the action row
        // must be the last popup shown.
        val row = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as LinearLayout
        (0 until row.childCount).map { row.getChildAt(it) as TextView }.first { it.text == label }.performClick()
        idle()
    }

    /**
     * bitmap!! throws unless createBitmap calls its callback before returning; x and y are in
     * canvas view pixels.
     */
    private fun pixel(view: StickerView, x: Int, y: Int): Int {
        var bitmap: Bitmap? = null
        view.createBitmap { bitmap = it }
        return bitmap!!.getPixel(x, y)
    }

    /**
     * Polls for up to 10 seconds, idling the looper and sleeping 20 ms between checks, then
     * asserts once more so a timeout fails the test.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            idle(); Thread.sleep(20)
        }
        assertTrue(check())
    }

    /**
     * Template 1 of sample category [category] under [parent], opened from the main screen: the
     * canvas is as wide as the screen, at the template's ratio, 60dp below the top and wholly on
     * the screen, with the label inside it.
     */
    private fun openSample(parent: String, category: String): EditingActivity {
        // Records the first-time premium screen as already shown before MainActivity is built.
        LocalStorage(RuntimeEnvironment.getApplication()).setFirstTimePremiumScreenShown()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        TemplateUtils.loadTemplate(main, CategoryTemplatedModel(category, "1"), false, parent)
        // peekNextStartedActivity leaves the intent queued; nextStartedActivity on the next line
        // takes it and hands it to the editor's controller, so the editor starts with the intent
        // loadTemplate produced.
        waitFor { shadowOf(main).peekNextStartedActivity()?.component?.className == EditingActivity::class.java.name }
        val editor = Robolectric.buildActivity(EditingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val canvas = editor.binding.stickerView
        Thread.sleep(300) // the background is decoded on the IO dispatcher
        idle()
        val size = editor.templateModel.size
        assertEquals(editor.resources.displayMetrics.widthPixels, canvas.width)
        // Height follows the template's ratio within 1 px of rounding; under this test's w360dp
        // xhdpi qualifiers the screen is 720 px wide, so a 1:1 template would give a 720 px tall
        // canvas.
        assertEquals(canvas.width * size.height / size.width, canvas.height.toDouble(), 1.0)
        // 60dp at xhdpi is 120 px, measured from the top padding of the main layout.
        assertEquals(60.toPx(), canvas.top - editor.binding.main.paddingTop)
        assertTrue(canvas.bottom <= editor.binding.main.height)
        // single() fails if the sample has no text sticker or more than one.
        val label = canvas.stickers.filterIsInstance<TextSticker>().single().mappedBounds()
        assertTrue(RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat()).contains(label))
        return editor
    }

    /** Next, then a paid user's high-quality save to the gallery; returns the saved image. */
    private fun saveInHighQuality(editor: EditingActivity): Bitmap {
        editor.binding.nextBtn.performClick()
        // The gallery: the first image inserted is written here.
        val gallery = ByteArrayOutputStream()
        val resolver = shadowOf(RuntimeEnvironment.getApplication().contentResolver)
        // The shadow resolver hands out ids by incrementing this counter, so the first insert gets
        // id 1 and lands on the URI registered on the next line.
        resolver.setNextDatabaseIdForInserts(0)
        resolver.registerOutputStream(Uri.parse("content://media/external/images/media/1"), gallery)
        // The premium flag is a global read by the saving screen; it is set before SavingActivity
        // is built and cleared after saving.
        Constants.isPremiumUser = true
        val saving = Robolectric.buildActivity(SavingActivity::class.java).setup().get()
        // Selects the second segment, the high-quality option, without animating the switch.
        saving.findViewById<SegmentedButtonGroup>(R.id.saveQualityBtnGroup).setPosition(1, false)
        saving.findViewById<View>(R.id.saveToGalleryBtn).performClick()
        idle()
        Constants.isPremiumUser = false
        // decodeByteArray returns null if nothing was written to the gallery stream, which would
        // make the caller's width check throw.
        return BitmapFactory.decodeByteArray(gallery.toByteArray(), 0, gallery.size())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun sampleTemplatesFillTheScreenWideCanvasAndSaveWhole() {
        // Each call builds its own MainActivity and editor and runs openSample's layout checks;
        // only the Sublimations sample is then saved.
        openSample("Labels", "Kitchen")
        val editor = openSample("Sublimations", "Birthday")
        val saved = saveInHighQuality(editor)
        // The high-quality image of this sample is 1080 px wide, while
        // theHighQualityExportKeepsRotations expects 1000 for its 1000-px-wide template.
        assertEquals(1080, saved.width)
        // The sample's green background covers the image; its orange frame spans 240-840 x 140-740.
        val green = Color.rgb(0x43, 0xA0, 0x47)
        val orange = Color.rgb(0xFB, 0x8C, 0x00)
        // Two far corners must be background, two points just inside the frame's corners (250,150
        // and 830,730 within 240-840 x 140-740) orange, and two points just left and right of it
        // at y 440 (230 and 850) background again.
        assertEquals(listOf(green, green, orange, orange, green, green),
            listOf(5 to 5, 1074 to 1074, 250 to 150, 830 to 730, 230 to 440, 850 to 440).map { saved.getPixel(it.first, it.second) })
        // The label's dark text lies in 140-940 x 820-980.
        assertTrue((140 until 940).any { Color.green(saved.getPixel(it, 900)) < 100 })
    }

    @Test
    fun rendersTheTemplateInLayerOrder() {
        val view = startEditor()
        // The background is not in the stickers list; the three remaining layers come in
        // layerIndex order, 1 to 3.
        assertEquals(listOf("red", "label", "blue"), view.stickers.map { it.id })
        assertEquals(1212, view.getChildAt(0).tag)
        // (250,10) is outside red (20-120) and blue (70-170), so only the background shows there.
        assertEquals(Color.GREEN, pixel(view, 250, 10))
        assertEquals(Color.RED, pixel(view, 30, 30))
        // Where the squares overlap the upper layer shows.
        assertEquals(Color.BLUE, pixel(view, 100, 100))
        // Red's translation equals its rect x of 20, so template rect positions are used as canvas
        // pixels without scaling.
        assertEquals(20f, view.stickers[0].getMatrixValue(view.stickers[0].matrix, Matrix.MTRANS_X), 0.01f)
    }

    @Test
    fun touchMovesAStickerAndItsActionsEditTheLayers() {
        val view = startEditor()
        val blue = view.stickers[2]
        // (120,120) is on red's edge and inside blue; blue is the upper layer, so it is the one
        // grabbed.
        touch(view, MotionEvent.ACTION_DOWN, 120f, 120f)
        touch(view, MotionEvent.ACTION_MOVE, 150f, 140f)
        touch(view, MotionEvent.ACTION_MOVE, 160f, 150f)
        touch(view, MotionEvent.ACTION_UP, 160f, 150f)
        // The drag moves 40 px right (120 to 160) and 30 down, so blue's x goes from 70 to 110.
        assertEquals(110f, blue.getMatrixValue(blue.matrix, Matrix.MTRANS_X), 0.01f)
        // Blue now spans 110-210 x 100-200, so (100,100) shows only red.
        assertEquals(Color.RED, pixel(view, 100, 100))

        // (160,150) is inside the moved blue square; Duplicate appends a fourth sticker with index
        // 4, one above the template's highest layer of 3.
        tapAction(view, 160f, 150f, "Duplicate")
        assertEquals(4, view.stickers.size)
        assertEquals(4, view.stickers.last().index)
        // Delete at the same point removes the topmost sticker there, the duplicate, leaving the
        // original three in order.
        tapAction(view, 160f, 150f, "Delete")
        assertEquals(listOf("red", "label", "blue"), view.stickers.map { it.id })
        tapAction(view, 160f, 150f, "Reset")
        // Reset returns blue to its starting translation of 70, undoing the drag.
        assertEquals(70f, blue.getMatrixValue(blue.matrix, Matrix.MTRANS_X), 0.01f)
    }

    @Test
    fun clipOptionValuesChangeTheSelectedSticker() {
        val view = startEditor()
        val activity = view.context as EditingActivity
        // (40,220) lies only inside the label's rect, 20-220 x 200-260, so this tap selects the
        // label.
        touch(view, MotionEvent.ACTION_DOWN, 40f, 220f)
        touch(view, MotionEvent.ACTION_UP, 40f, 220f)
        val label = view.currentSticker as TextSticker
        val change = activity.binding.optionsWidget.onClipOptionChanged
        change(150, DataSource.WidgetType.RESIZE)
        change(270, DataSource.WidgetType.ROTATION)
        change(100, DataSource.WidgetType.OPACITY)
        change(2, DataSource.WidgetType.TEXT_ALIGNMENT)
        // The values map as follows: resize 150 gives scale 1.5, rotation 270 gives 90 degrees
        // (270 minus 180), opacity 100 is kept as alpha 100 and alignment 2 is stored as is.
        assertEquals(1.5f, label.currentScale, 0.001f)
        assertEquals(90f, label.currentAngle, 0.001f)
        assertEquals(100, label.currentAlpha)
        assertEquals(2, label.stickerAlignment)
    }

    @Test
    fun theLayersListHidesAndRemovesLayers() {
        val view = startEditor()
        (view.context as EditingActivity).binding.layersBtn.performClick()
        idle()
        val rows = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as RecyclerView
        // The popup's list is not laid out by any window here, so it is measured and laid out by
        // hand to make it create and bind its rows.
        rows.measure(0, 0)
        rows.layout(0, 0, 300, 1000)
        // The top layer comes first.
        rows.getChildAt(0).findViewById<View>(R.id.visibleBtn).performClick()
        // Row 0 is blue, the top layer; once it is hidden, red shows at (100,100) where the two
        // overlapped.
        assertTrue(view.stickers[2].isHidden)
        assertEquals(Color.RED, pixel(view, 100, 100))
        // Row 1 is the label, so deleting it leaves red and blue.
        tap(rows.getChildAt(1).findViewById(R.id.deleteBtn))
        assertEquals(listOf("red", "blue"), view.stickers.map { it.id })
    }

    @Test
    fun nextHandsTheCaptureAndTheLayersToSaving() {
        val view = startEditor()
        val activity = view.context as EditingActivity
        activity.binding.nextBtn.performClick()
        // Next sets saveTemplateModel synchronously, before the saving activity starts.
        val model = Constants.saveTemplateModel!!
        assertNotNull(model.bitmap)
        // Unlike the canvas's list, the saved layers include the background, in layer order.
        assertEquals(listOf("bg", "red", "label", "blue"), model.stickers.map { it.id })
        assertTrue(model.stickers.none { it in view.stickers })
        assertEquals(SavingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun nextOnACoverOpensTheCoverSavingScreen() {
        val activity = startEditor().context as EditingActivity
        // The category is read when Next is pressed, so changing it after start is enough to
        // choose the cover saving screen.
        activity.templateModel.category = CategoryTemplatedModel("Cover - YouTube", "1")
        activity.binding.nextBtn.performClick()
        assertEquals(CoverSavingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun savingADraftOnBackStoresTheLayersAndASnapshot() {
        val view = startEditor()
        (view.context as EditingActivity).onBackPressed()
        // The back press shows a dialog, and its save button writes the draft; single() requires
        // exactly one stored draft.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.saveBtn).performClick()
        idle()
        val draft = MyApplication.instance.appModel.savedDrafts.single()
        assertEquals(listOf("bg", "red", "label", "blue"), draft.stickers.map { it.id })
        // The snapshot is a file under the Drafts folder of storagePath, named by draft.image.
        assertTrue(File(Properties.storagePath, "Drafts/${draft.image}").isFile)
    }

    @Test
    fun theHighQualityExportKeepsRotations() {
        val view = startEditor()
        val activity = view.context as EditingActivity
        // This tap selects blue, the upper of the two squares at (120,120).
        touch(view, MotionEvent.ACTION_DOWN, 120f, 120f)
        touch(view, MotionEvent.ACTION_UP, 120f, 120f)
        // Rotation 225 becomes 45 degrees, by the same minus-180 mapping as in the clip options
        // test.
        activity.binding.optionsWidget.onClipOptionChanged(225, DataSource.WidgetType.ROTATION)
        val saved = saveInHighQuality(activity)
        assertEquals(1000, saved.width)
        // Left of the blue square, inside its left corner once turned by 45 degrees.
        val scale = 1000f / view.width
        // Turned 45 degrees about its centre (120,120), blue's left corner reaches about 120 -
        // 70.7 = 49.3; (62,125) gives |dx|+|dy| = 58+5 = 63, under 70.7, so it lies inside the
        // diamond but outside the unrotated square.
        assertEquals(Color.BLUE, saved.getPixel((62 * scale).toInt(), (125 * scale).toInt()))
    }
}
