/*
 * Adds a text sticker on top: its index becomes the highest index among existing stickers plus
 * one, or 1 when there are none.
 */
package com.design.space.sublimation.ui.editing

import com.design.space.sublimation.ui.stickerView.TextSticker

internal class TextStickerIndexer(private val activity: EditingActivity) : (TextSticker) -> Unit {
    override fun invoke(st: TextSticker) {
        val maxIndex = activity.binding.stickerView.stickers.maxOfOrNull { it.index }
        st.index = (maxIndex ?: 0) + 1
        activity.binding.stickerView.addSticker(st)
    }
}
