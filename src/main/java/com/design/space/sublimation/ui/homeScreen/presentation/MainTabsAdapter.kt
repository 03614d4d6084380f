/*
 * Renders tabs from a fixed list and tracks one selected tab. Each tab gets a gradient background
 * built from its colours. A tap stores the row as selectedIndex, which rebinds every row so only
 * that row gets selection true, then passes the index to the listener.
 */
package com.design.space.sublimation.ui.homeScreen.presentation

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.design.space.sublimation.R
import com.design.space.sublimation.databinding.LayoutMainTabItemBinding
import com.design.space.sublimation.extensions.from
import com.design.space.sublimation.ui.homeScreen.model.TabModel

class MainTabsAdapter(val data: List<TabModel>, val listener: (Int) -> Unit) : RecyclerView.Adapter<MainTabsAdapter.MyViewHolder>() {

    /**
     * Every assignment, even one that repeats the current value, calls notifyDataSetChanged, so
     * all rows redraw their selection state.
     */
    var selectedIndex = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inner class MyViewHolder(val binding: LayoutMainTabItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            this.binding.root.setOnClickListener {
                selectedIndex = this.adapterPosition
                listener(selectedIndex)
            }
        }

        fun onBind(position: Int) {
            val model = data[position]
            binding.data = model
            binding.selection = selectedIndex == position

            // Each colour is a string for Color.parseColor, such as "#FF0000". A malformed string
            // throws IllegalArgumentException during bind.
            val colorsDrawable = model.colors.map {
                Color.parseColor(it)
            }

            binding.container.background = GradientDrawable().from(
                colorsDrawable.toIntArray(),
                binding.root.context.resources.getDimension(R.dimen._3sdp)
            )

            // This applies the binding variables now rather than on the next frame, so a recycled
            // row never briefly shows the previous tab.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutMainTabItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
