/*
 * Draws a block of text inside the sticker's frame at the largest size that fits, with an optional
 * outline, shadow and gradient. Every style setting lives on one TextPaint. fits, resizeText and
 * makeLayout all change that paint, so drawing depends on the size resizeText left there.
 * storeProperties keeps a styled copy as `stored`; resetSticker copies it back and fits the text
 * again. copyStyleTo is the single copy step used for snapshots, resets and clones.
 */
package com.design.space.sublimation.ui.stickerView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

import androidx.core.graphics.ColorUtils

import com.design.space.sublimation.data.Font
import com.design.space.sublimation.extensions.loadFontAsset
import com.design.space.sublimation.ui.templates.model.LabelModel
import com.design.space.sublimation.ui.widgets.borderWidget.BorderDataModel
import com.design.space.sublimation.ui.widgets.gradientColorWidget.TextGradientDataModel
import com.design.space.sublimation.ui.widgets.shadowWidget.ShadowDataModel
import com.design.space.sublimation.ui.widgets.textStyleWidget.TextStyleDataModel

/**
 * A text layer. resizeText picks the largest text size whose lines fit the frame; the text is
 * centred vertically and aligned by stickerAlignment (0 left, 1 centre, 2 right).
 */
class TextSticker(private val context: Context) : Sticker() {
    var text = ""
    override var color = Color.BLACK
    var fontModel = Font()
    var textBorder = BorderDataModel()
    var textShadow = ShadowDataModel()
    var textGradient = TextGradientDataModel()
    var textStyleModel = TextStyleDataModel()
    var stickerAlignment = 0
    /**
     * The font path as passed to setTypeface; it is kept so the draft and the clones can refer to
     * the same file.
     */
    private var typefacePath = ""
    private val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The style snapshot from the last storeProperties; it is null until then.
     */
    private var stored: TextSticker? = null

    /**
     * path is the font file relative to Properties.storagePath; a file that can't be read leaves
     * the default face.
     */
    fun setTypeface(path: String, font: Font) {
        typefacePath = path
        fontModel = font
        paint.typeface = context.loadFontAsset(path) ?: Typeface.DEFAULT
    }

    private val displayText: String
        get() = when (textStyleModel.capitalStyle) {
            1 -> text.uppercase()
            -1 -> text.lowercase()
            else -> text
        }

    private fun makeLayout(): StaticLayout {
        // Bold and italic are faked on the paint: extra stroke weight and a skew of -0.25.
        paint.isFakeBoldText = textStyleModel.boldStyle == 1
        paint.textSkewX = if (textStyleModel.italicStyle == 1) -0.25f else 0f
        paint.isUnderlineText = textStyleModel.underlineStyle
        val alignment = when (stickerAlignment) {
            1 -> Layout.Alignment.ALIGN_CENTER
            2 -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_NORMAL
        }
        // The width is at least 1, because a frame that has not been laid out has a width of 0.
        return StaticLayout.Builder.obtain(displayText, 0, displayText.length, paint, maxOf(width, 1))
            .setAlignment(alignment)
            .setIncludePad(false)
            .build()
    }

    private fun fits(size: Float): Boolean {
        paint.textSize = size
        // Every word must fit on a line by itself, so no word is split in the middle; and the
        // wrapped block must fit the frame's height. This sets paint.textSize as a side effect.
        return displayText.split(Regex("\\s+")).all { paint.measureText(it) <= width } &&
            makeLayout().height <= height
    }

    /**
     * Halves the range of sizes between 1 px and the frame height twelve times.
     */
    fun resizeText() {
        var low = 1f
        var high = maxOf(height, 2).toFloat()
        repeat(12) {
            // low always holds a size that passed fits, or 1, so the final size never overflows
            // except when not even 1 px fits. For example, with a height of 200, twelve halvings
            // narrow the range to about 0.05 px.
            val mid = (low + high) / 2
            if (fits(mid)) low = mid else high = mid
        }
        // fits left the paint at the last size it tried, so the size that fits is set again here.
        paint.textSize = low
    }

    override fun drawContent(canvas: Canvas) {
        val layout = makeLayout()
        canvas.save()
        // Centres the block vertically. For example, a frame height of 200 and a layout height of
        // 120 give a 40 px offset.
        canvas.translate(0f, (height - layout.height) / 2f)
        val shadow = textShadow
        if (shadow.opacity > 0) {
            paint.setShadowLayer(
                maxOf(shadow.radius, 1).toFloat(), shadow.dx.toFloat(), shadow.dy.toFloat(),
                ColorUtils.setAlphaComponent(shadow.color, shadow.opacity)
            )
        }
        // The outline goes under the fill, so only its outer half shows.
        if (textBorder.width > 0) {
            paint.style = Paint.Style.STROKE
            // The outline width scales with the text size. For example, size 100 and border width
            // 5 give 0.4 px.
            paint.strokeWidth = paint.textSize * textBorder.width / 1250f
            paint.shader = null
            paint.color = textBorder.color
            layout.draw(canvas)
            // The shadow is cleared after the outline, so when an outline is drawn only the
            // outline casts a shadow.
            paint.clearShadowLayer()
        }
        paint.style = Paint.Style.FILL
        if (textGradient.enable) {
            // progress 50 spreads the two colours over the frame; other values shift it sideways.
            val start = (textGradient.progress / 100f - 0.5f) * width
            paint.shader = LinearGradient(
                start, 0f, start + width, 0f,
                textGradient.startColor, textGradient.endColor, Shader.TileMode.CLAMP
            )
            // An opaque colour keeps the paint's alpha at full, so the gradient is not faded.
            paint.color = Color.BLACK
        } else {
            paint.shader = null
            paint.color = color
        }
        layout.draw(canvas)
        paint.clearShadowLayer()
        canvas.restore()
    }

    /**
     * Copies the text and its style; clones and resetSticker use it.
     */
    private fun copyStyleTo(it: TextSticker) {
        it.text = text
        it.color = color
        it.fontModel = fontModel
        it.typefacePath = typefacePath
        it.paint.typeface = paint.typeface
        it.paint.textSize = paint.textSize
        // The style models are copied, so later edits to one sticker do not change the other.
        // fontModel and the typeface are shared.
        it.textBorder = textBorder.copy()
        it.textShadow = textShadow.copy()
        it.textGradient = textGradient.newObject
        it.textStyleModel = textStyleModel.copy()
        it.stickerAlignment = stickerAlignment
    }

    override fun storeProperties() {
        super.storeProperties()
        // The snapshot copies only the style. Its own stored stays null.
        stored = TextSticker(context).also { copyStyleTo(it) }
    }

    override fun resetSticker() {
        super.resetSticker()
        stored?.copyStyleTo(this)
        // The frame may have been reset too, so the restored style is fitted again.
        resizeText()
    }

    override fun cloneSticker(context: Context) = copyTo(TextSticker(context)).also {
        copyStyleTo(it)
        // The clone shares the snapshot, so resetting it returns to the original's stored state.
        it.stored = stored
    }

    override fun getDraftModel() = fillDraft(LabelModel()).also {
        it.alignment = stickerAlignment
        it.color = color
        it.alpha = currentAlpha
        it.text = text
        it.typeface = typefacePath
        it.border = textBorder.copy()
        it.shadow = textShadow.copy()
        it.gradient = textGradient.newObject
        it.font = fontModel
    }
}
