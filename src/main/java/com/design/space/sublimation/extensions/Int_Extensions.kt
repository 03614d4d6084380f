/*
 * Numeric helpers: linear range mapping for Int and Float, dp and px conversion through SizeUtils,
 * a remainder that returns 0 instead of throwing, and a lookup from a gradient angle to an
 * orientation.
 */
package com.design.space.sublimation.extensions

import android.graphics.drawable.GradientDrawable
import com.design.space.sublimation.ui.utils.SizeUtils

fun Int.mapBetween(in_min : Int, in_max : Int, out_min: Int, out_max: Int): Int {
    // Integer division truncates, so mapping 50 from 0..100 to 0..255 gives 12750 / 100 = 127. If
    // in_max equals in_min, this throws ArithmeticException.
    return (this - in_min) * (out_max - out_min) / (in_max - in_min) + out_min;
}
fun Int.toPx() : Int {
    return SizeUtils.dpToPx(this)
}
fun Int.toDp() : Int {
    return SizeUtils.pxToDp(this)
}
fun Int.safeRemainder(denom: Int): Int {
    return try {
        // rem throws for a denominator of 0, and that case is caught and returns 0.
        this.rem(denom)
    } catch (d: Exception) {
        0
    }
}
fun Long.getGradientDrawableOrientation() : GradientDrawable.Orientation {

    // Any angle not listed, such as 60, falls through to LEFT_RIGHT.
    return when(this) {
        0L      -> GradientDrawable.Orientation.LEFT_RIGHT
        45L     -> GradientDrawable.Orientation.BL_TR
        90L     -> GradientDrawable.Orientation.BOTTOM_TOP
        120L    -> GradientDrawable.Orientation.LEFT_RIGHT
        135L    -> GradientDrawable.Orientation.BR_TL
        180L    -> GradientDrawable.Orientation.RIGHT_LEFT
        -45L    -> GradientDrawable.Orientation.TL_BR
        -60L    -> GradientDrawable.Orientation.LEFT_RIGHT
        else    -> GradientDrawable.Orientation.LEFT_RIGHT
    }
}
fun Float.mapBetween(in_min : Float, in_max : Float, out_min: Float, out_max: Float): Float {
    // A zero-width input range gives Infinity or NaN here instead of an exception.
    return (this - in_min) * (out_max - out_min) / (in_max - in_min) + out_min;
}
