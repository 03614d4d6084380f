/*
 * Shows neon text style thumbnails for a row count set from outside, numbering styles from 1 while
 * RecyclerView positions start at 0. Binding loads each thumbnail by that number and badges locked
 * styles; a tap on an unlocked style passes its number to the listener, otherwise it opens the
 * premium screen.
 */
package com.design.space.sublimation.ui.widgets.neonText

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.design.space.sublimation.R
import com.design.space.sublimation.extensions.downloadImage
import com.design.space.sublimation.extensions.startPremiumIntent
import com.design.space.sublimation.extensions.toPx
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.ui.stickerView.CGSize

class NeonTextAdapter(
    private val listener: (Int) -> Unit) : RecyclerView.Adapter<NeonTextAdapter.MyViewHolder>() {

    /**
     * Number of rows reported to the RecyclerView; whoever changes it must call
     * notifyDataSetChanged for the list to update.
     */
    var count = 0
    /**
     * Size in pixels forced on each newly created item view, 140 by 70 dp by default; a zero size
     * leaves the inflated layout's own params in place.
     */
    var itemSize: CGSize = CGSize(140.toPx() * 1.0, 70.toPx() * 1.0)

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val imgTextStyle : AppCompatImageView = itemView.findViewById(R.id.imgTextStyle)
        val proIconImage : AppCompatImageView = itemView.findViewById(R.id.icProIcon)

        init {
            itemView.setOnClickListener {
                it.apply {
                    val pos = adapterPosition
                    // The first three styles are free; the rest need premium
                    if(Constants.isPremiumUser || ((pos + 1) <= 3)){
                        // Passes the 1-based style number, so the item at position 0 reports 1.
                        listener(pos + 1)
                    } else {
                        context.startPremiumIntent()
                    }
                }
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.layout_neon_text_item, parent, false)
        if(!itemSize.isEqual(0.0, 0.0)){
            view.layoutParams = ViewGroup.LayoutParams(itemSize.width.toInt(), itemSize.height.toInt())
        }
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Thumbnails are named by style number, so position 2 loads 3.png.
        val path = "NeonFonts/Thumbnails/${(position + 1)}.png"
        holder.imgTextStyle.downloadImage(path)
        // Uses the same rule as the click handler, so the badge shows exactly on items whose tap
        // opens the premium screen.
        holder.proIconImage.visibility = if (Constants.isPremiumUser || ((position + 1) <= 3)) View.GONE else View.VISIBLE
    }

    override fun getItemCount(): Int {
        return count
    }

}
