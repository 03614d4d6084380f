/*
 * Shows font search results as tiles, each with a thumbnail, a premium badge and a tap handler.
 * Rows read the public list field directly, so a caller that replaces it must also notify the
 * adapter before rows change.
 */
package com.design.space.sublimation.ui.homeScreen.presentation

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.design.space.sublimation.databinding.LayoutFontsItemBinding
import com.design.space.sublimation.extensions.downloadImage
import com.design.space.sublimation.ui.homeScreen.model.NewFontsSearchModel

class FontsSearchAdapter(var list: List<NewFontsSearchModel> = arrayListOf(), private val listener: (NewFontsSearchModel) -> Unit) :
    RecyclerView.Adapter<FontsSearchAdapter.ViewHolder>() {

    inner class ViewHolder(var binding: LayoutFontsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int) {

            val model = list[position]

            var fontName = model.fontInfo.fontname

            if (fontName.contains("RS0")) {

                fontName = fontName.replace("bold", "")
                fontName = fontName.replace("Bold", "")
                fontName = fontName.replace("italic", "")
                fontName = fontName.replace("Italic", "")
            }


            // The image path joins the category name and the unmodified font name: category Script
            // and font Alpha load Fonts/Script/Thumbnails/Alpha.png, with black passed as the
            // colour.
            binding.thumbImage.downloadImage(
                "Fonts/${model.categoryModel.name}/Thumbnails/${model.fontInfo.fontname}.png",
                Color.BLACK
            )


            // The badge follows the item's own position field, not the row index. A result with
            // position 5 keeps its badge even when it is shown in row 0.
            if (model.position < 3) {
                binding.icPremiumTemp.visibility = View.GONE
            } else {
                binding.icPremiumTemp.visibility = View.VISIBLE
            }


            // The list is read again when the tile is tapped, using the position captured at bind
            // time.
            binding.thumbImage.setOnClickListener {
                listener(list[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            LayoutFontsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
