/*
 * Passes each string it receives to the given sticker view's updateStickerText.
 */
package com.design.space.sublimation.ui.editing

import com.design.space.sublimation.ui.stickerView.StickerView

internal class StickerTextUpdater(private val view: StickerView) : (String) -> Unit {
    override fun invoke(it: String) {
        view.updateStickerText(it)
    }
}
