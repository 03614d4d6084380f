/*
 * Checks SVGBuilder's parsing: a layout asset yields one path per cell plus the overall bounds,
 * and an inline path mixing absolute and relative commands yields the expected fill colour and
 * bounds.
 */
package com.design.space.sublimation.helpers

import android.app.Application
import android.graphics.RectF
import com.design.space.sublimation.helpers.svg.SVGBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SVGBuilderTest {

    /** A collage layout asset, as the custom thumbnail screen reads it: one path a cell. */
    @Test
    fun readsAssetIntoPathsWithBounds() {
        val builder = SVGBuilder()
        builder.readFromAsset(RuntimeEnvironment.getApplication().assets, "customSvg/16*9/5.svg")
        val paths = builder.paths
        assertEquals(RectF(0f, 0f, 1280f, 720f), paths.bounds)
        assertEquals(4, paths.pathPaintLengths.size)
        // computeBounds with exact set to true measures the path itself; the fourth cell is the
        // bottom-right quarter of the 1280 by 720 canvas.
        val cell = RectF().also { paths.pathPaintLengths[3].path.computeBounds(it, true) }
        assertEquals(RectF(640f, 360f, 1280f, 720f), cell)
    }

    /** Path data with absolute and relative moves, lines and curves. */
    @Test
    fun readsPathData() {
        val builder = SVGBuilder()
        builder.readFromString("<svg><path fill=\"#ff0000\" d=\"M10 10 l20 0 Q40 10 40 30 c0 10-10 10-20 10 L10 40z\"/></svg>")
        val shape = builder.paths.pathPaintLengths.single()
        assertEquals(0xFFFF0000.toInt(), shape.paint.color)
        // Traced: M starts at 10,10, l20 0 reaches 30,10, Q ends at 40,30, the relative c ends at
        // 20,40 and L goes to 10,40, so the bounds run from 10 to 40 on both axes.
        assertEquals(RectF(10f, 10f, 40f, 40f), builder.paths.bounds)
    }
}
