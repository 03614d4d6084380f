/*
 * Matrix helpers that read the rotation angle in whole degrees and reset the matrix to identity.
 */
package com.design.space.sublimation.extensions

import android.graphics.Matrix
import kotlin.math.PI
import kotlin.math.atan2

fun Matrix.getRotationAngle() : Float{
    val values = FloatArray(9)
    this.getValues(values)
    // A rotation by 30° stores skew x = -0.5 and scale x ≈ 0.866, so atan2 gives -30 and the
    // negation returns 30.
    val angle = -Math.rint(atan2(values[Matrix.MSKEW_X], values[Matrix.MSCALE_X]) * (180/ PI)).toFloat()
    return angle
}
fun Matrix.setInitialValues() {
    this.setScale(1f, 1f)
    this.setScale(1f, 1f)
    this.postRotate(0f)
    this.postTranslate(0f, 0f)
}
