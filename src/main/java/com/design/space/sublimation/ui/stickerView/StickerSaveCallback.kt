/*
 * Receives a rendered bitmap, writes it to the given file, then tells the system gallery about
 * that file so it becomes visible there.
 */
package com.design.space.sublimation.ui.stickerView

import android.graphics.Bitmap

import java.io.File

internal class StickerSaveCallback(
    private val file: File,
    private val stickerView: StickerView,
) : (Bitmap) -> Unit {

    override fun invoke(savedBitmap: Bitmap) {
        StickerUtils.saveImageToGallery(file, savedBitmap).also {
            StickerUtils.notifySystemGallery(stickerView.context, file)
        }
    }
}
