/*
 * Imports an image from a content Uri as a custom sticker: it copies the stream to a temp file,
 * compresses it, saves it as a sticker bitmap and adds it to the view.
 */
package com.design.space.sublimation.ui.editing

import android.graphics.Bitmap
import android.net.Uri
import com.design.space.sublimation.helpers.ImageUtils
import com.design.space.sublimation.helpers.watermark.BitmapUtils
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StickerImportBlock(
    private val activity: EditingActivity,
    private val uri: Uri
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val inputStream: InputStream? = activity.contentResolver.openInputStream(uri)
        // A null stream skips the import silently; use closes the stream afterwards.
        inputStream?.use { input ->
            val fileFromStream = BitmapUtils.shared.createTempFileFromInputStream(input)
            val compressed: Bitmap? =
                ImageUtils.shared.compressNewCapturedSticker(fileFromStream.absolutePath)
            // If compression yields null, no sticker is saved or added.
            compressed?.let {
                val sticker = BitmapUtils.shared.saveCustomStickerBitmap(it)
                // The sticker view must be updated on the main thread
                scope.launch(Dispatchers.Main) { activity.binding.stickerView.addDrawableSticker(sticker) }
            }
        }
    }
}
