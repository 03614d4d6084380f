/*
 * Adds an image view, decoded from an absolute file path, to the sticker view at a fixed index on
 * the main thread. Unlike the model-based loader, it neither removes existing views tagged 1212
 * nor clamps the index.
 */
package com.design.space.sublimation.ui.stickerView

import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class StickerBackgroundPathLoader(
    private val path: String,
    private val stickerView: StickerView,
    private val params: FrameLayout.LayoutParams,
    private val index: Int,
) {

    operator fun invoke(scope: CoroutineScope) {
        val drawable = Drawable.createFromPath(path)
        drawable?.let {
            scope.launch(Dispatchers.Main) {
                val imageView = AppCompatImageView(stickerView.context)
                imageView.tag = 1212
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                imageView.layoutParams = params
                imageView.setImageDrawable(drawable)
                // ViewGroup.addView throws if the index is greater than childCount, so callers
                // must pass an index within range.
                stickerView.addView(imageView, index)
            }
        }
    }
}
