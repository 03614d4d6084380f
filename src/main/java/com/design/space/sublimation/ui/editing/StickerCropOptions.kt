/*
 * Sets a square 1:1 crop for sticker picks, the same settings as the emoji crop options.
 */
package com.design.space.sublimation.ui.editing

import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.setAspectRatio

internal object StickerCropOptions : (CropImageContractOptions) -> Unit {
    override fun invoke(it: CropImageContractOptions) {
        it.setAspectRatio(1, 1)
    }
}
