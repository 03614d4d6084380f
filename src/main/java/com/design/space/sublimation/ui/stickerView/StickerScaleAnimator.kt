/*
 * Gives a sticker a short pulse. It scales the sticker to its start scale plus 0.01, 0.02 and
 * 0.03, 50 ms apart, then back to the start scale; for example, 1.0 becomes 1.01, 1.02, 1.03, then
 * 1.0.
 */
package com.design.space.sublimation.ui.stickerView

import kotlinx.coroutines.delay

internal class StickerScaleAnimator(
    private val sticker: Sticker,
    private val stickerView: StickerView,
) {

    suspend operator fun invoke() {
        val initialScale = sticker.currentScale
        val delayTime = 50L
        stickerView.scaleSticker(initialScale + 0.01f)
        delay(delayTime)
        stickerView.scaleSticker(initialScale + 0.02f)
        delay(delayTime)
        stickerView.scaleSticker(initialScale + 0.03f)
        delay(delayTime)
        stickerView.scaleSticker(initialScale)
    }
}
