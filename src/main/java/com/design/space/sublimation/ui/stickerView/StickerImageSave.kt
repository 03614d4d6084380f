/*
 * Saves the bitmap synchronously on the caller's thread, then loads the saved file into the
 * sticker.
 */
package com.design.space.sublimation.ui.stickerView

import android.graphics.Bitmap

import com.design.space.sublimation.helpers.watermark.BitmapUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun CoroutineScope.saveStickerImage(bmp: Bitmap, rootView: StickerView, current: DrawableSticker) {
    val path = BitmapUtils.shared.saveCustomStickerBitmap(bmp)
    // The Main dispatcher is used because loading the image touches the view and invalidates it.
    launch(Dispatchers.Main) {
        rootView.loadStickerImage(path, current)
    }
}
