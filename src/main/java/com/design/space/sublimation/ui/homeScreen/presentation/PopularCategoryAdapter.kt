/*
 * Lists popular categories as tiles, each with a thumbnail and an icon, and reports the tapped
 * tile's adapter position to the listener. Each holder looks up its views once. Each bind then
 * fills the tile from the category at that position.
 */
package com.design.space.sublimation.ui.homeScreen.presentation

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.design.space.sublimation.R
import com.design.space.sublimation.extensions.downloadImage
import com.design.space.sublimation.helpers.LocalStorage
import com.design.space.sublimation.ui.templates.model.CategoryModel
import com.google.android.material.imageview.ShapeableImageView

class PopularCategoryAdapter(
    private val items: List<CategoryModel>, private val listener: (Int) -> Unit
) : RecyclerView.Adapter<PopularCategoryAdapter.MyViewHolder>() {

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val localStorage = LocalStorage(itemView.context)

        val thumbImage: ShapeableImageView =
            itemView.findViewById(R.id.thumbImage)

        val categoryIc: AppCompatImageView =
            itemView.findViewById(R.id.categoryIc)

        init {
            itemView.setOnClickListener {
                listener(this@MyViewHolder.adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_popular_category_item, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val element = items[position]

        // Unlike the font adapters, this path has no Fonts/ prefix: a category named Shirts with
        // index 4 loads Shirts/Thumbnails/4.png.
        holder.thumbImage.downloadImage(
            "${element.name}/Thumbnails/${element.index}.png", Color.BLACK
        )

        // Any exception from the Glide load is caught and ignored. The row still binds with its
        // thumbnail, and the icon keeps whatever it held.
        try {
            Glide.with(holder.itemView.context).load(element.macImage).into(holder.categoryIc)

        } catch (exception: Exception) {
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
