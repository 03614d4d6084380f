/*
 * A single-selection list adapter that fills its rows from DataSource for a widget type and
 * highlights one row. Both a row click and setSelection store the new index, redraw all rows and
 * then pass the item's type and index to clickListener, if it has been assigned.
 */
package com.design.space.sublimation.ui.widgets.clipOptions

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.design.space.sublimation.R
import com.design.space.sublimation.data.DataSource
import com.design.space.sublimation.data.OptionDataModel
import com.design.space.sublimation.databinding.LayoutFlexItemBinding

class ClipOptionsAdapter : BaseQuickAdapter<OptionDataModel, BaseViewHolder>
(R.layout.layout_flex_item) {

    lateinit var clickListener: (DataSource.WidgetType, Int) -> Unit
    private var selectedIndex = 0

    fun setAdapterData(type: DataSource.WidgetType) {
        data.clear()
        // Resets the highlight to the first row of each newly built list.
        selectedIndex = 0
        setNewInstance(DataSource.buildDataSource(type,context))
    }

    fun setSelection(pos: Int) {
        selectedIndex = pos
        notifyDataSetChanged()
        if(::clickListener.isInitialized){
            // The listener call reads data[selectedIndex], so pos must fall inside the current
            // list.
            clickListener.invoke(data[selectedIndex].type,selectedIndex)
        }
    }

    override fun convert(holder: BaseViewHolder, item: OptionDataModel) {
        val binding = DataBindingUtil.bind<LayoutFlexItemBinding>(holder.itemView)
        if (binding != null) {
            binding.data = item
            // The position is looked up from the item rather than the holder, so the highlight
            // follows the item's current index in data.
            binding.selection = selectedIndex == getItemPosition(item)
            binding.executePendingBindings()
            binding.root.setOnClickListener {
                selectedIndex = getItemPosition(item)
                notifyDataSetChanged()
                if(::clickListener.isInitialized){
                    clickListener.invoke(item.type,selectedIndex)
                }
            }
        }
    }

}
