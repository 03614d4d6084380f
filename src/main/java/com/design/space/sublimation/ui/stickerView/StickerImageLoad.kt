/*
 * Loads a named drawable into the sticker and redraws the view. If loading fails, the sticker
 * stays unchanged.
 */
package com.design.space.sublimation.ui.stickerView

import com.design.space.sublimation.extensions.loadDrawable

fun StickerView.loadStickerImage(name: String, current: DrawableSticker) {
    context.loadDrawable(name)?.let { drawable ->
        current.drawablePath = name
        current.drawable = drawable
    }
    invalidate()
}
