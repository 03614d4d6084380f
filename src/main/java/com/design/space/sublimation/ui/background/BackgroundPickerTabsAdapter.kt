/*
 * Builds the tab strip for background categories on BaseQuickAdapter, which owns the item list and
 * calls convert for each row. convert binds the row's data-binding object and marks it selected
 * when its index equals selectedItemPosition. It then shows either a solid color for "Colors" or a
 * downloaded thumbnail. setSelection moves the highlight and scrolls the strip without calling the
 * listener, while taps move it and always call the listener with the selected index.
 */
package com.design.space.sublimation.ui.background

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.design.space.sublimation.R
import com.design.space.sublimation.databinding.LayoutBackgroundPickerTabsBinding
import com.design.space.sublimation.extensions.downloadImage
import com.design.space.sublimation.extensions.from
import com.design.space.sublimation.ui.background.model.BackgroundCatModel

class BackgroundPickerTabsAdapter constructor(
    private val listener: (position: Int) -> Unit
) :
    BaseQuickAdapter<BackgroundCatModel, BaseViewHolder>(R.layout.layout_background_picker_tabs) {
    private var selectedItemPosition = 0
    private fun setSelectedItemPosition(value: Int) {
        notifyItemChanged(selectedItemPosition)
        selectedItemPosition = value
        notifyItemChanged(selectedItemPosition)
    }

    fun setAdapterData(list: MutableList<BackgroundCatModel>) {
        data.clear()
        // setNewInstance makes list the adapter's data and refreshes the whole strip, while
        // selectedItemPosition keeps its old value.
        setNewInstance(list)
    }

    fun setSelection(position: Int) {
        setSelectedItemPosition(position)
        // recyclerView is the RecyclerView this adapter is attached to, so this call needs the
        // adapter to be attached first.
        recyclerView.scrollToPosition(position)
    }

    override fun convert(holder: BaseViewHolder, item: BackgroundCatModel) {
        // bind returns null when itemView's layout is not a data-binding layout, and the row is
        // then left unbound.
        val binding: LayoutBackgroundPickerTabsBinding? = DataBindingUtil.bind(holder.itemView)
        if (binding != null) {
            binding.selection = selectedItemPosition == getItemPosition(item)
            binding.data = item
            binding.executePendingBindings()
            if (item.name == "Colors") {
                val listOfColors: List<String> =
                    holder.itemView.resources.getString(R.string.colorsArray).split(",")
                val circleDrawable1: Drawable = GradientDrawable().from(Color.parseColor(""+listOfColors[0]))
                binding.tabImage.setImageDrawable(circleDrawable1)
            }
            else {
                // For the name "Summer Sky" this requests "Backgrounds/Summer
                // Sky/Thumbnails/Summer_Sky1_thumb.png"; only the file name has its spaces
                // replaced.
                binding.tabImage.downloadImage(
                    "Backgrounds/${item.name}/Thumbnails/${(item.name.replace(" ", "_"))}1_thumb.png"
                )
            }
            binding.root.setOnClickListener {
                val position = getItemPosition(item)
                if (position != selectedItemPosition) {
                    setSelectedItemPosition(position)
                }
                listener.invoke(selectedItemPosition)
            }
        }
    }

}
