/*
 * Binds a list of timeline steps into rows inflated from layout_premium_feature_item. Each holder
 * looks up its icon, title and lines views once, and each bind fills them from the step at that
 * position.
 */
package com.design.space.sublimation.ui.Premium.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.design.space.sublimation.R
import com.design.space.sublimation.ui.Premium.model.PremiumFeaturesModel

/**
 * The trial timeline: one row per step with its icon, title and lines; steps not yet done are
 * dimmed.
 */
class PremiumFeaturesAdapter(private val list: ArrayList<PremiumFeaturesModel>) :
    RecyclerView.Adapter<PremiumFeaturesAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_premium_feature_item, parent, false)
            .run { MyViewHolder(this) }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = list[position]
        holder.icon.setImageResource(item.icon)
        holder.title.text = item.title
        // The lines become one text, one per line, so ["a", "b"] shows as two lines in a single
        // TextView; an empty list gives an empty text.
        holder.lines.text = item.lines.joinToString("\n")
        // Alpha is set in both branches because holders are recycled; setting it only for
        // unfinished steps would leave a finished step faded after reuse.
        holder.itemView.alpha = if (item.done) 1f else 0.6f
    }

    override fun getItemCount(): Int = list.size

    /**
     * The views are found once per holder, not on every bind.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.featureIcon)
        val title: TextView = itemView.findViewById(R.id.featureTitle)
        val lines: TextView = itemView.findViewById(R.id.featureLines)
    }
}
