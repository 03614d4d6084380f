/*
 * Shows the fonts of one category. Each bind filters the global font catalogue down to the
 * category in model, then sets the row's thumbnail, badge and tap handler. The row count comes
 * from the category's count field, not from the filtered list. So the two must agree, and the
 * catalogue must be loaded before the first bind.
 */
package com.design.space.sublimation.ui.homeScreen.presentation

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.design.space.sublimation.databinding.LayoutMainFontsItemBinding
import com.design.space.sublimation.extensions.downloadImage
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.ui.homeScreen.model.FontInfo
import com.design.space.sublimation.ui.templates.model.CategoryModel

class MainFontsAdapter(
    private val listener: (Int, FontInfo) -> Unit
) :
    RecyclerView.Adapter<MainFontsAdapter.ViewHolder>() {


    /**
     * The category's name selects the fonts, and its count sets getItemCount. After assigning a
     * new category, the adapter needs a refresh before it shows the new fonts.
     */
    var model: CategoryModel = CategoryModel()


    inner class ViewHolder(var binding: LayoutMainFontsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int) {

            // The catalogue is force-unwrapped, so binding before it is set throws a
            // NullPointerException.
            val allFonts = Constants.newFontsModel!!.fonts
            var list = arrayListOf<FontInfo>()

            // Fonts of the current category (category names are compared without spaces)
            allFonts.forEach {
                if (it.categoryname.replace(" ", "") == model.name) {
                    list.add(it)
                }
            }

            // If count is larger than the number of matching fonts, this throws
            // IndexOutOfBoundsException: count 10 with 8 matches fails at row 8.
            var item = list[position]

            item?.let {
                var fontName = item.fontname


                if (fontName.contains("RS0")) {
                    fontName = fontName.replace("bold", "")
                    fontName = fontName.replace("Bold", "")
                    fontName = fontName.replace("italic", "")
                    fontName = fontName.replace("Italic", "")
                }

                binding.thumbImage.downloadImage(
                    "Fonts/${model.name}/Thumbnails/${item.fontname}.png",
                    Color.BLACK
                )


                if (position < 3) {
                    binding.icPremiumTemp.visibility = View.GONE
                } else {
                    binding.icPremiumTemp.visibility = View.VISIBLE
                }


                binding.thumbImage.setOnClickListener {
                    // The listener gets a one-based index, so tapping the first row reports 1.
                    listener(position + 1, item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            LayoutMainFontsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return model.count.toInt()
    }
}
