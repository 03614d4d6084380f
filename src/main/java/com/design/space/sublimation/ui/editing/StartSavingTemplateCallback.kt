/*
 * Turns the rendered template bitmap into a save request: it fills the model with the bitmap and
 * the stickers now on the sticker view, stores it in a shared Constants field, then opens
 * SavingActivity.
 */
package com.design.space.sublimation.ui.editing

import android.content.Intent
import android.graphics.Bitmap
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.ui.editing.util.EditingUtils
import com.design.space.sublimation.ui.saving.SavingActivity
import com.design.space.sublimation.ui.saving.model.SaveTemplateModel

class StartSavingTemplateCallback(
    private val model: SaveTemplateModel,
    private val activity: EditingActivity
) : (Bitmap) -> Unit {
    override fun invoke(it: Bitmap) {
        model.bitmap = it
        // addAll appends, so stickers already in the model are kept.
        model.stickers.addAll(EditingUtils.getTemplateStickers(activity.binding.stickerView))
        Constants.saveTemplateModel = model
        activity.startActivity(Intent(activity, SavingActivity::class.java))
    }
}
