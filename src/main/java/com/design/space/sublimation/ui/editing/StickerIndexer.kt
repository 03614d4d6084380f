/*
 * Adds a sticker above all others: its index becomes the highest existing index plus one, or 1
 * when none exist.
 */
package com.design.space.sublimation.ui.editing

import com.design.space.sublimation.ui.stickerView.Sticker

internal class StickerIndexer(private val activity: EditingActivity) : (Sticker) -> Unit {
    override fun invoke(st: Sticker) {
        val maxIndex = activity.binding.stickerView.stickers.maxOfOrNull { it.index }
        st.index = (maxIndex ?: 0) + 1
        activity.binding.stickerView.addSticker(st)
    }
}
