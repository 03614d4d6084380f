package com.design.space.sublimation.ui.utils.recyclerview.layout

import androidx.recyclerview.widget.RecyclerView

/**
 * Makes a list laid out by PagerLayoutManager stop on whole pages: a fling turns one page in its
 * direction, a drag settles on the nearest page.
 */
class PagerSnapHelper : RecyclerView.OnFlingListener() {

    private var recyclerView: RecyclerView? = null

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        recyclerView.onFlingListener = this
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) snap(0)
            }
        })
    }

    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        snap(velocityX)
        return true
    }

    private fun snap(velocityX: Int) {
        val list = recyclerView ?: return
        val pageWidth = list.layoutManager?.width ?: 0
        if (pageWidth == 0) return
        val offset = list.computeHorizontalScrollOffset()
        val page = when {
            velocityX > 0 -> offset / pageWidth + 1
            velocityX < 0 -> offset / pageWidth
            else -> (offset + pageWidth / 2) / pageWidth
        }
        val lastPage = list.computeHorizontalScrollRange() / pageWidth - 1
        list.smoothScrollBy(page.coerceIn(0, maxOf(lastPage, 0)) * pageWidth - offset, 0)
    }
}
