/*
 * Parses a fixed SVG of four polygons, draws every path onto a bitmap shown in the image view and
 * overlays one tappable PathClip view per path. For each path, its bounds in SVG units go with the
 * SVG size and a canvas rectangle to EditingUtils.resizeRect, whose result sets the view's size
 * and start/top margins. The path is then scaled into that view's box and handed to the view as
 * its clip shape, while the bitmap keeps the untransformed drawing. Tapping a piece gives it a new
 * random background color.
 */
package com.design.space.sublimation.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import com.design.space.sublimation.databinding.ActivitySvgBinding
import com.design.space.sublimation.extensions.getRandomColor
import com.design.space.sublimation.extensions.showToast
import com.design.space.sublimation.helpers.BaseActivity
import com.design.space.sublimation.helpers.svg.SVGBuilder
import com.design.space.sublimation.ui.customThumb.view.PathClip
import com.design.space.sublimation.ui.editing.util.EditingUtils
import com.design.space.sublimation.ui.stickerView.CGRect
import com.design.space.sublimation.ui.utils.SizeUtils

class SvgActivity : BaseActivity() {
    private lateinit var binding: ActivitySvgBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySvgBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupSystemBarsPadding(binding.main)
        val svgBuilder = SVGBuilder()
        svgBuilder.readFromString("<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 1280 1920\"><defs><style>.cls-1{fill:#fff;stroke:#707070;stroke-miterlimit:10;}</style></defs><g id=\"Layer_3\" data-name=\"Layer 3\"><polygon class=\"cls-1\" points=\"1280 0.01 1280 941.51 678.25 1102.76 601.75 817.25 382.77 0.01 1280 0.01\"/><polygon class=\"cls-1\" points=\"601.75 817.25 0 978.49 0 0.01 382.77 0.01 601.75 817.25\"/><polygon class=\"cls-1\" points=\"897.23 1920.01 0 1920.01 0 978.49 601.75 817.25 678.25 1102.76 897.23 1920.01\"/><polygon class=\"cls-1\" points=\"1280 941.51 1280 1920.01 897.23 1920.01 678.25 1102.76 1280 941.51\"/></g></svg>")
        val svgPaths = svgBuilder.paths
        print(svgPaths)
        // The bitmap matches the parsed SVG bounds in SVG units, not screen pixels.
        val bitmap = Bitmap.createBitmap(
            svgPaths.bounds.width().toInt(),
            svgPaths.bounds.height().toInt(),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        svgPaths.pathPaintLengths.forEach {
            // The path is drawn before the matrix below changes it, so the bitmap gets the
            // original coordinates.
            canvas.drawPath(it.path, it.paint)
            val bounds = RectF()
            // With exact set to true, computeBounds measures the path's real outline, which
            // becomes the source rectangle for the mapping.
            it.path.computeBounds(bounds, true)
            print(bounds)

            val rect = CGRect(bounds)
            val textRect = CGRect(0.0,0.0, svgPaths.bounds.width().toDouble(), svgPaths.bounds.height().toDouble())
            // Builds a 2:3 canvas as wide as the screen, because height is width / (2/3). A 1080
            // px screen gives 1080 x 1620, the same ratio as the 1280 x 1920 viewBox.
            val canvasRect = CGRect(0.0, 0.0, SizeUtils.screenWidth.toDouble(), SizeUtils.screenWidth.toDouble() / (2 / 3.0))
            val newRect = EditingUtils.resizeRect(textRect, canvasRect, rect)
            print(newRect)

            val pathView = PathClip(this)
            val layoutParams = RelativeLayout.LayoutParams(newRect.width.toInt(), newRect.height.toInt())
            layoutParams.marginStart = newRect.x.toInt()
            layoutParams.topMargin = newRect.y.toInt()
            pathView.layoutParams = layoutParams
            pathView.setBackgroundColor(getRandomColor())

            val srcRect = bounds
            // The target box is inset 2 px left and right and 1 px top and bottom inside the view.
            val dstRect = RectF(2F, 1F, newRect.width.toFloat() - 2, newRect.height.toFloat() - 1)
            val ma = Matrix()
            // START scales uniformly to fit inside dstRect and aligns to its top-left, so a path
            // with a different aspect leaves spare space at the right or bottom.
            ma.setRectToRect(
                srcRect,
                dstRect,
                Matrix.ScaleToFit.START
            )
            // Transforms the path in place, so from here on it is in the view's local coordinates.
            it.path.transform(ma)

            // Inside this listener it is the clicked view, which hides the outer path item.
            pathView.setOnClickListener {
                it.setBackgroundColor(getRandomColor())
            }
            pathView.customPath = it.path
            // onCreate already runs on the main thread, so runOnUiThread runs the block at once.
            runOnUiThread {
                binding.container.addView(pathView)
                pathView.invalidate()
            }
        }

        binding.root.setOnClickListener {
            showToast("root")
        }
        binding.image.run {
            setImageBitmap(bitmap)
            scaleType = ImageView.ScaleType.FIT_CENTER
            setBackgroundColor(Color.DKGRAY)
        }

    }

}
