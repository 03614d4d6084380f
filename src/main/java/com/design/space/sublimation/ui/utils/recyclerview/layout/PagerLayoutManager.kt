package com.design.space.sublimation.ui.utils.recyclerview.layout

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

/**
 * A grid laid out in pages side by side: each page, as wide and high as the list, holds
 * [columns] × rows() items in reading order; the list scrolls horizontally across the pages.
 */
class PagerLayoutManager(private val columns: Int, private val rows: () -> Int) : RecyclerView.LayoutManager() {

    private var offset = 0
    private var onLayoutComplete: ((Int) -> Unit)? = null

    private val perPage get() = columns * rows()
    private val pageCount get() = (itemCount + perPage - 1) / perPage

    /** Called with the number of pages after every layout. */
    fun onLayoutComplete(listener: (pageCount: Int) -> Unit) {
        onLayoutComplete = listener
    }

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun canScrollHorizontally() = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        offset = offset.coerceIn(0, maxOffset())
        fill(recycler)
        onLayoutComplete?.invoke(pageCount)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val target = (offset + dx).coerceIn(0, maxOffset())
        val consumed = target - offset
        offset = target
        fill(recycler)
        return consumed
    }

    override fun scrollToPosition(position: Int) {
        offset = (position / perPage * width).coerceIn(0, maxOffset())
        requestLayout()
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        recyclerView.smoothScrollBy((position / perPage * width).coerceIn(0, maxOffset()) - offset, 0)
    }

    override fun computeHorizontalScrollOffset(state: RecyclerView.State) = offset
    override fun computeHorizontalScrollExtent(state: RecyclerView.State) = width
    override fun computeHorizontalScrollRange(state: RecyclerView.State) = pageCount * width

    private fun maxOffset() = max(0, (pageCount - 1) * width)

    /** Lays out the items that show at the current offset; the others go back to the pool. */
    private fun fill(recycler: RecyclerView.Recycler) {
        detachAndScrapAttachedViews(recycler)
        val cellWidth = width / columns
        val cellHeight = height / max(rows(), 1)
        for (position in 0 until itemCount) {
            val cell = position % perPage
            val left = position / perPage * width + cell % columns * cellWidth - offset
            if (left + cellWidth <= 0 || left >= width) continue
            val top = cell / columns * cellHeight
            val view = recycler.getViewForPosition(position)
            addView(view)
            view.measure(
                View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(cellHeight, View.MeasureSpec.EXACTLY)
            )
            layoutDecorated(view, left, top, left + cellWidth, top + cellHeight)
        }
        recycler.scrapList.toList().forEach { recycler.recycleView(it.itemView) }
    }
}
