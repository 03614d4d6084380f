/*
 * Swaps a drawable sticker's image for the given bitmap, wrapped with the view's resources, then
 * redraws the view so the change shows.
 */
package com.design.space.sublimation.ui.stickerView

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

internal class StickerOverlayApplier(
    private val stickerView: StickerView,
    private val result: Bitmap,
    private val sticker: DrawableSticker,
) {

    operator fun invoke() {
        val drawable = BitmapDrawable(stickerView.resources, result)
        sticker.drawable = drawable
        stickerView.invalidate()
    }
}
