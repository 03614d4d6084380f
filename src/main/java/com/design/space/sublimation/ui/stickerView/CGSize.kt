/*
 * Width and height pair that works with both kotlinx serialization and Java serialization, built
 * from a template Rect or an Android Size.
 */
package com.design.space.sublimation.ui.stickerView

import android.util.Size
import com.design.space.sublimation.ui.templates.model.Rect
import kotlinx.serialization.Serializable

@Serializable
data class CGSize(
    val width: Double,
    val height: Double
): java.io.Serializable {
    companion object {
        val zero = CGSize(
            0.0,
            0.0,
        )
    }

    constructor(rect: Rect) : this(
        width = rect.width.toDouble(),
        height = rect.height.toDouble()
    )

    constructor(size: Size) : this(
        width = size.width.toDouble(),
        height = size.height.toDouble()
    )

    /**
     * Uses exact double equality with no tolerance, so 100.0 and 100.0000001 do not match.
     */
    fun isEqual(w: Double, h: Double): Boolean {
        return w == width && h == height
    }
}
