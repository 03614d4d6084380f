/*
 * Enables both gallery and camera as image sources and sets the crop ratio to the sticker's width
 * and height, the same options the sticker crop setup sets.
 */
package com.design.space.sublimation.ui.editing

import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.setAspectRatio
import com.canhub.cropper.setImageSource
import com.design.space.sublimation.ui.stickerView.Sticker

internal class TemplateStickerCropSetup(private val sticker: Sticker) :
    (CropImageContractOptions) -> Unit {
    override fun invoke(options: CropImageContractOptions) {
        options.setImageSource(true, true)
        options.setAspectRatio(sticker.width, sticker.height)
    }
}
