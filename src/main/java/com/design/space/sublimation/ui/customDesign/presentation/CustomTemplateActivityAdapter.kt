/*
 * Binds a fixed list of template items into rows that show each item's name and a drawable looked
 * up from its image string. One row at a time is outlined by giving its card a stroke width of 2.
 * Tapping a row stores its position as the selection, hands that item to the listener and redraws
 * every row, so only the newly chosen row stays outlined.
 */
package com.design.space.sublimation.ui.customDesign.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.design.space.sublimation.databinding.LayoutCustomTemplateAdapterBinding
import com.design.space.sublimation.extensions.getDrawableResourceId
import com.design.space.sublimation.ui.customDesign.models.CustomTemplateDataModel

class CustomTemplateActivityAdapter(
    private val dataList: List<CustomTemplateDataModel>,
    private val listener: (model: CustomTemplateDataModel) -> Unit
) : RecyclerView.Adapter<CustomTemplateActivityAdapter.MyViewHolder>() {

    /**
     * Starts at 0, so the first row is outlined before any tap.
     */
    var selectedIndex = 0

    inner class MyViewHolder(val binding: LayoutCustomTemplateAdapterBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(item: CustomTemplateDataModel, index: Int){
            if (selectedIndex == index)
                binding.coverSizeBgCard.strokeWidth = 2
            else
                binding.coverSizeBgCard.strokeWidth = 0

            // The listener gets the item first, and then a full refresh rebinds all rows so the
            // old selection loses its stroke.
            binding.root.setOnClickListener {
                selectedIndex = index
                listener(item)

                notifyDataSetChanged()
            }

            binding.coverSizeName.text = item.name
            binding.image.setImageResource(binding.root.context.getDrawableResourceId(item.image))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemBinding = LayoutCustomTemplateAdapterBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return MyViewHolder(itemBinding)
    }

    /**
     * The position is passed along so bind can compare it with selectedIndex and use it as the new
     * selection on click.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        (holder).bind(dataList[position], position)
    }

    override fun getItemCount(): Int = dataList.size

}
