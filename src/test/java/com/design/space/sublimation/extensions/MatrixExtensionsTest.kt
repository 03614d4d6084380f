package com.design.space.sublimation.extensions

import android.graphics.Matrix
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The saving screens re-apply a sticker's rotation through getRotationAngle when they export it. */
@RunWith(RobolectricTestRunner::class)
class MatrixExtensionsTest {
    @Test
    fun rotationAngleIsReadBackInWholeDegreesAndResetClearsIt() {
        val matrix = Matrix()
        matrix.postScale(2f, 2f)
        matrix.postRotate(30.4f)
        assertEquals(30f, matrix.getRotationAngle(), 0f)
        matrix.setInitialValues()
        assertEquals(0f, matrix.getRotationAngle(), 0f)
    }
}
