/*
 * Lays out image cells cut to paths inside a frame, placing each one at its rectangle's position
 * and size, and can render the whole frame into one bitmap. When a cell picks an image, its
 * callback stores the cell's child index in selectedChild and then passes the cell to
 * onPathClipViewListener, so a later updateImage call reaches that same cell. createBitmap hides
 * the cells' plus buttons and, inside a coroutine, the sticker import buttons, then draws the
 * frame and hands the result to its callback.
 */
package com.design.space.sublimation.ui.customThumb.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import com.design.space.sublimation.R
import com.design.space.sublimation.extensions.loadColor
import com.design.space.sublimation.extensions.onUIThread
import com.design.space.sublimation.ui.stickerView.CGRect
import com.design.space.sublimation.ui.stickerView.ScrollStickerView
import kotlinx.coroutines.launch

class PathClipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : FrameLayout(context, attrs, defStyleAttr), LifecycleOwner {

    /**
     * The view is its own LifecycleOwner through this registry, which backs the lifecycleScope
     * that createBitmap launches in.
     */
    private val registry = LifecycleRegistry(this)
    var onPathClipViewListener: PathClipViewInterface? = null

    /**
     * Child index of the cell that last chose an image, or -1 until one does; the listener set in
     * addClipView updates it.
     */
    var selectedChild = -1

    override val lifecycle: Lifecycle get() = registry

    fun addClipView(path: Path, rect: CGRect) {
        val pathClip = PathClip(context)

        // Example: a rect at x 20, y 40 with size 300×200 gives a 300×200 cell offset 20 from the
        // start edge and 40 from the top, with fractions cut off by toInt.
        val layoutParams = FrameLayout.LayoutParams(rect.width.toInt(), rect.height.toInt())
        layoutParams.marginStart = rect.x.toInt()
        layoutParams.topMargin = rect.y.toInt()

        pathClip.layoutParams = layoutParams
        pathClip.bounds = rect
        pathClip.setBackgroundColor(context.loadColor(R.color.bg_color))
        pathClip.customPath = path

        // The index is looked up when the click happens, from the cell's own parent, so it matches
        // the cell's position among the children at that moment.
        pathClip.onImageChooseListener = {
            val parent = it.parent as ViewGroup
            val index = parent.indexOfChild(it)
            selectedChild = index
            onPathClipViewListener?.onImageChoose(it)
        }

        if (ViewCompat.isLaidOut(this)) {
            addClipViewAdd(pathClip, this)
        } else {
            // Defer adding until the view can be laid out
            onUIThread {
                addClipViewAdd(pathClip, this)
            }
        }
    }

    private fun addClipViewAdd(pathClip: PathClip, parent: ViewGroup) {
        // setupViews runs on the cell before it joins the parent, on both the immediate and the
        // deferred path.
        pathClip.setupViews()
        parent.addView(pathClip)
    }

    fun updateImage(path: String) {
        if (selectedChild < childCount || selectedChild != -1) {
            (getChildAt(selectedChild) as? PathClip)?.updateImage(path)
        }
    }

    fun createBitmap(completion: (Bitmap?) -> Unit) {
        for (view in children) {
            when (view) {
                is PathClip -> view.updatePlusButtonVisibility(false)
            }
        }

        lifecycleScope.launch {
            for (view in children) {
                when (view) {
                    is ScrollStickerView -> view.setImportButtonVisibility(false)
                }
            }

            var renderedBitmap: Bitmap? = null
            // With a zero width or height no bitmap is made and the completion receives null.
            if (width > 0 && height > 0) {
                renderedBitmap =
                    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

                val canvas = Canvas(renderedBitmap)

                // A drawing failure is only printed, and the bitmap, which may be partly drawn, is
                // still passed on.
                try {
                    draw(canvas)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Import buttons come back only after drawing, so they stay out of the rendered
            // image; with nothing to draw they come back as well.
            for (view in children) {
                when (view) {
                    is ScrollStickerView -> view.setImportButtonVisibility(true)
                }
            }

            completion(renderedBitmap)
        }
    }

    interface PathClipViewInterface {
        fun onImageChoose(view: PathClip)
    }
}
