package com.design.space.sublimation.ui.stickerView

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object StickerUtils {

    /**
     * Writes the bitmap to file as PNG, creating its folder; false when the write fails.
     */
    fun saveImageToGallery(file: File, bmp: Bitmap): Boolean = try {
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    } catch (e: IOException) {
        false
    }

    /**
     * Asks the media scanner to index the file so the gallery shows it.
     */
    fun notifySystemGallery(context: Context, file: File) {
        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null, null)
    }
}
