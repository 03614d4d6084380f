/*
 * Shows a list of Font items as rows, each drawing the font's name in that font's own typeface
 * loaded from assets, and keeps track of one selected row. Tapping a row changes the selection,
 * which redraws every row, and then sends the new position to snapListener if one is set.
 * setAdapterData replaces the whole list.
 */
package com.design.space.sublimation.ui.widgets.fontsWidget

import android.graphics.Typeface
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.design.space.sublimation.R
import com.design.space.sublimation.data.Font
import com.design.space.sublimation.databinding.LayoutFontItemBinding
import com.design.space.sublimation.extensions.checkFontExists
import com.design.space.sublimation.extensions.loadFontAsset

class FontsAdapter :
    BaseQuickAdapter<Font, BaseViewHolder>(R.layout.layout_font_item) {

    /**
     * A value of -1 means no row is selected. The setter redraws all rows, so the old row loses
     * its highlight and the new row gains it.
     */
    var selectedIndex: Int = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * This is lateinit, but the tap handler checks whether it is set, so a tap made before it is
     * assigned is ignored.
     */
    lateinit var snapListener: (pos: Int) -> Unit

    fun setAdapterData(list: MutableList<Font>) {
        this.data.clear()
        this.setNewInstance(list)
    }

    override fun convert(holder: BaseViewHolder, item: Font) {
        // bind returns null when the row layout is not a data-binding layout, and then the row is
        // left as it is.
        val binding: LayoutFontItemBinding? = DataBindingUtil.bind(holder.itemView)
        if (binding != null) {
            binding.text.text = item.fontFamily
            // The typeface is reset because a reused holder may still carry the previous row's
            // font. Items with an empty path keep this default.
            binding.text.typeface = Typeface.DEFAULT
            if (item.path.isNotEmpty()) {
                // Fall back to the bold face when the regular one is missing
                val typeface = if (
                    holder.itemView.context.checkFontExists(
                        item.path,
                        item.regular
                    )
                ) {
                    holder.itemView.context.loadFontAsset(
                        item.path + "/" + item.regular
                    )
                } else {
                    holder.itemView.context.loadFontAsset(
                        item.path + "/" + item.bold
                    )
                }
                binding.text.typeface = typeface
            }
            // getItemPosition finds the item in the current data, so the highlight follows the
            // item's list index.
            binding.setSelection(selectedIndex == getItemPosition(item))
            binding.executePendingBindings()
            binding.root.setOnClickListener {
                // The selection is updated before the listener runs, so the listener gets the
                // index that was just set.
                this.selectedIndex = getItemPosition(item)
                if (::snapListener.isInitialized) {
                    snapListener.invoke(this.selectedIndex)
                }
            }
        }
    }
}
