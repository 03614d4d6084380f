/*
 * Enables both gallery and camera as image sources and sets the crop ratio to the given sticker's
 * width and height, so the cropped image keeps its proportions.
 */
package com.design.space.sublimation.ui.editing

import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.setAspectRatio
import com.canhub.cropper.setImageSource
import com.design.space.sublimation.ui.stickerView.Sticker

internal class StickerCropSetup(private val sticker: Sticker) : (CropImageContractOptions) -> Unit {
    override fun invoke(options: CropImageContractOptions) {
        options.setImageSource(true, true)
        options.setAspectRatio(sticker.width, sticker.height)
    }
}
