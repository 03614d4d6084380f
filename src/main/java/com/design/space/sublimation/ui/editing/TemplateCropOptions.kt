package com.design.space.sublimation.ui.editing

import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.setAspectRatio
import kotlin.math.roundToInt

internal class TemplateCropOptions(private val activity: EditingActivity) :
    (CropImageContractOptions) -> Unit {
    override fun invoke(it: CropImageContractOptions) {
        // Crop ratio follows the template. A fractional size is scaled before rounding, so 8.5 by
        // 11 keeps its proportions as 8500:11000; whole sizes are passed as they are.
        val size = activity.templateModel.size
        val scale = if (size.width % 1 == 0.0 && size.height % 1 == 0.0) 1 else 1000
        it.setAspectRatio((size.width * scale).roundToInt(), (size.height * scale).roundToInt())
    }
}
