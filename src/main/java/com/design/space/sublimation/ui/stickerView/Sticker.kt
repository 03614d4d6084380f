package com.design.space.sublimation.ui.stickerView

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

import com.design.space.sublimation.ui.templates.model.ImageLabelModel

/**
 * One layer of the canvas. Its content is drawn in its own frame (0, 0, width, height) and placed
 * on the canvas by matrix, whose linear part is always currentScale and currentAngle. x, y, width
 * and height keep the frame given by setBounds; tx, ty and scale are the placement that
 * StickerView.addSticker and resetSticker apply, rotated about the sticker's centre.
 */
abstract class Sticker {
    var id: String = System.currentTimeMillis().toString()
    var index = 0
    var tx = 0f
    var ty = 0f
    var scale = 1f
    var x = 0.0
    var y = 0.0
    var width = 0
    var height = 0
    val matrix = Matrix()
    var currentScale = 1f

    /**
     * Kept within -180..180, so -190 becomes 170.
     */
    var currentAngle = 0f
        set(value) {
            field = (value % 360 + 540) % 360 - 180
        }
    var currentAlpha = 255
    var isHidden = false
    var isFlipped = false

    /**
     * The image tint or the text colour.
     */
    abstract var color: Int
    private var angle = 0f
    private var storedAlpha = 255
    private var storedColor = 0
    private var storedFlip = false

    /**
     * The angle defaults to the one given before, so a new frame keeps the rotation.
     */
    fun setBounds(rect: CGRect, angle: Number = this.angle) {
        x = rect.x
        y = rect.y
        width = rect.width.toInt()
        height = rect.height.toInt()
        this.angle = angle.toFloat()
    }

    /**
     * Rebuilds the matrix from tx, ty, scale and the angle of setBounds.
     */
    internal fun applyPlacement() {
        currentScale = scale
        currentAngle = angle
        matrix.setScale(scale, scale)
        matrix.postRotate(angle, width * scale / 2, height * scale / 2)
        matrix.postTranslate(tx, ty)
    }

    /**
     * Remembers the current style as the one resetSticker goes back to.
     */
    open fun storeProperties() {
        storedAlpha = currentAlpha
        storedColor = color
        storedFlip = isFlipped
    }

    /**
     * Back to the placement and the style stored last.
     */
    open fun resetSticker() {
        currentAlpha = storedAlpha
        color = storedColor
        isFlipped = storedFlip
        applyPlacement()
    }

    abstract fun cloneSticker(context: Context): Sticker

    /**
     * The sticker as a template view, placed so that the canvas renders it where it is now.
     */
    abstract fun getDraftModel(): ImageLabelModel

    fun getMatrixValue(matrix: Matrix, index: Int): Float {
        val values = FloatArray(9)
        matrix.getValues(values)
        return values[index]
    }

    /**
     * The sticker drawn into its thumbnail's bounds, as the layers list shows it.
     */
    val view: Drawable
        get() = object : Drawable() {
            override fun draw(canvas: Canvas) {
                if (width <= 0 || height <= 0) return
                canvas.save()
                canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
                canvas.scale(bounds.width() / width.toFloat(), bounds.height() / height.toFloat())
                drawContent(canvas)
                canvas.restore()
            }

            override fun getIntrinsicWidth() = width
            override fun getIntrinsicHeight() = height
            override fun setAlpha(alpha: Int) {}
            override fun setColorFilter(colorFilter: ColorFilter?) {}

            @Deprecated("Deprecated in Java")
            override fun getOpacity() = PixelFormat.TRANSLUCENT
        }

    fun draw(canvas: Canvas) {
        if (currentAlpha < 255) canvas.saveLayerAlpha(null, currentAlpha) else canvas.save()
        canvas.concat(matrix)
        if (isFlipped) canvas.scale(-1f, 1f, width / 2f, height / 2f)
        drawContent(canvas)
        canvas.restore()
    }

    /**
     * Draws the content into (0, 0, width, height).
     */
    protected abstract fun drawContent(canvas: Canvas)

    /**
     * Frame points mapped onto the canvas, as x, y pairs.
     */
    internal fun points(vararg local: Float): FloatArray = local.copyOf().also { matrix.mapPoints(it) }

    internal fun center() = points(width / 2f, height / 2f)

    internal fun mappedBounds() = RectF().also {
        matrix.mapRect(it, RectF(0f, 0f, width.toFloat(), height.toFloat()))
    }

    internal fun contains(px: Float, py: Float): Boolean {
        val inverse = Matrix()
        if (!matrix.invert(inverse)) return false
        val p = floatArrayOf(px, py)
        inverse.mapPoints(p)
        return p[0] in 0f..width.toFloat() && p[1] in 0f..height.toFloat()
    }

    /**
     * Copies the common fields and the stored style into a new sticker.
     */
    protected fun <T : Sticker> copyTo(sticker: T): T = sticker.also {
        it.id = id
        it.index = index
        it.tx = tx
        it.ty = ty
        it.scale = scale
        it.x = x
        it.y = y
        it.width = width
        it.height = height
        it.angle = angle
        it.matrix.set(matrix)
        it.currentScale = currentScale
        it.currentAngle = currentAngle
        it.currentAlpha = currentAlpha
        it.isHidden = isHidden
        it.isFlipped = isFlipped
        it.storedAlpha = storedAlpha
        it.storedColor = storedColor
        it.storedFlip = storedFlip
    }

    /**
     * Fills the common fields of a draft view. tx and ty are where the unrotated top-left corner
     * sits, so applyPlacement rebuilds the same matrix.
     */
    protected fun <T : ImageLabelModel> fillDraft(model: T): T = model.also {
        val c = center()
        it.rect = CGRect(x, y, width.toDouble(), height.toDouble())
        it.tx = c[0] - width * currentScale / 2
        it.ty = c[1] - height * currentScale / 2
        it.scale = currentScale
        it.angle = currentAngle
        it.id = id
        it.layerIndex = index
    }
}
