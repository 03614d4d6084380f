/*
 * Draws an image layer by scaling its drawable about the frame's centre, tinted by color when that
 * is non-zero. storeProperties and resetSticker extend the base snapshot with the drawable and its
 * path. cloneSticker carries both the current and the stored values. getDraftModel writes the
 * layer back into an ImageModel with its content mode, path, tint, alpha and view type.
 */
package com.design.space.sublimation.ui.stickerView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

import com.design.space.sublimation.extensions.ContentMode
import com.design.space.sublimation.extensions.toContentMode
import com.design.space.sublimation.ui.templates.model.ImageModel
import com.design.space.sublimation.ui.templates.model.ImageType

import kotlin.math.max
import kotlin.math.min

/**
 * An image layer. drawablePath is relative to Properties.storagePath; stickerContentMode is the
 * template's content mode ("scaleAspectFill" crops to the frame, anything else fits inside it).
 */
class DrawableSticker(context: Context, val stickerViewType: ImageType) : Sticker() {
    /**
     * The default is transparent, so a sticker without an image draws nothing; having no intrinsic
     * size, it is stretched to the frame.
     */
    var drawable: Drawable = ColorDrawable(Color.TRANSPARENT)
    var drawablePath = ""
    var stickerContentMode = "scaleAspectFill"

    /**
     * The tint; 0 shows the image's own colours.
     */
    override var color = 0
    /**
     * These start from the defaults, so resetSticker before any storeProperties returns to the
     * transparent drawable and an empty path.
     */
    private var storedDrawable = drawable
    private var storedPath = drawablePath

    override fun storeProperties() {
        super.storeProperties()
        storedDrawable = drawable
        storedPath = drawablePath
    }

    override fun resetSticker() {
        super.resetSticker()
        drawable = storedDrawable
        drawablePath = storedPath
    }

    override fun drawContent(canvas: Canvas) {
        // SRC_IN keeps the image's alpha but replaces its colours with the tint. The filter is set
        // on every draw because clones share this Drawable object.
        drawable.colorFilter =
            if (color == 0) null else PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        val dw = drawable.intrinsicWidth
        val dh = drawable.intrinsicHeight
        // Colour drawables report a size of -1, so they fill the whole frame instead.
        if (dw <= 0 || dh <= 0) {
            drawable.setBounds(0, 0, width, height)
            drawable.draw(canvas)
            return
        }
        val sx = width / dw.toFloat()
        val sy = height / dh.toFloat()
        // For a 200×100 image in a 100×100 frame, sx is 0.5 and sy is 1. Fill takes 1 and draws
        // 200×100 from (-50, 0) to (150, 100); fit takes 0.5 and draws 100×50 from (0, 25).
        val s = if (stickerContentMode.toContentMode() == ContentMode.SCALE_ASPECT_FILL) max(sx, sy) else min(sx, sy)
        val w = (dw * s).toInt()
        val h = (dh * s).toInt()
        canvas.save()
        // The clip matters only in fill mode, where the scaled image overflows the frame.
        canvas.clipRect(0, 0, width, height)
        drawable.setBounds((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2)
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun cloneSticker(context: Context) = copyTo(DrawableSticker(context, stickerViewType)).also {
        // The clone draws the same Drawable object, not a copy.
        it.drawable = drawable
        it.drawablePath = drawablePath
        it.stickerContentMode = stickerContentMode
        it.color = color
        it.storedDrawable = storedDrawable
        it.storedPath = storedPath
    }

    override fun getDraftModel() = fillDraft(ImageModel()).also {
        it.contentMode = stickerContentMode
        it.imagePath = drawablePath
        it.tintColor = color
        // The draft's alpha is the live alpha, not the stored one.
        it.alpha = currentAlpha
        it.viewType = stickerViewType
    }
}
