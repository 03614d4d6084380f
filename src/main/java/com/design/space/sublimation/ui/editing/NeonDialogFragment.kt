/*
 * Shows a bottom sheet that hosts a neon text picker and turns the number the picker reports into
 * a ready text sticker. `fetchNeon` downloads the numbered template, reads its JSON and scales its
 * first label from the template canvas onto a 16:9 canvas as wide as the screen. It then finds the
 * label's font, downloads it if needed, applies it, dismisses the sheet and passes the sticker to
 * `listener`. Each network step shows its own progress dialog and closes it on completion or
 * error.
 */
package com.design.space.sublimation.ui.editing

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.design.space.sublimation.R
import com.design.space.sublimation.data.FontDownloader
import com.design.space.sublimation.data.FontModel
import com.design.space.sublimation.extensions.generateLayoutParams
import com.design.space.sublimation.extensions.showToast
import com.design.space.sublimation.extensions.toSystemColor
import com.design.space.sublimation.helpers.FileManager
import com.design.space.sublimation.helpers.Properties
import com.design.space.sublimation.ui.editing.util.EditingUtils
import com.design.space.sublimation.ui.stickerView.CGRect
import com.design.space.sublimation.ui.stickerView.TextSticker
import com.design.space.sublimation.ui.templates.model.TemplateModel
import com.design.space.sublimation.ui.utils.NewProgressBar
import com.design.space.sublimation.ui.utils.SizeUtils
import com.design.space.sublimation.ui.widgets.borderWidget.BorderDataModel
import com.design.space.sublimation.ui.widgets.neonText.NeonTextWidget
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.File

class NeonDialogFragment : BottomSheetDialogFragment() {

    /**
     * Called once the sheet has been dismissed, with the finished sticker. It is never called on
     * failure, or when the template file, label, font or font key is missing.
     */
    var listener: ((TextSticker) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The Material container `design_bottom_sheet` is looked up only once the dialog is shown,
        // so its height and state are set from this listener.
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            bottomSheet.setBackgroundResource(android.R.color.transparent)
            val behavior = BottomSheetBehavior.from(bottomSheet as View)
            val params = bottomSheet.layoutParams
            // Fixes the sheet height instead of letting it wrap its content.
            params.height = bottomSheetDialogDefaultHeight
            bottomSheet.layoutParams = params
            // Opens fully expanded, so the whole 70% height shows without dragging.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    /**
     * Multiplies before dividing, so integer math keeps precision: a 2000 px screen gives
     * 2000*70/100 = 1400.
     */
    private val bottomSheetDialogDefaultHeight: Int
        get() = SizeUtils.screenHeight * 70 / 100

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.layout_neon_picker, container, false)
        val container = rootView.findViewById<RelativeLayout>(R.id.container)
        val context = rootView.context
        val model = NeonTextWidget(context)
        model.layoutParams = container.generateLayoutParams(MATCH_PARENT, WRAP_CONTENT)
        model.setVerticalLayout()
        // Only `Int` values start a fetch; values of any other type are ignored.
        model.onValueChangeListener = {
            if (it is Int) {
                fetchNeon(it, rootView.context)
            }
        }
        container.addView(model)

