/*
 * Draws one fixed-size bar per page plus a highlighted bar that slides with a RecyclerView's
 * horizontal scroll. attachToRecyclerView wires the data in: the page width is read after layout,
 * the page count comes from the PagerLayoutManager layout callback, and scroll dx is accumulated.
 * onDraw centers the row, paints the cached unselected bars from a bitmap, then paints the
 * selected bar on top at an offset scaled from scroll distance to bar width. Because one Paint is
 * shared, each draw helper sets its own color before drawing.
 */
package com.design.space.sublimation.ui.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.design.space.sublimation.ui.utils.recyclerview.layout.PagerLayoutManager

import kotlin.math.min

/**
 * Line-style page indicator for a RecyclerView laid out by a PagerLayoutManager.
 */

class LinePageIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    // 总页面数量
    private var totalPage = 0

    // 空出位置
    private var empty = 0

    // 选中颜色
    private var selectColor = Color.rgb(127 ,127 ,127)

    // 未选中颜色
    private var normalColor = Color.rgb(172 ,172 ,172)

    // Brush
    val paint = Paint()
    /**
     * Cached row of unselected bars; set to null when the page count changes so the next draw
     * rebuilds it.
     */
    private var indicatorBitmap: Bitmap? = null

    // 水平滚动距离
    private var scrollDistance = 0

    // 单页宽度
    private var pageWidth = 0

    init {
        paint.run {
            isAntiAlias = true
            isDither = true
            isFilterBitmap = true
            style = Paint.Style.FILL
        }
    }

    // 导航条宽度
    private var indicatorWidth = 80F
        set(value) {
            field = value
        }

    // 导航条高度
    private var indicatorHeight = 30F
        set(value) {
            field = value
        }

    /**
     * Should the indicator be round or square
     */
    private var isRound = true
        set(value) {
            field = value
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The size that sticks comes from super.onMeasure, with the parent's width spec and an
        // exact height of indicatorHeight; widthSpec, page count times bar width, only feeds the
        // log line.
        val widthSpec = MeasureSpec.makeMeasureSpec(totalPage * indicatorWidth.toInt(), MeasureSpec.EXACTLY)
        val heightSpec = MeasureSpec.makeMeasureSpec(indicatorHeight.toInt(), MeasureSpec.EXACTLY)
        setMeasuredDimension(widthMeasureSpec, heightSpec)
        super.onMeasure(widthMeasureSpec, heightSpec)
        Log.i("PageIndicator", "onMeasure(${MeasureSpec.getSize(widthSpec)}, ${MeasureSpec.getSize(heightSpec)})")
    }
    /**
     * 开始绘制导航条
     *
     * @param canvas
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // empty is the margin that centers the row, e.g. measured width 400 with 3 pages of 80
        // gives (400 - 240) / 2 = 80. Unselected bars go first so the selected one paints over
        // them.
        empty = (measuredWidth - totalPage * indicatorWidth.toInt()) / 2
        drawNormal(canvas)
        drawSelect(canvas)
    }

    fun attachToRecyclerView(recyclerView: RecyclerView){
        // post defers reading the layout manager width until after layout; until the runnable
        // runs, pageWidth is 0.
        recyclerView.post { pageWidth = recyclerView.layoutManager?.width ?: 0 }
        (recyclerView.layoutManager as? PagerLayoutManager)?.onLayoutComplete{
            totalPage = it
            indicatorBitmap = null
            postInvalidate()
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // dx is summed and never reset, so scrollDistance is the offset since the listener was
            // added; dy is ignored.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // 累计滚动的距离
                scrollDistance += dx
                postInvalidate()
            }
        })
    }

    private fun drawNormal(canvas: Canvas) {
        canvas.save()
        // The unselected row is drawn into a view-sized bitmap, which is rebuilt when the page
        // count or the view size changes. Later draws reuse the bitmap.
        if (indicatorBitmap == null || indicatorBitmap?.width != measuredWidth || indicatorBitmap?.height != measuredHeight) {
            indicatorBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
            indicatorBitmap?.apply {
                // This local canvas draws into the bitmap and shadows the view canvas parameter.
                val canvas = Canvas(this)
                // Bar i is centered at empty + i * indicatorWidth, e.g. with empty 80 and width 80
                // the centers are 80, 160 and 240.
                for (i in 0 until totalPage) {
                    drawNormal(
                        canvas,
                        empty + i * indicatorWidth,
                        indicatorHeight / 2,
                    )
                }
            }
        }

        indicatorBitmap?.run {
            canvas.drawBitmap(this, 0F, 0F, paint)
        }
        canvas.restore()
    }

    private fun drawSelect(canvas: Canvas) {
        canvas.save()
        // The bar moves one bar width per page width scrolled, e.g. empty 80, width 80, pageWidth
        // 1080 and scrollDistance 540 give a center of 80 + 80 * 540 / 1080 = 120.
        drawSelect(canvas, empty + (indicatorWidth * scrollDistance / pageWidth), (measuredHeight.toFloat() / 2), )
        canvas.restore()
    }

    private fun drawNormal(canvas: Canvas, centerX: Float, centerY: Float) {
        paint.color = normalColor
        if (isRound) {
            getRect(centerX, centerY).apply {
                // Half the shorter side makes the ends fully round, e.g. an 80 by 30 bar with no
                // padding gets radius 15.
                val radius = min(width(), height()) / 2
                canvas.drawRoundRect(getRect(centerX, centerY), radius, radius, paint)
            }
        } else {
            canvas.drawRect(getRect(centerX, centerY), paint)
        }
    }

    /**
     * Same shape as drawNormal, but in selectColor.
     */
    private fun drawSelect(canvas: Canvas, centerX: Float, centerY: Float) {
        paint.color = selectColor
        if (isRound) {
            getRect(centerX, centerY).apply {
                val radius = min(width(), height()) / 2
                canvas.drawRoundRect(getRect(centerX, centerY), radius, radius, paint)
            }
        } else {
            canvas.drawRect(getRect(centerX, centerY), paint)
        }
    }

    /**
     * The rect is indicatorWidth by indicatorHeight around the center, and each padding value
     * pulls its own edge inward.
     */
    private fun getRect(centerX: Float, centerY: Float): RectF {
        val rect = RectF()
        rect.left = centerX - indicatorWidth / 2 + paddingLeft
        rect.top = centerY - indicatorHeight / 2 + paddingTop
        rect.right = centerX + indicatorWidth / 2 - paddingRight
        rect.bottom = centerY + indicatorHeight / 2 - paddingBottom
        return rect
    }
}
