package com.design.space.sublimation.ui.utils.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Right, left and bottom margins in pixels around each item. */
class RecyclerRightLeftBottomSidesMargin(
    private val right: Int,
    private val left: Int,
    private val bottom: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(left, 0, right, bottom)
    }
}
