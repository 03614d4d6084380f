package com.design.space.sublimation.extensions

import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.design.space.sublimation.helpers.FileManager

/**
 * Shows the image at this path of the app's S3 folder, with a spinner in the placeholder colour
 * until it arrives. A view rebound to another path meanwhile keeps its new image.
 */
fun ImageView.downloadImage(imagePath: String, placeHolderImage: Int = android.graphics.Color.GRAY) {
    tag = imagePath
    setImageDrawable(CircularProgressDrawable(context).apply {
        strokeWidth = 4f
        centerRadius = 20f
        setColorFilter(placeHolderImage, PorterDuff.Mode.SRC_ATOP)
        start()
    })
    FileManager.shared.downloadImage(context, imagePath) { bitmap ->
        post { if (tag == imagePath) setImageBitmap(bitmap) }
    }
}
