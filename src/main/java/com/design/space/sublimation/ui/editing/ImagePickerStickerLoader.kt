/*
 * Replaces the selected sticker's image with an image picked from a content Uri. load copies the
 * stream to a temp file, scales that file using the selected sticker's height and width and the
 * sticker view's height, then hands the bitmap to the sticker view. The sticker is taken from the
 * sticker view's current sticker when that is drawable, otherwise from the current sticker of the
 * selected scroll child.
 */
package com.design.space.sublimation.ui.editing

import android.net.Uri
import com.design.space.sublimation.helpers.ImageUtils
import com.design.space.sublimation.helpers.watermark.BitmapUtils
import com.design.space.sublimation.ui.stickerView.DrawableSticker
import com.design.space.sublimation.ui.stickerView.ScrollStickerView

internal class ImagePickerStickerLoader(
    private val activity: EditingActivity,
    private val uriContent: Uri
) {
    fun load() {
        val inputStream = activity.contentResolver.openInputStream(uriContent)

        // When the resolver returns a null stream, nothing is loaded; use closes the stream when
        // the block ends, even if it throws.
        inputStream?.use { stream ->
            val file = BitmapUtils.shared.createTempFileFromInputStream(stream)
            when (val currentSticker = activity.binding.stickerView.currentSticker) {
                is DrawableSticker -> {
                    val bitmap = ImageUtils.shared.compressChangeCapturedSticker(
                        file.absolutePath,
                        currentSticker.height,
                        currentSticker.width,
                        activity.binding.stickerView.size.height
                    )
                    activity.binding.stickerView.updateStickerImage(bitmap)
                }

                else -> {
                    // If the child at selectedChild is not a ScrollStickerView or has no current
                    // sticker, nothing is updated.
                    val view = activity.binding.stickerView.getChildAt(
                        activity.binding.stickerView.selectedChild
                    ) as? ScrollStickerView
                    view?.currentSticker?.let { selectedSticker ->
                        val bitmap = ImageUtils.shared.compressChangeCapturedSticker(
                            file.absolutePath,
                            selectedSticker.height,
                            selectedSticker.width,
                            activity.binding.stickerView.size.height
                        )
                        activity.binding.stickerView.updateStickerImage(bitmap)
                    }
                }
            }
        }
    }
}
