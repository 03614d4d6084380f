/*
 * Maps a chosen image type to a crop launcher on the activity: a background is cropped to the
 * template's proportions and a sticker to a square. Other types do nothing.
 */
package com.design.space.sublimation.ui.editing

import com.canhub.cropper.options
import com.design.space.sublimation.ui.templates.model.ImageType

internal class ImageTypePicker(private val activity: EditingActivity) : (ImageType) -> Unit {
    override fun invoke(type: ImageType) {
        when (type) {
            ImageType.BACKGROUND -> {
                // Any exception from launching is swallowed, so a failed launch leaves the screen
                // unchanged and shows no error.
                try {
                    activity.bgImagePickerLauncher.launch(
                        options(
                            null,
                            TemplateCropOptions(activity)
                        )
                    )
                } catch (e: Exception) {
                    // launch failures are ignored
                }
            }

            // Sticker picks use the fixed square crop options object rather than options built per
            // call.
            ImageType.STICKER -> {
                try {
                    activity.stickerPickerLauncher.launch(
                        options(
                            null,
                            StickerCropOptions
                        )
                    )
                } catch (e: Exception) {
                    // launch failures are ignored
                }
            }

            else -> {}
        }
    }
}
