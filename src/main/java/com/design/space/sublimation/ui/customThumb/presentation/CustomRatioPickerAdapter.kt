/*
 * Feeds a fixed list of CoverModel items to a RecyclerView, showing each item's name and an image
 * looked up by name. A click on any row passes the model at that row to the listener given in the
 * constructor.
 */
package com.design.space.sublimation.ui.customThumb.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.design.space.sublimation.databinding.LayoutRatioPickerItemBinding
import com.design.space.sublimation.extensions.getDrawableResourceId
import com.design.space.sublimation.ui.coverMaker.models.CoverModel

class CustomRatioPickerAdapter(private val ratioList: List<CoverModel>, private val listener: (CoverModel) -> Unit): RecyclerView.Adapter<CustomRatioPickerAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // The binding is inflated without the parent view group.
        val binding = LayoutRatioPickerItemBinding.inflate(LayoutInflater.from(parent.context))
        return MyViewHolder(binding)
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(ratioList[position])
    }

    override fun getItemCount(): Int {
        return ratioList.size
    }


    inner class MyViewHolder(val binding: LayoutRatioPickerItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The click listener is set once per holder, not per bind, and reads the list at the
         * holder's position at click time, so a recycled holder always reports the item it
         * currently shows.
         */
        init {
            binding.root.setOnClickListener {
                listener.invoke(ratioList[adapterPosition])
            }
        }

        fun bind(item: CoverModel) {
            binding.coverSizeName.text = item.name
            // item.image holds a drawable resource name, which the getDrawableResourceId extension
            // resolves to an id at bind time.
            binding.image.setImageResource(binding.root.context.getDrawableResourceId(item.image))

        }
    }
}
