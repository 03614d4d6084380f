// Stands in for the builder calls of the image cropper's earlier 4.x API (options { setGuidelines(…) … }),
// which the served com.vanniktech:android-image-cropper 4.5.0 replaced by plain CropImageOptions fields.
package com.canhub.cropper

import android.net.Uri

fun options(uri: Uri? = null, builder: CropImageContractOptions.() -> Unit = {}): CropImageContractOptions =
    CropImageContractOptions(uri, CropImageOptions()).apply(builder)

fun CropImageContractOptions.setGuidelines(guidelines: CropImageView.Guidelines) = apply {
    cropImageOptions.guidelines = guidelines
}

fun CropImageContractOptions.setAspectRatio(aspectRatioX: Int, aspectRatioY: Int) = apply {
    cropImageOptions.aspectRatioX = aspectRatioX
    cropImageOptions.aspectRatioY = aspectRatioY
    cropImageOptions.fixAspectRatio = true
}

fun CropImageContractOptions.setImageSource(includeGallery: Boolean, includeCamera: Boolean) = apply {
    cropImageOptions.imageSourceIncludeGallery = includeGallery
    cropImageOptions.imageSourceIncludeCamera = includeCamera
}
