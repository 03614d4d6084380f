package com.design.space.sublimation.helpers

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView that draws an outline of strokeWidth in strokeColor under its text; a width of 0
 * draws no outline.
 */
class StrokedTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var strokeWidth = 0f
    private var strokeColor = 0
    private var drawingStroke = false

    fun setStrokeWidth(width: Float) {
        strokeWidth = width
        invalidate()
    }

    fun setStrokeColor(color: Int) {
        strokeColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (strokeWidth > 0) {
            val fillColor = currentTextColor
            // setTextColor would invalidate again; the flag keeps that from redrawing in a loop.
            drawingStroke = true
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            setTextColor(strokeColor)
            super.onDraw(canvas)
            paint.style = Paint.Style.FILL
            setTextColor(fillColor)
            drawingStroke = false
        }
        super.onDraw(canvas)
    }

    override fun invalidate() {
        if (!drawingStroke) super.invalidate()
    }
}
