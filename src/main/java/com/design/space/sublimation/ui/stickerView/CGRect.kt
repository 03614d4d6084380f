/*
 * Double-precision rectangle with kotlinx serialization, built from a template Rect or an Android
 * RectF, with a zero constant and a tolerant comparison.
 */
package com.design.space.sublimation.ui.stickerView

import android.graphics.RectF
import com.design.space.sublimation.ui.templates.model.Rect
import kotlinx.serialization.Serializable
import kotlin.math.abs

@Serializable
data class CGRect(
    val x: Double,
    val y: Double,
    val width: Double,
    val height: Double
) {
    companion object {
        val zero = CGRect(
            0.0,
            0.0,
            0.0,
            0.0,
        )
    }

    constructor(rect: Rect) : this(
        x = rect.x.toDouble(),
        y = rect.y.toDouble(),
        width = rect.width.toDouble(),
        height = rect.height.toDouble()
    )

    /**
     * RectF stores edges, so left and top become the origin and width() and height() give the
     * extent.
     */
    constructor(rect: RectF) : this(
        x = rect.left.toDouble(),
        y = rect.top.toDouble(),
        width = rect.width().toDouble(),
        height = rect.height().toDouble()
    )

    /**
     * Returns true only if each of the four fields matches exactly or differs by exactly 1.0; x of
     * 10.0 against 11.0 counts, but 10.0 against 10.5 does not.
     */
    fun isRectSame(rect: CGRect): Boolean {
        var count = 0
        if (x == rect.x || abs(x - rect. x) == 1.0) count++
        if (y == rect.y || abs(y - rect. y) == 1.0) count++
        if (width == rect.width || abs(width - rect. width) == 1.0) count++
        if (height == rect.height || abs(height - rect. height) == 1.0) count++
        return count == 4
    }
}
