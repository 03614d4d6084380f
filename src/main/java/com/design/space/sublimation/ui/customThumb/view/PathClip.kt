/*
 * Provides a layout that clips its content to a caller-supplied Path and holds a zoomable image
 * plus a centered plus button for choosing a picture. Callers set bounds and customPath, then call
 * setupViews, which applies the mask and adds the button tagged 1313. updateImage hides that
 * button and loads the chosen picture into the masked image. The image's RESET action brings the
 * button back, and CHANGE_IMAGE or a tap on the button asks the owner for a new image through
 * onImageChooseListener.
 */
package com.design.space.sublimation.ui.customThumb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import com.design.space.sublimation.R
import com.design.space.sublimation.extensions.ClipAction
import com.design.space.sublimation.extensions.generateLayoutParams
import com.design.space.sublimation.extensions.loadDrawable
import com.design.space.sublimation.extensions.toPx
import com.design.space.sublimation.ui.stickerView.CGRect
import com.design.space.sublimation.ui.utils.ZoomImageView

class PathClip @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context,attrs, defStyleAttr) {


    var onImageChooseListener: ((PathClip) -> Unit)? = null

    /**
     * The image view is created on first access inside init, so it is always the first child and
     * sits under the plus button added later.
     */
    private val viewImage by lazy {
        ZoomImageView(context).apply {
            layoutParams = LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT , RelativeLayout.LayoutParams.MATCH_PARENT)
            setClipActionListener { clipAction ->
                when(clipAction) {
                    ClipAction.RESET -> {
                        updatePlusButtonVisibility(visible = true)
                    }
                    ClipAction.CHANGE_IMAGE -> {
                        onImageChooseListener?.invoke(this@PathClip)
                    }
                    else -> {

                    }
                }
            }
        }
    }

    init {
        addView(viewImage)
    }
    var bounds = CGRect.zero
    /**
     * Both bounds and customPath are read when setupViews and updateImage run, so they should be
     * assigned before those calls.
     */
    var customPath = Path()

    fun setupViews() {

        viewImage.setMaskingPath(customPath)
        viewImage.invalidate()

        val plusImage = AppCompatImageView(context)

        // As a worked case, if 60.toPx() is 150 px and bounds are 400 by 180, then 180 - 150 = 30
        // is under 60, so both sides become 120. The margins become (400 - 120) / 2 = 140 and (180
        // - 120) / 2 = 30, which centers the button.
        var targetWidth = 60.toPx()
        var targetHeight = 60.toPx()

        // Shrink the plus button when the clip area is too small for it
        if (bounds.width > bounds.height ) {
            if(bounds.height - targetHeight < 60) {
                targetWidth = (bounds.height - 60).toInt()
                targetHeight = (bounds.height - 60).toInt()
            }
        } else {
            if(bounds.width - targetWidth < 60) {
                targetWidth = (bounds.width - 60).toInt()
                targetHeight = (bounds.width - 60).toInt()
            }
        }

        val plusImageParams = this.generateLayoutParams(targetWidth, targetHeight,
            _marginStart = ((bounds.width - targetWidth) / 2.0).toInt(),
            _marginTop = ((bounds.height - targetHeight) / 2.0).toInt())

        plusImage.layoutParams = plusImageParams

        plusImage.setOnClickListener {
            onImageChooseListener?.invoke(this)
        }
        // This tag is how updatePlusButtonVisibility finds the button again, so the button must be
        // added by setupViews before any visibility update.
        plusImage.tag = 1313
        plusImage.setImageResource(R.drawable.ic_plus)

        addView(plusImage)
    }


    fun updateImage (path  : String) {
        updatePlusButtonVisibility(false)
        val drawable = context.loadDrawable(path)
        // The mask is reapplied here, so a path changed after setupViews takes effect on the next
        // image load.
        viewImage.setMaskingPath(customPath)
        viewImage.setImageDrawable(drawable)
    }

    fun updatePlusButtonVisibility(visible : Boolean) {
        findViewWithTag<AppCompatImageView>(1313).visibility = if (visible) View.VISIBLE else View.GONE
    }


    override fun onDraw(canvas: Canvas) {
        // Clipping happens before the superclass draws, so anything this layout draws outside
        // customPath is cut off.
        canvas.clipPath(customPath)
        super.onDraw(canvas)
    }
}
