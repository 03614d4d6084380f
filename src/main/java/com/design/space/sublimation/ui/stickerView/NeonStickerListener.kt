/*
 * Handles the download of a neon text style. On success it reads the style's JSON file from the
 * NeonFonts folder, parses it as a template and copies the first label's color, shadow, gradient,
 * border and font onto the sticker view's current text sticker. If the font file is not on disk
 * yet, it is downloaded first, with its own progress dialog. The progress bar passed in is updated
 * while the style downloads and dismissed on completion or error.
 */
package com.design.space.sublimation.ui.stickerView

import com.design.space.sublimation.R
import com.design.space.sublimation.data.FontDownloader
import com.design.space.sublimation.data.FontModel
import com.design.space.sublimation.extensions.showToast
import com.design.space.sublimation.extensions.toSystemColor
import com.design.space.sublimation.helpers.FileManager
import com.design.space.sublimation.helpers.Properties
import com.design.space.sublimation.ui.templates.model.TemplateModel
import com.design.space.sublimation.ui.utils.NewProgressBar
import com.design.space.sublimation.ui.widgets.borderWidget.BorderDataModel

import java.io.File

/**
 * The value is the style's number and becomes the JSON file name; the sticker view supplies the
 * context and the sticker that is changed.
 */
internal class NeonStickerListener(
    private val progressBar: NewProgressBar,
    private val value: Int,
    private val stickerView: StickerView,
) : FileManager.StorageFileListener {

    override fun onCompletion(success: Boolean) {
        progressBar.dismiss()
        if (success) {
            // For example, a value of 3 reads "<storagePath>/NeonFonts/3.json"; if that file is
            // missing, nothing is applied and no message is shown.
            val neonFile = File("${Properties.storagePath}/NeonFonts", "${value}.json")
            if (neonFile.exists()) {
                val content = FileManager.shared.readJsonFile(neonFile)
                val model = TemplateModel.fromJson(content)
                // Only the first label of the template is used; a template with no labels leaves
                // the sticker unchanged.
                model.document.objects.view.subviews.label.firstOrNull()?.let {
                    (stickerView.currentSticker as? TextSticker)?.apply {
                        color = it.color.toSystemColor()
                        textShadow = it.shadow
                        textGradient = it.gradient
                        // The template's border width is multiplied by 25, so a width of 0.2
                        // becomes 5.
                        textBorder = BorderDataModel(it.borderWidth * 25, it.borderColor)
                        // The font is found by its family name, compared against the label's
                        // family with surrounding spaces trimmed.
                        val fontData = FontModel.load(false).firstOrNull { font ->
                            font.fontFamily == it.fontDescription.family.trim()
                        }
                        // The template's custom font list maps the label's font name to a key,
                        // which is used as the font's file name inside the font folder.
                        val fontKeyModel = model.document.customFonts.array.firstOrNull { font ->
                            font.string == it.fontDescription.name
                        }
                        // If either lookup fails, the colors and effects above are already set but
                        // the typeface stays as it was.
                        if (fontData != null && fontKeyModel != null) {
                            if (fontData.exists) {
                                // For example, a font path of "fonts/Neon" and a key of
                                // "Neon-Bold.ttf" load "fonts/Neon/Neon-Bold.ttf".
                                setTypeface("${fontData.path}/${fontKeyModel.key}", fontData)
                                stickerView.invalidate()
                            } else {
                                val dialog = NewProgressBar(stickerView.context)
                                dialog.show(stickerView.resources.getString(R.string.downloading))
                                // Only this one font is downloaded; the typeface is set and the
                                // view redrawn when the download completes.
                                FontDownloader().downloadFonts(stickerView.context, mutableListOf(fontData), object : FileManager.StorageFileListener {
                                    override fun onCompletion(success: Boolean) {
                                        dialog.dismiss()
                                        setTypeface("${fontData.path}/${fontKeyModel.key}", fontData)
                                        stickerView.invalidate()
                                    }

                                    override fun onProgress(progress: Long) {
                                        // The byte-level progress value is narrowed to an Int for
                                        // the dialog.
                                        dialog.setProgress(progress.toInt())
                                    }

                                    override fun onError(title: String, message: String) {
                                        dialog.dismiss()
                                        stickerView.context.showToast(message)
                                    }
                                })
                            }
                        }
                    }
                }
            }
        } else {
            // A failed download shows a generic message instead of the listener's own text.
            stickerView.context.showToast(stickerView.context.resources.getString(R.string.something_went_wrong))
        }
    }

    override fun onProgress(progress: Long) {
        progressBar.setProgress(progress.toInt())
    }

    override fun onError(title: String, message: String) {
        progressBar.dismiss()
        stickerView.context.showToast(message)
    }
}
