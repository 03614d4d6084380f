/*
 * Shows cover sizes grouped by category. Each row of the outer list holds a category name and a
 * nested three-column grid of that category's covers. The theme string and the click listener are
 * passed unchanged to every nested CoverSizeAdapter, so a tap on a cover in any row reaches the
 * same callback.
 */
package com.design.space.sublimation.ui.coverMaker.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.design.space.sublimation.R
import com.design.space.sublimation.ui.coverMaker.models.CoverCategoryModel
import com.design.space.sublimation.ui.coverMaker.models.CoverModel

class CoverCategoryAdapter(
    private val theme: String,
    private val coversCategories: List<CoverCategoryModel>,
    private val listener: (Int, CoverModel) -> Unit
): RecyclerView.Adapter<CoverCategoryAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_cover_category_item, parent, false)
            .run { MyViewHolder(this) }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model = coversCategories[position]
        holder.categoryName.text = model.name
        // A new nested adapter and grid manager are created on every bind, so a recycled row
        // replaces the previous category's covers rather than keeping them.
        val adapter = CoverSizeAdapter(theme, model.coverList, listener)
        holder.coverSizesRecycler.adapter = adapter
        holder.coverSizesRecycler.layoutManager = GridLayoutManager(holder.itemView.context, 3)
    }

    override fun getItemCount(): Int = coversCategories.size

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val categoryName: TextView = itemView.findViewById(R.id.coverCategoryNameText)
        var coverSizesRecycler: RecyclerView = itemView.findViewById(R.id.coverModelsRecycler)
    }
}
