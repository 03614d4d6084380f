/*
 * Checks that the editor's add tools put text, stickers, backgrounds and cropped images on the
 * canvas. startEditor writes two PNGs, sets a 1200x900 template in Constants and keeps the built
 * activity in a field that the view getter reads, so each test must call it first. Touches go
 * straight to the StickerView, and the resulting popups and dialog fragments are found as the
 * latest ones shown. Image import is simulated by reading the CropImageActivity request the editor
 * starts and answering it with a blue image through a registered content URI. The sticker test
 * changes a Firebase count and the tests share Constants.templateModel, so tearDown restores both.
 */
package com.design.space.sublimation.ui.editing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageOptions
import com.design.space.sublimation.R
import com.design.space.sublimation.extensions.getPremiumIntent
import com.design.space.sublimation.helpers.AWSClient
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.helpers.Properties
import com.design.space.sublimation.tap
import com.design.space.sublimation.ui.background.BackgroundPickerDialog
import com.design.space.sublimation.ui.editing.presentation.StickersFragment
import com.design.space.sublimation.ui.stickerView.CGRect
import com.design.space.sublimation.ui.stickerView.CGSize
import com.design.space.sublimation.ui.stickerView.DrawableSticker
import com.design.space.sublimation.ui.stickerView.StickerView
import com.design.space.sublimation.ui.stickerView.TextSticker
import com.design.space.sublimation.ui.templates.model.CategoryTemplatedModel
import com.design.space.sublimation.ui.templates.model.ImageModel
import com.design.space.sublimation.ui.templates.model.ImageType
import com.design.space.sublimation.ui.templates.model.TemplateViewModel
import com.google.android.material.tabs.TabLayout
import com.google.firebase.database.FirebaseDatabase
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The editor's add tools: text, stickers, backgrounds and imported images reach the canvas.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditingToolsTest {

    /**
     * Assigned only by startEditor; reading view before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: EditingActivity
    private val view: StickerView get() = activity.binding.stickerView

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            idle(); Thread.sleep(20)
        }
        assertTrue(check())
    }

    /**
     * Returns the File rather than a name, because cropped needs to open its input stream.
     */
    private fun png(name: String, color: Int): File {
        val file = File(Properties.storagePath, name)
        file.parentFile!!.mkdirs()
        file.outputStream().use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return file
    }

    /** A green background and a red square on a 4:3 template, opened as the browser does. */
    private fun startEditor() {
        val template = TemplateViewModel()
        template.category = CategoryTemplatedModel("Sample", "1")
        template.size = CGSize(1200.0, 900.0)
        png("bg.png", Color.GREEN)
        png("red.png", Color.RED)
        // The background rect of 300x225 has the same 4:3 ratio as the 1200x900 template.
        template.views.add(ImageModel().apply {
            id = "bg"; rect = CGRect(0.0, 0.0, 300.0, 225.0); imagePath = "bg.png"; viewType = ImageType.BACKGROUND
        })
        template.views.add(ImageModel().apply {
            id = "red"; layerIndex = 1; rect = CGRect(20.0, 20.0, 60.0, 60.0); tx = 20f; ty = 20f; imagePath = "red.png"
        })
        Constants.templateModel = template
        // The template must already be in Constants when the activity is built.
        activity = Robolectric.buildActivity(EditingActivity::class.java).setup().get()
        Thread.sleep(300)
        idle()
    }

    @After
    fun tearDown() {
        Constants.templateModel = null
        // Writes back 3, the count the sticker test raises to 4, so later tests see the original
        // sticker count.
        FirebaseDatabase.getInstance().getReference("Android/Stickers/0/count").setValue(3L)
    }

    /**
     * Both events share one timestamp; idling afterwards runs the popup or sheet the tap posts.
     */
    private fun tap(x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    private fun popup() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView

    /**
     * Idles first so a pending fragment transaction is committed; last() picks the newest fragment
     * of type T and throws if none is attached.
     */
    private inline fun <reified T : DialogFragment> sheet(): T {
        idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<T>().last()
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows not laid out, so the list scrolls to
     * the row and idles before it is looked up.
     */
    private fun RecyclerView.item(position: Int): View {
        scrollToPosition(position)
        idle()
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun pixel(x: Int, y: Int): Int {
        var bitmap: Bitmap? = null
        view.createBitmap { bitmap = it }
        return bitmap!!.getPixel(x, y)
    }

    /** The crop request last started by the editor, and its options. */
    private fun cropRequest(): Pair<Intent, CropImageOptions> {
        // Takes the queued start-for-result request, which must target the cropper; its options
        // travel inside a bundle extra.
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(CropImageActivity::class.java.name, intent.component!!.className)
        val bundle = intent.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE)!!
        return intent to bundle.getParcelable<CropImageOptions>(CropImage.CROP_IMAGE_EXTRA_OPTIONS)!!
    }

    /** The cropper hands back a blue image. */
    private fun cropped(request: Intent) {
        // The timestamp gives each call its own URI, so a second crop in one test registers a
        // fresh stream.
        val uri = Uri.parse("content://test/cropped${SystemClock.uptimeMillis()}")
        shadowOf(activity.contentResolver).registerInputStream(uri, png("cropped.png", Color.BLUE).inputStream())
        // Only the cropped image's URI is filled in; the other fields are null, empty or zero.
        val result = CropImage.ActivityResult(null, uri, null, floatArrayOf(), null, 0, null, 1)
        // Delivers RESULT_OK for the given request intent, as the cropper would on finishing.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
        idle()
    }

    /** The text button adds a label on top; Change text types into it, an empty entry keeps it. */
    @Test
    fun addedTextTakesTheTypedTextButNotAnEmptyOne() {
        startEditor()
        activity.binding.textFlex.performClick()
        // The new label is placed last in the sticker list, with index 2, above red's layer 1.
        val label = view.stickers.last() as TextSticker
        assertEquals(activity.getString(R.string.text), label.text)
        assertEquals(2, label.index)

        fun type(text: String) {
            // The new label is expected under the canvas centre, so a tap there selects it and
            // opens its action row.
            tap(view.width / 2f, view.height / 2f)
            val row = popup() as LinearLayout
            row.children.map { it as TextView }.first { it.text == activity.getString(R.string.change_text) }.performClick()
            val dialog = sheet<ChangeTextDialogFragment>().requireView()
            dialog.findViewById<EditText>(R.id.textEdit).setText(text)
            dialog.findViewById<View>(R.id.doneBtn).performClick()
            idle()
        }
        type("Hello")
        assertEquals("Hello", label.text)
        // An empty entry leaves the text unchanged and adds no sticker, so only red and the label
        // remain.
        type("")
        assertEquals("Hello", label.text)
        assertEquals(2, view.stickers.size)
    }

    /**
     * The sheet's tabs are the database's sticker categories with S3 thumbnails; the first three
     * are free and land on the canvas, a later one opens the paywall; import asks for a crop.
     */
    @Test
    fun stickersSheetAddsFreeStickersAndLocksTheRest() {
        startEditor()
        // The client is set up before the sheet opens so thumbnails can be fetched.
        AWSClient.shared.initClient(activity)
        // Raises the first category's count to 4, so the grid has a fourth item at position 3, the
        // first locked one.
        FirebaseDatabase.getInstance().getReference("Android/Stickers/0/count").setValue(4L)
        activity.binding.stickersFlex.performClick()
        val picker = sheet<StickersDialogFragment>()
        // Tabs appear only after the categories arrive, so the test waits for both.
        waitFor { picker.requireView().findViewById<TabLayout>(R.id.stickersTabLayout).tabCount == 2 }
        val tabs = picker.requireView().findViewById<TabLayout>(R.id.stickersTabLayout)
        assertEquals(listOf("Hearts", "Stars"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })

        val page = picker.childFragmentManager.fragments.filterIsInstance<StickersFragment>()
            .first { it.stickerCategoryModel!!.name == "Hearts" }
        val grid = page.requireView().findViewById<RecyclerView>(R.id.stickersRecycler)
        // Waits until the first thumbnail has loaded as a bitmap.
        waitFor { grid.item(0).findViewById<android.widget.ImageView>(R.id.iv_sticker).drawable is BitmapDrawable }
        assertEquals(View.VISIBLE, grid.item(3).findViewById<View>(R.id.ic_premium_temp).visibility)
        grid.item(3).findViewById<View>(R.id.bgCard).performClick()
        assertEquals(activity.getPremiumIntent().component, shadowOf(activity).nextStartedActivity.component)
        // The locked item starts the paywall and adds nothing; red is still the only sticker.
        assertEquals(1, view.stickers.size)

        grid.item(0).findViewById<View>(R.id.bgCard).performClick()
        // Adding a free sticker completes asynchronously, hence the wait.
        waitFor { view.stickers.size == 2 }
        val sticker = view.stickers.last() as DrawableSticker
        // Position 0 of the Hearts grid maps to the file 1.png in that category's folder.
        assertEquals("SublimationsStickers/Hearts/1.png", sticker.drawablePath)
        assertEquals(2, sticker.index)

        activity.binding.stickersFlex.performClick()
        sheet<StickersDialogFragment>().requireView().findViewById<View>(R.id.importBtnStickers).performClick()
        // The import button must start a crop request; cropRequest asserts that it targets the
        // cropper.
        cropRequest()
    }

    /** Tapping empty canvas offers backgrounds: a colour paints it, the camera crops at the template's ratio. */
    @Test
    fun backgroundPickerColoursTheCanvasAndCropsPhotosToTheTemplate() {
        startEditor()
        // (200,150) lies outside red's 20-80 square, so the tap hits empty canvas and opens the
        // background picker.
        tap(200f, 150f)
        val picker = sheet<BackgroundPickerDialog>()
        val items = picker.requireView().findViewById<RecyclerView>(R.id.itemsRecycler)
        // The picker fills its list asynchronously, so the test waits for the adapter.
        waitFor { items.adapter != null }
        // Colors comes first; its third colour is #F44336.
        tap(items.item(2).findViewById(R.id.bgCard))
        // (200,10) is outside the red square, so it shows the background alone.
        assertEquals(Color.parseColor("#F44336"), pixel(200, 10))

        activity.binding.backgroundFlex.performClick()
        tap(sheet<BackgroundPickerDialog>().requireView().findViewById(R.id.cameraIconBgPickerDialog))
        val (request, options) = cropRequest()
        // The ratio is the template size as is, 1200:900, not reduced to 4:3.
        assertEquals(1200 to 900, options.aspectRatioX to options.aspectRatioY)
        assertTrue(options.fixAspectRatio)
        cropped(request)
        // The cropped blue image replaces the colour as background.
        assertEquals(Color.BLUE, pixel(200, 10))
    }

    /** Import offers an image, cropped square and added as a sticker, or a background at the template's ratio. */
    @Test
    fun importAddsAPickedImageToTheCanvas() {
        startEditor()
        activity.binding.importBtn.performClick()
        popup().findViewById<View>(R.id.importImage).performClick()
        val (request, options) = cropRequest()
        // A sticker import is cropped square, 1:1, unlike the background.
        assertEquals(1 to 1, options.aspectRatioX to options.aspectRatioY)
        cropped(request)
        waitFor { view.stickers.size == 2 }
        val sticker = view.stickers.last() as DrawableSticker
        // The imported image is saved as a file under storagePath at the sticker's drawablePath,
        // and it joins the canvas at index 2.
        assertTrue(File(Properties.storagePath, sticker.drawablePath).isFile)
        assertEquals(2, sticker.index)

        activity.binding.importBtn.performClick()
        popup().findViewById<View>(R.id.importBackground).performClick()
        val background = cropRequest().second
        // Importing a background uses the template's 1200:900 ratio, as the camera path does.
        assertEquals(1200 to 900, background.aspectRatioX to background.aspectRatioY)
    }
}
