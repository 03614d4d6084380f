/*
 * Pairs a template category with a size and max size (default 0 by 0), plus a bitmap and sticker
 * list that start null and empty.
 */
package com.design.space.sublimation.ui.saving.model

import android.graphics.Bitmap
import android.util.Size
import com.design.space.sublimation.ui.stickerView.Sticker
import com.design.space.sublimation.ui.templates.model.CategoryTemplatedModel

class SaveTemplateModel(
    val category: CategoryTemplatedModel,
    val size: Size = Size(0, 0),
    val maxSize: Size = Size(0, 0)
) {
    var bitmap: Bitmap? = null
    var stickers: MutableList<Sticker> = arrayListOf()
}