        return rootView
    }

    private fun fetchNeon(value: Int, context: Context) {
        // This progress dialog covers only the template fetch. Both `onCompletion` and `onError`
        // dismiss it.
        val dialog = NewProgressBar(context)
        dialog.show()
        FileManager.shared.fetchNeonTemplate(value, context, object : FileManager.StorageFileListener {
            override fun onCompletion(success: Boolean) {
                dialog.dismiss()
                if (success) {
                    // The template is expected under `storagePath/NeonFonts/<value>.json`; for
                    // example, value 5 reads `NeonFonts/5.json`. If the file is absent, nothing
                    // happens and the sheet stays open.
                    val dir = File(Properties.storagePath + "/NeonFonts")
                    val name = "$value.json"
                    val file = File(dir, name)
                    if (file.exists()) {
                        val data = FileManager.shared.readJsonFile(file)
                        val template = TemplateModel.fromJson(data)
                        val width = SizeUtils.screenWidth
                        // 16:9 canvas
                        val height = (width / 1.7777777777777777)
                        val canvasFrame = CGRect(template.document.objects.view.rect)
                        val newCanvasFrame = CGRect(0.0, 0.0, width.toDouble(), height)
                        // Only the first label of the template becomes a sticker; any others are
                        // dropped.
                        val label = template.document.objects.view.subviews.label.firstOrNull()
                        if (label != null) {
                            val frame = CGRect(label.rect)
                            // Maps the label frame proportionally from the template's canvas rect
                            // onto the screen-sized canvas.
                            val rect = EditingUtils.resizeRect(
                                canvasFrame,
                                newCanvasFrame,
                                frame
                            )
                            val data = TextSticker(context)
                            data.setBounds(rect, label.angle)
                            // The translation is set to the resized origin, so the sticker sits
                            // where the label sat in the template.
                            data.tx = rect.x.toFloat()
                            data.ty = rect.y.toFloat()
                            data.text = label.text
                            data.color = label.color.toSystemColor()
                            data.textShadow = label.shadow
                            data.textGradient = label.gradient
                            // The template's border width is scaled by 25; for example, 0.2
                            // becomes 5.0.
                            data.textBorder = BorderDataModel(label.borderWidth * 25, label.borderColor)
                            data.resizeText()
                            // The font is matched by trimmed family name and the font file key by
                            // exact font name. Both must be found, or no sticker is produced.
                            val font = FontModel
                                .load()
                                .firstOrNull { it.fontFamily == label.fontDescription.family.trim().toString() }
                            val fontKey = template.document.customFonts.array
                                .firstOrNull { it.string == label.fontDescription.name }
                            if (font != null && fontKey != null) {
                                // A font that is not on disk is downloaded first. The same
                                // typeface, store, dismiss and invoke steps then run in that
                                // callback.
                                if (!font.exists) {
                                    val progressDialog = NewProgressBar(context)
                                    val message = resources.getString(R.string.downloading)
                                    progressDialog.show(message)
                                    FontDownloader().downloadFonts(context ,mutableListOf(font), object : FileManager.StorageFileListener {
                                        override fun onCompletion(success: Boolean) {
                                            progressDialog.dismiss()
                                            // A failed font download leaves the sheet open and
                                            // only shows a toast.
                                            if (!success) {
                                                context.showToast(context.resources.getString(R.string.something_went_wrong))
                                                return
                                            }
                                            // The font file path is the font's directory joined
                                            // with the key taken from the template's custom font
                                            // list.
                                            val path = font.path + "/" + fontKey.key
                                            data.setTypeface(path, font)
                                            data.storeProperties()
                                            // The sheet is dismissed before the listener receives
                                            // the sticker.
                                            dismiss()
                                            listener?.invoke(data)
                                        }

                                        override fun onProgress(progress: Long) {
                                            progressDialog.setProgress(progress.toInt())
                                        }

                                        // The title is not shown; only the message is toasted.
                                        override fun onError(title: String, message: String) {
                                            progressDialog.dismiss()
                                            context.showToast(message)
                                        }
                                    })
                                }
                                else {
                                    val path = font.path + "/" + fontKey.key
                                    data.setTypeface(path, font)
                                    data.storeProperties()
                                    dismiss()
                                    listener?.invoke(data)
                                }
                            }
                        }
                    }
                }
                else {
                    // The template fetch reported failure, so no file is read.
                    val errorText = context.resources.getString(R.string.something_went_wrong)
                    context.showToast(errorText)
                }
            }

            // The `Long` progress value is narrowed to `Int` for the progress bar.
            override fun onProgress(progress: Long) {
                dialog.setProgress(progress.toInt())
            }

            override fun onError(title: String, message: String) {
                dialog.dismiss()
                context.showToast(message)
            }
        })
    }
}
