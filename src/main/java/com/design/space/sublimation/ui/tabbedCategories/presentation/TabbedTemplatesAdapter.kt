/*
 * Binds the grid of template thumbnails for one category. Each row holds a 0-based template index
 * from itemsList. Binding paints a random-colour placeholder, downloads the thumbnail numbered
 * index plus one, and shows a premium marker on templates past the leading ones. Taps report the
 * same 1-based number to the listener.
 */
package com.design.space.sublimation.ui.tabbedCategories.presentation

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.design.space.sublimation.R
import com.design.space.sublimation.extensions.downloadImage
import com.design.space.sublimation.extensions.from
import com.design.space.sublimation.ui.tabbedCategories.TabbedCategoryActivity
import com.design.space.sublimation.ui.templates.model.CategoryModel
import com.google.android.material.imageview.ShapeableImageView
import android.graphics.drawable.GradientDrawable
import java.util.Random

class TabbedTemplatesAdapter(private val listener: (Int) -> Unit) :
    RecyclerView.Adapter<TabbedTemplatesAdapter.MyViewHolder>() {

    /**
     * Assigning a model refreshes the whole list, so itemsList should already be in place.
     */
    var model = CategoryModel()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var itemsList = ArrayList<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder =
        MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.layout_tabbed_template_item,
                    parent, false
                )
        )

    override fun onBindViewHolder(holder: MyViewHolder, pos: Int) {
        val intValue = itemsList[pos]
        val mCard = holder.thumbImage
        // A new random opaque colour is drawn on every bind, so a recycled row shows a different
        // placeholder until its image loads.
        val rnd = Random()
        val color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256))
        mCard.setImageDrawable(GradientDrawable().from(color))
        // Index 4 loads parentTabName/model.name/Thumbnails/5.png, because file numbers start at
        // 1.
        mCard.downloadImage(
            "${TabbedCategoryActivity.parentTabName}/${model.name}/Thumbnails/${intValue + 1}.png",
            Color.BLACK
        )
        // Under Printables/Sublimations only index 0 hides the marker, while other tabs hide it
        // for indices 0 to 2. So index 2 is unmarked elsewhere but marked here.
        if (TabbedCategoryActivity.parentTabName == "Printables/Sublimations") {
            if (intValue < 1) {
                holder.ic_premium_temp.visibility = View.GONE
            } else {
                holder.ic_premium_temp.visibility = View.VISIBLE
            }
        } else {
            if (intValue < 3) {
                holder.ic_premium_temp.visibility = View.GONE
            } else {
                holder.ic_premium_temp.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The row count comes from model.count, so itemsList is expected to hold that many entries.
     */
    override fun getItemCount(): Int {
        return model.count.toInt()
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbImage: ShapeableImageView = itemView.findViewById(R.id.thumbImage)
        val ic_premium_temp: AppCompatImageView = itemView.findViewById(R.id.ic_premium_temp)

        init {
            itemView.setOnClickListener {
                listener.invoke(itemsList[adapterPosition] + 1)
            }
        }
    }
}
