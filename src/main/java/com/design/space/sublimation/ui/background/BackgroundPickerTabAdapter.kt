/*
 * Shows background categories as a row of selectable tabs and reports which tab is chosen.
 * setAdapterData replaces the list, and each bound tab compares its index with
 * selectedItemPosition to set its highlight. It then draws a thumbnail: a solid color, a gradient
 * from gradientsModel, or a downloaded image. Taps and setSelection both move the selection
 * through setSelectedItemPosition, which rebinds the old and new tabs, and then call the listener;
 * only taps pass showAds as true.
 */
package com.design.space.sublimation.ui.background

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.design.space.sublimation.R
import com.design.space.sublimation.data.GradientsModel
import com.design.space.sublimation.databinding.LayoutBackgroundPickerTabsBinding
import com.design.space.sublimation.extensions.downloadImage
import com.design.space.sublimation.extensions.from
import com.design.space.sublimation.extensions.getGradientDrawableOrientation
import com.design.space.sublimation.ui.background.model.BackgroundCatModel

class BackgroundPickerTabAdapter constructor(
    private val listener: (position: Int, showAds: Boolean) -> Unit
) :
    RecyclerView.Adapter<BackgroundPickerTabAdapter.MyViewHolder>() {
    private val data: MutableList<BackgroundCatModel> = ArrayList()
    /**
     * Must be set, with at least one gradient, before any tab named "Gradients" is bound, because
     * that tab's thumbnail uses the first gradient.
     */
    lateinit var gradientsModel: GradientsModel
    private var selectedItemPosition = 0
    /**
     * Notifies the old index before the change and the new index after it, so the old tab clears
     * its highlight and the new one gains it.
     */
    private fun setSelectedItemPosition(value: Int) {
        notifyItemChanged(selectedItemPosition)
        selectedItemPosition = value
        notifyItemChanged(selectedItemPosition)
    }

    fun setAdapterData(list: List<BackgroundCatModel>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Moves the selection from code and reports it with showAds false, even when position is
     * already selected.
     */
    fun setSelection(position: Int) {
        setSelectedItemPosition(position)
        listener.invoke(selectedItemPosition, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutBackgroundPickerTabsBinding.inflate(LayoutInflater.from(parent.context))
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    inner class MyViewHolder(val binding :LayoutBackgroundPickerTabsBinding ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BackgroundCatModel) {
            // indexOf resolves equal items to their first match, so the highlight follows item
            // equality rather than the holder's adapter position.
            binding.selection = selectedItemPosition == getItemPosition(item)
            binding.data = item
            binding.executePendingBindings()
            if (item.name == "Colors") {
                val listOfColors: List<String> =
                    binding.root.resources.getString(R.string.colorsArray).split(",")
                val circleDrawable1: Drawable = GradientDrawable().from(Color.parseColor(""+listOfColors[0]))
                binding.tabImage.setImageDrawable(circleDrawable1)
            } else  if (item.name == "Gradients") {
                val gradientDrawableOrientation =
                    gradientsModel.gradients[0].angle.getGradientDrawableOrientation()
                val drawable: Drawable = GradientDrawable().from(
                    "#${gradientsModel.gradients[0].color1}",
                    "#${gradientsModel.gradients[0].color2}",
                    gradientDrawableOrientation
                )
                binding.tabImage.setImageDrawable(drawable)
            } else {
                // Other categories load their first thumbnail; for example, the name "Nature"
                // requests "Backgrounds/Nature/Thumbnails/1.png".
                binding.tabImage.downloadImage(
                    "Backgrounds/${item.name}/Thumbnails/1.png"
                )
            }
            binding.root.setOnClickListener {
                val position = getItemPosition(item)
                if (position != selectedItemPosition) {
                    setSelectedItemPosition(position)
                }
                // Fires on every tap, including a tap on the tab that is already selected.
                listener.invoke(selectedItemPosition, true)
            }
        }

        private fun getItemPosition(item: BackgroundCatModel) =
            data.indexOf(item)
    }
}
