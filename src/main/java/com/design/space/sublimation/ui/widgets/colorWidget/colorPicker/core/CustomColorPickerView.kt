package com.design.space.sublimation.ui.widgets.colorWidget.colorPicker.core

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * An HSV colour picker: a saturation (left to right) by brightness (top to bottom) square of the
 * current hue, and a hue bar at the right. Every touch that changes the colour reports it.
 */
class CustomColorPickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val hsv = floatArrayOf(0f, 1f, 1f)
    private var onColorChangedListener: ((CustomColorPickerView, Int) -> Unit)? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val markerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 2 * resources.displayMetrics.density
    }
    private val gap = 12 * resources.displayMetrics.density
    /**
     * Whether the touch went down on the hue bar rather than the square.
     */
    private var onHueBar = false

    private val hueBarStart get() = width * 0.85f
    private val squareEnd get() = hueBarStart - gap

    fun setOnColorChangedListener(listener: (view: CustomColorPickerView, rgb: Int) -> Unit) {
        onColorChangedListener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(resolveSize((160 * resources.displayMetrics.density).toInt(), heightMeasureSpec), View.MeasureSpec.EXACTLY))
    }

    override fun onDraw(canvas: Canvas) {
        val h = height.toFloat()
        val hueColor = Color.HSVToColor(floatArrayOf(hsv[0], 1f, 1f))
        paint.shader = ComposeShader(
            LinearGradient(0f, 0f, squareEnd, 0f, Color.WHITE, hueColor, Shader.TileMode.CLAMP),
            LinearGradient(0f, 0f, 0f, h, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP),
            PorterDuff.Mode.MULTIPLY
        )
        canvas.drawRect(0f, 0f, squareEnd, h, paint)
        val hues = IntArray(7) { Color.HSVToColor(floatArrayOf(it * 60f, 1f, 1f)) }
        paint.shader = LinearGradient(0f, 0f, 0f, h, hues, null, Shader.TileMode.CLAMP)
        canvas.drawRect(hueBarStart, 0f, width.toFloat(), h, paint)
        paint.shader = null
        canvas.drawCircle(hsv[1] * squareEnd, (1 - hsv[2]) * h, gap / 2, markerPaint)
        val hueY = hsv[0] / 360f * h
        canvas.drawRect(hueBarStart, hueY - gap / 4, width.toFloat(), hueY + gap / 4, markerPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) onHueBar = event.x >= hueBarStart
        val y = (event.y / height).coerceIn(0f, 1f)
        if (onHueBar) {
            hsv[0] = y * 360f
        } else {
            hsv[1] = (event.x / squareEnd).coerceIn(0f, 1f)
            hsv[2] = 1 - y
        }
        invalidate()
        onColorChangedListener?.invoke(this, Color.HSVToColor(hsv))
        return true
    }
}
