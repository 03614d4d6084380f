/*
 * Draws every page's dot in one centred row, with a fixed size and fixed grays, unlike the
 * library, which shows a scrolling window of dots styled by XML attributes.
 */
package ru.tinkoff.scrollingpagerindicator

import android.content.Context
import android.database.DataSetObserver
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Stand-in for ScrollingPagerIndicator: a row of dots, one per page of the attached ViewPager,
 * the current page's dot dark and the others light.
 */
class ScrollingPagerIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var pager: ViewPager? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dot = 6 * resources.displayMetrics.density

    fun attachToPager(pager: ViewPager) {
        this.pager = pager
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = invalidate()
        })
        pager.adapter?.registerDataSetObserver(object : DataSetObserver() {
            override fun onChanged() = invalidate()
        })
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize((dot * 2).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val pager = pager ?: return
        val count = pager.adapter?.count ?: 0
        val step = dot * 2
        var x = (width - step * count) / 2 + dot
        for (i in 0 until count) {
            paint.color = if (i == pager.currentItem) Color.DKGRAY else Color.LTGRAY
            canvas.drawCircle(x, height / 2f, dot / 2, paint)
            x += step
        }
    }
}
