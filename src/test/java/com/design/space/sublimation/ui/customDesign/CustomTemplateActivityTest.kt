/*
 * Checks the Custom screen's two ways to a canvas: a product preset from the list and a size typed
 * into a dialog. Both end with next, which starts EditingActivity and leaves the canvas size and a
 * single background image in Constants.templateModel. The typed path is also fed bad input, which
 * must be refused without changing the shown size.
 */
package com.design.space.sublimation.ui.customDesign

import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.design.space.sublimation.R
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.helpers.Properties
import com.design.space.sublimation.ui.editing.EditingActivity
import com.design.space.sublimation.ui.stickerView.CGSize
import com.design.space.sublimation.ui.templates.model.ImageModel
import com.design.space.sublimation.ui.templates.model.ImageType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The main screen's Custom button: a product preset or a typed size in inches becomes a white
 * canvas in the editor.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CustomTemplateActivityTest {

    @After
    fun tearDown() {
        // templateModel is global, so it is cleared to keep one test's canvas out of the next.
        Constants.templateModel = null
    }

    private fun start() = Robolectric.buildActivity(CustomTemplateActivity::class.java).setup().get()

    /** Taps next and returns the canvas size the editor was started with. */
    private fun next(activity: CustomTemplateActivity): CGSize {
        activity.findViewById<android.view.View>(R.id.nextBtn).performClick()
        assertEquals(EditingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The size is read from the template the activity stored before starting the editor.
        return Constants.templateModel!!.size
    }

    /** Opens the custom size dialog, types the two sides and taps Add. */
    private fun typeSize(activity: CustomTemplateActivity, width: String, height: String) {
        activity.findViewById<android.view.View>(R.id.addCustomSizeButton).performClick()
        // The latest dialog is the one addCustomSizeButton just opened.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.editTextWidth)!!.setText(width)
        dialog.findViewById<EditText>(R.id.editTextHeight)!!.setText(height)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs anything the Add click posted, so the refusal toast or the new ratio text is in
        // place before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun presetOpensAWhiteCanvasAtItsPixelSize() {
        val activity = start()
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler)
        // Tumbler, 9.3 x 8.25 in.
        recycler.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // 9.3 by 8.25 in becomes 930 by 825 px, 100 px an inch, for this preset.
        assertEquals(CGSize(930.0, 825.0), next(activity))
        val background = Constants.templateModel!!.views.single() as ImageModel
        assertEquals(ImageType.BACKGROUND, background.viewType)
        val bitmap = BitmapFactory.decodeFile(Properties.storagePath + background.imagePath)
        // The background file is a bitmap whose top-left pixel is plain white.
        assertEquals(Color.WHITE, bitmap.getPixel(0, 0))
        // After starting the editor, the custom screen closes itself.
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun typedSizeOpensTheEditorAndABadOneIsRefused() {
        val activity = start()
        typeSize(activity, "abc", "4")
        // Non-numeric text is refused with a toast.
        assertEquals("Invalid Input", ShadowToast.getTextOfLatestToast())
        typeSize(activity, "", "4")
        typeSize(activity, "0", "4")
        // Empty and zero widths are refused too: the ratio text still shows the size it had
        // before.
        assertEquals("8.75 * 4.25 in", activity.findViewById<android.widget.TextView>(R.id.ratioText).text.toString())
        typeSize(activity, "5", "4")
        assertEquals("5 * 4 in", activity.findViewById<android.widget.TextView>(R.id.ratioText).text.toString())
        // 5 by 4 in comes out at 2000 by 1600 px, 400 px an inch on the typed path.
        assertEquals(CGSize(2000.0, 1600.0), next(activity))
    }
}
