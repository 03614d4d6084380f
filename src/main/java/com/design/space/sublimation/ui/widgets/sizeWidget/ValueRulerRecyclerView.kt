package com.design.space.sublimation.ui.widgets.sizeWidget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.design.space.sublimation.ui.widgets.fontsWidget.GravitySnapRecyclerView

/**
 * The size ruler: a row of SizeAdapter ticks whose value is the tick snapped to the middle of the
 * view (position + 1). Values below the minimum snap back to it.
 */
class ValueRulerRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : GravitySnapRecyclerView(context, attrs, defStyleAttr) {

    private var minimumValue = 1
    private var value = 1
    private var onValueChanged: ((value: Int, isByUser: Boolean) -> Unit)? = null
    /**
     * Whether the running scroll was started by a finger.
     */
    private var isDragging = false

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        clipToPadding = false
        // Half the width of padding puts the snapping edge in the middle.
        snapHelper.setSnapToPadding(true)
        setSnapListener { position ->
            if (position + 1 < minimumValue) {
                setPosition(minimumValue - 1)
            } else {
                value = position + 1
                onValueChanged?.invoke(value, isDragging)
            }
            isDragging = false
        }
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_DRAGGING) isDragging = true
            }
        })
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        setPadding(w / 2, 0, w / 2, 0)
    }

    // The value follows every scroll to a position, and the widget shows it before the snap reports it.
    override fun scrollToPosition(position: Int) {
        value = position + 1
        onValueChanged?.invoke(value, false)
        super.scrollToPosition(position)
    }

    override fun smoothScrollToPosition(position: Int) {
        value = position + 1
        onValueChanged?.invoke(value, false)
        super.smoothScrollToPosition(position)
    }

    // The ruler's first value is 1 (position 0), so a lower minimum stops there.
    fun setMinimumValue(min: Int) {
        minimumValue = min.coerceAtLeast(1)
    }

    fun setOnValueChanged(listener: (value: Int, isByUser: Boolean) -> Unit) {
        onValueChanged = listener
    }

    fun incrementValue() = moveTo(value + 1)

    fun decrementValue() = moveTo(value - 1)

    private fun moveTo(newValue: Int) {
        val target = newValue.coerceIn(minimumValue, maxOf(minimumValue, adapter?.itemCount ?: 0))
        setPosition(target - 1)
        onValueChanged?.invoke(target, true)
    }
}
