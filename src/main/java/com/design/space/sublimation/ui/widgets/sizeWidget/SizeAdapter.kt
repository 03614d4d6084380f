package com.design.space.sublimation.ui.widgets.sizeWidget

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.design.space.sublimation.extensions.toPx

/**
 * The ticks of the size ruler, one a value: position p is the value p + 1, and every tenth value
 * has a long tick.
 */
class SizeAdapter(private val count: Int) : RecyclerView.Adapter<SizeAdapter.TickHolder>() {

    class TickHolder(itemView: View, val tick: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TickHolder {
        val tick = View(parent.context).apply { setBackgroundColor(Color.WHITE) }
        val item = FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(8.toPx(), 24.toPx())
            addView(tick, FrameLayout.LayoutParams(1.toPx(), 0, Gravity.CENTER))
        }
        return TickHolder(item, tick)
    }

    override fun onBindViewHolder(holder: TickHolder, position: Int) {
        holder.tick.layoutParams.height = (if ((position + 1) % 10 == 0) 24 else 12).toPx()
        holder.tick.requestLayout()
    }

    override fun getItemCount() = count
}
