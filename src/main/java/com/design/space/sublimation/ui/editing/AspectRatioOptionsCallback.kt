/*
 * Locks the cropper's aspect ratio to the current template's size whenever crop options are built.
 */
package com.design.space.sublimation.ui.editing

import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.setAspectRatio

class AspectRatioOptionsCallback(
    private val activity: EditingActivity
) : (CropImageContractOptions) -> Unit {
    override fun invoke(options: CropImageContractOptions) {
        // toInt truncates, so a 3.9 by 2.1 size gives a 3:2 ratio.
        options.setAspectRatio(activity.templateModel.size.width.toInt(), activity.templateModel.size.height.toInt())
    }
}
