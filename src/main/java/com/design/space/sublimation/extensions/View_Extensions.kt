package com.design.space.sublimation.extensions

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.design.space.sublimation.ui.stickerView.CGSize

/** Runs the block on the UI thread once the view's queue gets to it. */
fun View.onUIThread(block: () -> Unit) {
    post(block)
}

/**
 * Layout params of this group's own kind with the size and margins in pixels, for a child about
 * to be added to it.
 */
fun ViewGroup.generateLayoutParams(
    _width: Int,
    _height: Int,
    _marginStart: Int = 0,
    _marginEnd: Int = 0,
    _marginTop: Int = 0,
    _marginBottom: Int = 0,
): ViewGroup.MarginLayoutParams {
    val params = when (this) {
        is ConstraintLayout -> ConstraintLayout.LayoutParams(_width, _height)
        is FrameLayout -> FrameLayout.LayoutParams(_width, _height)
        is RelativeLayout -> RelativeLayout.LayoutParams(_width, _height)
        is LinearLayout -> LinearLayout.LayoutParams(_width, _height)
        else -> ViewGroup.MarginLayoutParams(_width, _height)
    }
    params.setMargins(_marginStart, _marginTop, _marginEnd, _marginBottom)
    params.marginStart = _marginStart
    params.marginEnd = _marginEnd
    return params
}

/** Removes every child whose tag equals the given one. */
fun ViewGroup.removeViewWithTag(tag: Any) {
    (childCount - 1 downTo 0).map { getChildAt(it) }.filter { it.tag == tag }.forEach { removeView(it) }
}

/** Makes the view this group's only child, as wide as the group. */
fun ViewGroup.addChildOnly(view: View) {
    removeAllViews()
    (view.parent as? ViewGroup)?.removeView(view)
    addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}

/** Adds the view unless it is a child already. */
fun ConstraintLayout.addSingleView(view: View) {
    if (view.parent !== this) addView(view)
}

/**
 * Gives this view, a child of the constraint layout, the aspect ratio of the size ("w:h"), so it
 * takes the largest such box that the layout allows.
 */
fun View.updateDimensionRatio(size: CGSize, parent: ConstraintLayout) {
    ConstraintSet().apply {
        clone(parent)
        setDimensionRatio(id, "${size.width}:${size.height}")
        applyTo(parent)
    }
}
