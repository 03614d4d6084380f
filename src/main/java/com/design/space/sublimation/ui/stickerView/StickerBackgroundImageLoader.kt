/*
 * Puts a template's background image into the sticker view. It decodes the file at the model's
 * image path under storage, then, on the main thread, replaces any child tagged 1212 with a new
 * center-cropped image view. That view is inserted at the model's layer index.
 */
package com.design.space.sublimation.ui.stickerView

import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.design.space.sublimation.extensions.removeViewWithTag
import com.design.space.sublimation.helpers.Properties
import com.design.space.sublimation.ui.templates.model.ImageModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class StickerBackgroundImageLoader(
    private val model: ImageModel,
    private val stickerView: StickerView,
    private val params: FrameLayout.LayoutParams,
) {

    operator fun invoke(scope: CoroutineScope) {
        // Decoding runs on the caller's thread before launching. If the file is missing or cannot
        // be decoded, nothing is launched and any existing background view stays.
        val drawable = Drawable.createFromPath("${Properties.storagePath}/${model.imagePath}")
        drawable?.let {
            scope.launch(Dispatchers.Main) {
                // The old view is removed before the index is checked, so childCount already
                // excludes it.
                stickerView.removeViewWithTag(1212)
                val imageView = AppCompatImageView(stickerView.context)
                imageView.tag = 1212
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                imageView.layoutParams = params
                imageView.setImageDrawable(drawable)
                // An index past the end is clamped; for example, layer 5 with 3 children inserts
                // at 3, the last position.
                if (model.layerIndex <= stickerView.childCount) {
                    stickerView.addView(imageView, model.layerIndex)
                } else {
                    stickerView.addView(imageView, stickerView.childCount)
                }
            }
        }
    }
}
