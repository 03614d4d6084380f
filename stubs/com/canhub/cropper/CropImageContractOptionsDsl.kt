package com.canhub.cropper

import android.net.Uri

/**
 * Stand-in for the options builder of CanHub's cropper 4.0–4.3 (`options { … }` and the setters on
 * CropImageContractOptions), which the served 4.5.0 no longer has: each setter writes the matching
 * field of 4.5.0's CropImageOptions.
 */
fun options(uri: Uri? = null, builder: CropImageContractOptions.() -> Unit = {}) =
    CropImageContractOptions(uri, CropImageOptions()).apply(builder)

fun CropImageContractOptions.setGuidelines(guidelines: CropImageView.Guidelines) = apply {
    cropImageOptions.guidelines = guidelines
}

/**
 * Also locks the crop frame to that ratio.
 */
fun CropImageContractOptions.setAspectRatio(aspectRatioX: Int, aspectRatioY: Int) = apply {
    cropImageOptions.aspectRatioX = aspectRatioX
    cropImageOptions.aspectRatioY = aspectRatioY
    cropImageOptions.fixAspectRatio = true
}

fun CropImageContractOptions.setImageSource(includeGallery: Boolean, includeCamera: Boolean) = apply {
    cropImageOptions.imageSourceIncludeGallery = includeGallery
    cropImageOptions.imageSourceIncludeCamera = includeCamera
}
