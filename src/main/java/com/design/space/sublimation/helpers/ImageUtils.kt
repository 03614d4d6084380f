package com.design.space.sublimation.helpers

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import kotlin.math.max
import kotlin.math.min

/** Decodes picked photos at a size the editor needs, turned upright by their EXIF orientation. */
class ImageUtils private constructor() {

    companion object {
        val shared = ImageUtils()
        private const val BACKGROUND_MAX_SIDE = 2048
        private const val STICKER_MAX_SIDE = 1024
    }

    /** A background image, its longer side at most 2048 px; null when the file is no image. */
    fun getCompressedBitmap(path: String): Bitmap? = decode(path, BACKGROUND_MAX_SIDE)

    /** A new sticker image, its longer side at most 1024 px; null when the file is no image. */
    fun compressNewCapturedSticker(path: String): Bitmap? = decode(path, STICKER_MAX_SIDE)

    /**
     * The replacement image of a sticker of height × width, fitted into that box (at most the
     * view's height); an unreadable file gives an empty image of the box.
     */
    fun compressChangeCapturedSticker(path: String, height: Int, width: Int, viewHeight: Int): Bitmap {
        val boxWidth = max(width, 1)
        val boxHeight = max(min(height, viewHeight), 1)
        val bitmap = decode(path, max(boxWidth, boxHeight))
            ?: return Bitmap.createBitmap(boxWidth, boxHeight, Bitmap.Config.ARGB_8888)
        val scale = min(boxWidth.toFloat() / bitmap.width, boxHeight.toFloat() / bitmap.height)
        return Bitmap.createScaledBitmap(
            bitmap, max((bitmap.width * scale).toInt(), 1), max((bitmap.height * scale).toInt(), 1), true
        )
    }

    private fun decode(path: String, maxSide: Int): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sample = 1
        while (max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSide) sample *= 2
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return null
        val longer = max(bitmap.width, bitmap.height)
        val matrix = Matrix()
        if (longer > maxSide) matrix.postScale(maxSide.toFloat() / longer, maxSide.toFloat() / longer)
        matrix.postRotate(
            when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> 0f
            }
        )
        return if (matrix.isIdentity) bitmap
        else Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
