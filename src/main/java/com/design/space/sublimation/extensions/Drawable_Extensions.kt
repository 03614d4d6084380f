/*
 * Builds rounded solid or gradient GradientDrawables from colour strings or ints, and turns any
 * Drawable into a Bitmap. Each from function ignores its receiver and returns a new drawable, so
 * it can be called on any instance, for example GradientDrawable().from(...).
 */
package com.design.space.sublimation.extensions

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

fun GradientDrawable.from(color: String, radius: Float): GradientDrawable {

    val gradientDrawable = GradientDrawable()
    // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and this
    // function does not catch it.
    gradientDrawable.setColor(ColorStateList.valueOf(Color.parseColor(color)));
    gradientDrawable.cornerRadius = radius

    return gradientDrawable;
}

fun GradientDrawable.from(color1: String, color2: String, color3: String, radius: Float): GradientDrawable {

    val gradientDrawable = GradientDrawable()
    gradientDrawable.colors = intArrayOf(
        Color.parseColor(color1), Color.parseColor(color2),
        Color.parseColor(color3)
    )
    gradientDrawable.cornerRadius = radius
    gradientDrawable.orientation = GradientDrawable.Orientation.TL_BR

    return gradientDrawable
}

/**
 * No corner radius is set, so this gradient keeps square corners.
 */
fun GradientDrawable.from(color1: String, color2: String, orientation : GradientDrawable.Orientation): GradientDrawable {
    val gradientDrawable = GradientDrawable()
    gradientDrawable.colors = intArrayOf(
        Color.parseColor(color1), Color.parseColor(color2)
    )

    gradientDrawable.orientation = orientation;
    return gradientDrawable
}

fun GradientDrawable.from(colors: IntArray, radius: Float): GradientDrawable {
    val gradientDrawable = GradientDrawable()
    gradientDrawable.colors = colors
    gradientDrawable.cornerRadius = radius
    gradientDrawable.orientation = GradientDrawable.Orientation.TL_BR

    return gradientDrawable
}

fun GradientDrawable.from(color: Int, radius: Float = 8f, borderWidth: Int = 0, borderColor: Int = 0): GradientDrawable {
    val gradientDrawable = GradientDrawable()
    gradientDrawable.setColor(ColorStateList.valueOf(color))
    gradientDrawable.cornerRadius = radius
    // With the default borderWidth of 0, no visible border is drawn.
    gradientDrawable.setStroke(borderWidth, borderColor)
    return gradientDrawable;
}


fun Drawable.getBitmap(): Bitmap? {

    try {
        // The drawable's own bitmap is returned, so drawing into it also changes the drawable.
        if (this is BitmapDrawable) {
            return this.bitmap
        }

        // Drawables with no intrinsic size report -1, so each dimension falls back to 1 pixel,
        // because createBitmap throws on a size that is zero or negative.
        val width = intrinsicWidth.takeIf { it > 0 } ?: 1
        val height = intrinsicHeight.takeIf { it > 0 } ?: 1

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // This also resets this drawable's bounds to the bitmap's size.
        setBounds(0, 0, canvas.width, canvas.height)
        draw(canvas)
        return bitmap
    }catch (ignored: Exception) {

    }
    // Reached only when creating the bitmap or drawing into it threw.
    return null

}
