/*
 * Saves the bitmap through BitmapUtils and stores the returned path on the view's background
 * model.
 */
package com.design.space.sublimation.ui.stickerView

import android.graphics.Bitmap

import com.design.space.sublimation.helpers.watermark.BitmapUtils

fun StickerView.saveBackgroundImage(bmp:Bitmap){
    val path = BitmapUtils.shared.saveCustomStickerBitmap(bmp)
    backgroundModel.imagePath = path
}
