/*
 * Renumbers the view's stickers in order so the last gets the given list's size minus one, then
 * redraws. Example: list of 5, view holds 3, indices become 2, 3, 4.
 */
package com.design.space.sublimation.ui.editing

import com.design.space.sublimation.ui.stickerView.Sticker

internal class StickerReindexer(
    private val stickers: List<Sticker>,
    private val activity: EditingActivity
) : () -> Unit {
    override fun invoke() {
        val newIndexBase = stickers.size - activity.binding.stickerView.stickers.size
        repeat(activity.binding.stickerView.stickers.size) { i ->
            activity.binding.stickerView.stickers[i].index = newIndexBase + i
        }
        activity.binding.stickerView.invalidate()
    }
}
