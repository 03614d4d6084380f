/*
 * Shows a row of color cells: position 0 is a picker icon, position 1 is a clear cell only while
 * allowClearColor is true, and the rest are rounded swatches, one per hex string in items. A tap
 * turns its position back into a value for onClickListener: -1 for the picker, 0 for clear, or the
 * parsed color int otherwise. onBindViewHolder and the click handler each subtract the same offset
 * of 1 or 2, so both must change together.
 */
package com.design.space.sublimation.ui.widgets.colorWidget

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.design.space.sublimation.R
import com.design.space.sublimation.extensions.from
import com.design.space.sublimation.extensions.loadDrawable
import com.design.space.sublimation.extensions.toPx

class ColorAdapter: RecyclerView.Adapter<ColorAdapter.MyViewHolder>() {

    /**
     * Taps that come before this is assigned are dropped by the isInitialized check below.
     */
    lateinit var onClickListener: (Int) -> Unit
    var allowClearColor = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Each string is read by Color.parseColor on a tap and by from() on bind, so each must be a
     * valid color string that does not parse to -1 or 0, the reserved values.
     */
    private val items = mutableListOf<String>().apply {
        add("#FF4B4B")
        add("#FFCF4B")
        add("#57FF4B")
        add("#4BCEFF")
        add("#4B7BFF")
        add("#994BFF")
        add("#FF4B70")
        add("#257E72")
        add("#FEFFFF")
        add("#352860")
        add("#6A0808")
        add("#FAFFCF")
        add("#876E35")
        add("#1E1E1E")
        add("#710F64")
        add("#627D88")
        add("#829B76")
    }

    inner class MyViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){

        init {
            itemView.setOnClickListener {
                // -1 opens the custom color picker, 0 clears the color
                val position = if (adapterPosition == 0) -1 else
                    if (allowClearColor) if (adapterPosition == 1) 0 else {
                        // With the clear cell shown, position 2 maps to items[0]; without it,
                        // position 1 maps to items[0].
                        Color.parseColor(items[adapterPosition - 2])
                    } else Color.parseColor(items[adapterPosition - 1])

                if (this@ColorAdapter::onClickListener.isInitialized)
                    onClickListener(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LinearLayout(parent.context).apply {
            // Each cell is a bare LinearLayout whose only visual is the background set in
            // onBindViewHolder.
            val params = LinearLayout.LayoutParams(30.toPx(), 30.toPx()).apply {
                rightMargin = 10.toPx()
            }
            layoutParams = params
        })
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        if(position  == 0) {
            holder.itemView.background = holder.itemView.context.loadDrawable(R.drawable.ic_color_picker)
        } else {
            val drawable = if(!allowClearColor) GradientDrawable().from(items[position - 1], 12f) else {
                if(position == 1){
                    // The !! throws if the clear drawable fails to load.
                    holder.itemView.context.loadDrawable(R.drawable.ic_color_clear)!!
                } else {
                    GradientDrawable().from(items[position - 2], 12f)
                }
            }
            holder.itemView.background = drawable
        }
    }

    /**
     * With 17 strings this gives 18 cells, or 19 when the clear cell is on.
     */
    override fun getItemCount() = 1 + items.size + if (allowClearColor) 1 else 0
}
