/*
 * Sets a square 1:1 crop ratio, in the form the cropper's options builder takes as a lambda.
 */
package com.design.space.sublimation.ui.editing

import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.setAspectRatio

internal object EmojiCropOptions : (CropImageContractOptions) -> Unit {
    override fun invoke(it: CropImageContractOptions) {
        it.setAspectRatio(1, 1)
    }
}
