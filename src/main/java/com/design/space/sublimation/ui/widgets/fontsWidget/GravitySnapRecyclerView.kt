/*
 * Provides a RecyclerView that attaches a start-aligned GravitySnapHelper, so scrolling comes to
 * rest with an item against the leading edge. While snapping is on, scroll requests go to the
 * helper first, and the normal RecyclerView scroll is used when the helper declines or snapping is
 * off. snapTo moves one item away from the currently snapped view. setPosition handles targets
 * that are not yet laid out by jumping to them and then smooth-scrolling a short moment later.
 */
package com.design.space.sublimation.ui.widgets.fontsWidget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class GravitySnapRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    val snapHelper: GravitySnapHelper = GravitySnapHelper(Gravity.START)
    var isSnappingEnabled = false
        private set

    init {
        // Snapping uses the view's edge rather than its padding, and the last item is not forced
        // into the snap position.
        snapHelper.setSnapToPadding(false)
        snapHelper.setSnapLastItem(false)
        snapHelper.setMaxFlingSizeFraction(-1f) // 飞的距离, -1意味着无限远
        snapHelper.setScrollMsPerInch(100f) // 滑动速度
        // 默认开启
        enableSnapping(true)
    }

    override fun smoothScrollToPosition(position: Int) {
        // If the helper returns false for a position, the default RecyclerView scroll is used
        // instead, so the request still takes effect.
        if (!isSnappingEnabled || !snapHelper.smoothScrollToPosition(position)) {
            super.smoothScrollToPosition(position)
        }
    }

    override fun scrollToPosition(position: Int) {
        if (!isSnappingEnabled || !snapHelper.scrollToPosition(position)) {
            super.scrollToPosition(position)
        }
    }

    /**
     * Attaching null detaches the helper. The flag is updated afterwards, so the scroll overrides
     * always match whether the helper is attached.
     */
    fun enableSnapping(enable: Boolean) {
        if (enable) {
            snapHelper.attachToRecyclerView(this)
        } else {
            snapHelper.attachToRecyclerView(null)
        }
        isSnappingEnabled = enable
    }

    val currentSnappedPosition: Int
        get() = snapHelper.currentSnappedPosition

    fun snapToNextPosition(smooth: Boolean) {
        snapTo(true, smooth)
    }

    fun snapToPreviousPosition(smooth: Boolean) {
        snapTo(false, smooth)
    }

    /**
     * Nothing happens when there is no layout manager or no snapped view. For example, if the
     * snapped position is 3, next goes to 4 and previous goes to 2. At position 0, previous does
     * nothing because it only moves while the position is above 0.
     */
    private fun snapTo(next: Boolean, smooth: Boolean) {
        val layoutManager = layoutManager
        if (layoutManager != null) {
            val view = snapHelper.findSnapView(layoutManager, false)
            val currentSnapPosition: Int
            if (view != null) {
                currentSnapPosition = getChildAdapterPosition(view)
                if (next) {
                    if (smooth) smoothScrollToPosition(currentSnapPosition + 1) else scrollToPosition(
                        currentSnapPosition + 1
                    )
                } else {
                    if (currentSnapPosition > 0) {
                        if (smooth) smoothScrollToPosition(currentSnapPosition - 1) else scrollToPosition(
                            currentSnapPosition - 1
                        )
                    }
                }
            }
        }
    }

    fun setSnapListener(listener: GravitySnapHelper.SnapListener?) {
        snapHelper.setSnapListener(listener)
    }

    fun setPosition(position: Int) {
        // A null view holder means the target row is not laid out yet. The instant jump creates
        // the row, and after a 50 ms delay the smooth scroll lets the snap helper align it. The
        // coroutine runs in the context's lifecycleScope, so the context must be a LifecycleOwner,
        // and the scroll is cancelled if that lifecycle ends first.
        if (findViewHolderForLayoutPosition(position) == null) {
            scrollToPosition(position)
            (context as LifecycleOwner).lifecycleScope.launch {
                delay(50)
                smoothScrollToPosition(position)
            }
        } else {
            smoothScrollToPosition(position)
        }
    }
}
