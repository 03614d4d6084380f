package com.design.space.sublimation.ui.editing

import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.setAspectRatio

internal class TemplateCropOptions(private val activity: EditingActivity) :
    (CropImageContractOptions) -> Unit {
    override fun invoke(it: CropImageContractOptions) {
        // Crop ratio follows the template. toInt drops fractions, so 8.5 by 11 becomes 8:11.
        it.setAspectRatio(activity.templateModel.size.width.toInt(), activity.templateModel.size.height.toInt())
    }
}
