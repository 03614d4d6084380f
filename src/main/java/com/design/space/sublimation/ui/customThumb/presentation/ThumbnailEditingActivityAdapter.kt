/*
 * Lists a fixed set of 29 shape icons for thumbnail editing and marks some of them as premium by
 * their position. Each row shows a gray-tinted drawable picked by its 1-based index, plus a
 * premium badge shown or hidden per position. Clicks report only the row position to the listener,
 * so the caller has to map positions to shapes itself.
 */
package com.design.space.sublimation.ui.customThumb.presentation

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.design.space.sublimation.R
import com.design.space.sublimation.databinding.LayoutThumbEditingItemBinding
import com.design.space.sublimation.extensions.getDrawableResourceId
import com.design.space.sublimation.extensions.loadColor

class ThumbnailEditingActivityAdapter(private val listener : (Int) -> Unit): RecyclerView.Adapter<ThumbnailEditingActivityAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutThumbEditingItemBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        // The count must match the drawables ic_custom_svg_1 through ic_custom_svg_29, since
        // onBind builds each name from position + 1.
        return 29
    }

    // The last two items of every group of four are premium
    fun isPremiumItem (position: Int): Boolean {
        // Computes position mod 4 by subtraction: for position 6 this is 6 - 4 = 2, which is
        // greater than 1, so the item is premium, while position 5 gives 1 and is free.
        return position - (position / 4 ) *4 > 1
    }
      inner class MyViewHolder(val binding : LayoutThumbEditingItemBinding): RecyclerView.ViewHolder(binding.root) {
          init {
              binding.root.setOnClickListener {
                  listener.invoke(adapterPosition)
              }
          }
          fun onBind(position: Int) {
              with(binding.image) {
                  // The drawable name is 1-based, so position 0 loads ic_custom_svg_1.
                  setImageResource(binding.root.context.getDrawableResourceId("ic_custom_svg_${position +1 }"))
                  // Every icon gets the same gray tint.
                  imageTintList = ColorStateList.valueOf(binding.root.context.loadColor(R.color.gray))
              }
              binding.icPremiumTemp.visibility = if(isPremiumItem(position)) View.VISIBLE else View.GONE
          }
      }

}
