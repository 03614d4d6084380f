package com.addisonelliott.segmentedbutton

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * Stand-in for SegmentedButton's SegmentedButtonGroup: a row of segments (its child views, as
 * laid out in XML), one of them selected. A tap selects a segment; the selected child is
 * [View.isSelected], so a state-list background shows it.
 */
class SegmentedButtonGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun interface OnPositionChangedListener {
        fun onPositionChanged(position: Int)
    }

    private var listener: OnPositionChangedListener? = null

    /** Index of the selected segment. */
    var position = 0
        private set

    fun setOnPositionChangedListener(listener: OnPositionChangedListener) {
        this.listener = listener
    }

    /** Selects segment [position] and tells the listener when it changed. */
    fun setPosition(position: Int, animate: Boolean) {
        val changed = position != this.position
        this.position = position
        for (i in 0 until childCount) getChildAt(i).isSelected = i == position
        if (changed) listener?.onPositionChanged(position)
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.isSelected = indexOfChild(child) == position
        child.setOnClickListener { setPosition(indexOfChild(it), true) }
    }
}
