/*
 * Shows itemsCount thumbnails whose images are not held in a list but worked out from position.
 * Row N downloads "Custom/Thumbnails/(N+1).png" on a black background, and a click reports that
 * same 1-based number. Setting the count redraws the whole list.
 */
package com.design.space.sublimation.ui.customDesign.presentation

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.design.space.sublimation.R
import com.design.space.sublimation.extensions.downloadImage
import com.google.android.material.imageview.ShapeableImageView

class CustomTemplateAdapter : RecyclerView.Adapter<CustomTemplateAdapter.MyViewHolder>(){

    /**
     * The setter refreshes every row, so a new count shows without any other notify call.
     */
    var itemsCount = 0
        @SuppressLint("NotifyDataSetChanged")
        set(value){
            field = value
            notifyDataSetChanged()
        }

    /**
     * Set by the caller, and clicks do nothing until it is, because the holder checks
     * isInitialized.
     */
    lateinit var clickListener: (Int) -> Unit

    inner class MyViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        val thumbImage: ShapeableImageView = itemView.findViewById(R.id.thumbImage)
        init {
            itemView.setOnClickListener {
                if (this@CustomTemplateAdapter::clickListener.isInitialized)
                    // Position 0 reports 1, matching the thumbnail it shows, 1.png.
                    clickListener(adapterPosition + 1)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_custom_template_row, parent, false))
    }

    /**
     * Position 2, for example, loads "Custom/Thumbnails/3.png".
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.thumbImage.downloadImage(
            "Custom/Thumbnails/${position + 1}.png",
            Color.BLACK
        )
    }

    override fun getItemCount(): Int {
        return itemsCount
    }
}
