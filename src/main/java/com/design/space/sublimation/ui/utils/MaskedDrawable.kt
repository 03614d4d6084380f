/*
 * Draws a mask bitmap through a paint whose shader is a source bitmap, with the shader scaled and
 * centered so the source covers the mask's whole area. The scale matrix is set once at
 * construction, because both bitmaps are fixed for the drawable's life. Intrinsic size and drawing
 * position come from the mask alone.
 */
package com.design.space.sublimation.ui.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.Drawable

class MaskedDrawable(
    val src: Bitmap,
    private val mask: Bitmap
) : Drawable() {

    private val mPaintShader: Paint = Paint()
    /**
     * REPEAT tiling never shows, because the cover scale below always makes the scaled source at
     * least as large as the mask on both axes.
     */
    private var mBitmapShader = BitmapShader(src, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)

    init {
        mPaintShader.shader = mBitmapShader
        updateScaleMatrix()
    }
    private fun updateScaleMatrix() {
        // Note that this is just one way of scaling the bitmap
        val dstWidth = mask.width.toFloat()
        val dstHeight = mask.height.toFloat()
        val srcWidth = src.width.toFloat()
        val srcHeight = src.height.toFloat()
        // Scale the source so it covers the whole mask, then center it
        val scale = (dstWidth / srcWidth).coerceAtLeast(dstHeight / srcHeight)
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        matrix.postTranslate(
            (dstWidth - srcWidth * scale) / 2,
            (dstHeight - srcHeight * scale) / 2
        )
        mBitmapShader.setLocalMatrix(matrix)
    }

    override fun draw(canvas: Canvas) {
        // Drawn at 0,0 without reading getBounds, so setBounds does not move or resize the output.
        canvas.drawBitmap(mask, 0f, 0f, mPaintShader)
    }

    override fun setAlpha(alpha: Int) {
        mPaintShader.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        mPaintShader.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        // Reported as translucent whatever the bitmaps contain.
        return PixelFormat.TRANSLUCENT
    }

    override fun getIntrinsicWidth(): Int {
        return mask.width
    }

    override fun getIntrinsicHeight(): Int {
        return mask.height
    }
}
