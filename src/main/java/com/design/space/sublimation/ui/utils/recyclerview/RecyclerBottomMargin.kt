package com.design.space.sublimation.ui.utils.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Space in pixels below the last item, so it can scroll clear of what overlaps the list's end. */
class RecyclerBottomMargin(private val margin: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == state.itemCount - 1) outRect.bottom = margin
    }
}
