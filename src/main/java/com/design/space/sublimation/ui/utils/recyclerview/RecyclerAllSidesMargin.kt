package com.design.space.sublimation.ui.utils.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Margins in pixels around each item, side by side. */
class RecyclerAllSidesMargin(
    private val top: Int,
    private val bottom: Int,
    private val left: Int,
    private val right: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(left, top, right, bottom)
    }
}
