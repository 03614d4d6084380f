package com.design.space.sublimation.ui.Premium.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.design.space.sublimation.R
import com.design.space.sublimation.ui.Premium.model.PremiumPackageModel

/**
 * The packages of a paywall, one selectable row each. A tap selects that row alone, redraws the
 * list and reports the position to [onClick]; [currentlySelectedPosition] starts at the row the
 * list marks as selected.
 */
open class PackagesAdapter(
    private val list: ArrayList<PremiumPackageModel>,
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<PackagesAdapter.MyViewHolder>() {

    var currentlySelectedPosition = list.indexOfFirst { it.selected }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_premium_package_item, parent, false)
            .run { MyViewHolder(this) }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = list[position]
        holder.priceText.text = item.price
        holder.spanText.text = item.packageSpan
        holder.nameText.text = item.packageName
        holder.validityText.text = item.packageValidity
        // Selecting the row also selects its texts, which switches both colours.
        holder.itemView.isSelected = item.selected
    }

    override fun getItemCount(): Int = list.size

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val priceText: TextView = itemView.findViewById(R.id.packagePriceText)
        val spanText: TextView = itemView.findViewById(R.id.packageSpanText)
        val nameText: TextView = itemView.findViewById(R.id.packageNameText)
        val validityText: TextView = itemView.findViewById(R.id.packageValidityText)

        init {
            itemView.setOnClickListener {
                // Read before the redraw request, after which adapterPosition is unknown until the
                // next layout.
                val position = adapterPosition
                currentlySelectedPosition = position
                list.forEachIndexed { i, item -> item.selected = i == position }
                notifyDataSetChanged()
                onClick(position)
            }
        }
    }
}
