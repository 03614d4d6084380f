/*
 * Takes the rendered draft bitmap and hands it to the bitmap saver, chaining a
 * SaveDraftImageCallback that gets the save result with the same progress bar, draft and activity.
 */
package com.design.space.sublimation.ui.editing

import android.graphics.Bitmap
import com.design.space.sublimation.helpers.watermark.BitmapUtils
import com.design.space.sublimation.ui.draft.model.DraftModel
import com.design.space.sublimation.ui.utils.NewProgressBar

class SaveDraftBitmapCallback(
    private val hud: NewProgressBar,
    private val model: DraftModel,
    private val activity: EditingActivity
) : (Bitmap) -> Unit {
    override fun invoke(it: Bitmap) {
        BitmapUtils.shared.saveDraftBitmap(it, SaveDraftImageCallback(hud, model, activity))
    }
}
