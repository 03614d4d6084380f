/*
 * Shows a fixed list of drawables in a RecyclerView, one image per row, with the row count and
 * positions taken straight from the list. Each holder keeps its view binding, so rebinding reuses
 * the inflated views without looking them up again.
 */
package com.design.space.sublimation.ui.Premium.presentation

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.design.space.sublimation.databinding.LayoutAbPremiumSliderItemBinding

/**
 * The strip of bundled slider images on the premium screen, one image per item.
 */
class PremiumAbSliderAdapter(private val list: ArrayList<Drawable>) :
    RecyclerView.Adapter<PremiumAbSliderAdapter.MyViewHolder>() {

    inner class MyViewHolder(val binding: LayoutAbPremiumSliderItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutAbPremiumSliderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Every bind replaces the image, so a recycled holder never keeps the drawable of its
        // previous position.
        holder.binding.premiumSliderImg.setImageDrawable(list[position])
    }

    override fun getItemCount(): Int = list.size
}
