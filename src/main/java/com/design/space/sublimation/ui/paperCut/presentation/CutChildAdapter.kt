/*
 * Lists numbered thumbnails for one category, each with a stored favourite toggle and a premium
 * badge. Assigning model replaces the category and redraws every row. The row count comes from the
 * category's count. Each row's thumbnail path, favourite key and click value are derived from its
 * adapter position.
 */
package com.design.space.sublimation.ui.paperCut.presentation

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.design.space.sublimation.R
import com.design.space.sublimation.extensions.loadDrawable
import com.design.space.sublimation.extensions.from
import com.design.space.sublimation.extensions.downloadImage
import com.design.space.sublimation.helpers.LocalStorage
import com.design.space.sublimation.ui.templates.model.CategoryModel
import com.google.android.material.imageview.ShapeableImageView

import java.util.Random

class CutChildAdapter(private val listener: (CategoryModel, Int) -> (Unit)) :
    RecyclerView.Adapter<CutChildAdapter.MyViewHolder>() {
    /**
     * Empty means the category folder sits directly under Printables; otherwise this name is
     * inserted as an extra folder level.
     */
    var parentTabName = ""

    var model: CategoryModel = CategoryModel()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var localStorage = LocalStorage(itemView.context)
        val thumbImage: ShapeableImageView = itemView.findViewById(R.id.thumbImage)
        val ic_fav_temp: AppCompatImageView = itemView.findViewById(R.id.ic_fav_temp)
        val ic_premium_temp: AppCompatImageView = itemView.findViewById(R.id.ic_premium_temp)

        init {
            itemView.setOnClickListener {
                // Reports the 1-based position, matching the thumbnail file numbering, so the
                // first row reports 1.
                listener.invoke(model, adapterPosition.plus(1))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_paper_cut_child_row, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Each bind paints a fresh random opaque colour into the thumbnail before the image
        // download is requested.
        val rnd: Random = Random()
        val color: Int =
            Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256))
        holder.thumbImage.setImageDrawable(GradientDrawable().from(color))

        // For example, model name "Cards" at position 0 gives "Printables/Cards/Thumbnails/1.png",
        // and with parentTabName "Kids" it gives "Printables/Kids/Cards/Thumbnails/1.png".
        val downloadPath: String = if (parentTabName == "") {
            "Printables/${model.name}/Thumbnails/${position.plus(1)}.png"
        } else {
            "Printables/$parentTabName/${model.name}/Thumbnails/${position.plus(1)}.png"
        }
        holder.thumbImage.downloadImage(downloadPath, Color.BLACK)

        // The favourite key joins the name with the 0-based position, so the fourth row of "Cards"
        // uses "Cards3", unlike the 1-based file names.
        if (holder.localStorage.getBoolean(model.name + position)) {
            holder.ic_fav_temp.setImageDrawable(
                holder.itemView.context.loadDrawable(R.drawable.ic_baseline_favorite_24)
            )


            holder.ic_fav_temp.setOnClickListener {
                holder.localStorage.putBoolean(model.name + position, false)
                // Rebinding this row redraws the icon and installs the opposite click handler for
                // the new stored value.
                notifyItemChanged(position)
            }

        } else {
            holder.ic_fav_temp.setImageDrawable(
                holder.itemView.context.loadDrawable(R.drawable.ic_baseline_favorite_white_24)
            )

            holder.ic_fav_temp.setOnClickListener {
                holder.localStorage.putBoolean(model.name + position, true)
                notifyItemChanged(position)
            }
        }

        // Only the first row hides the premium badge.
        if (position < 1) {
            holder.ic_premium_temp.visibility = View.GONE
        } else {
            holder.ic_premium_temp.visibility = View.VISIBLE
        }

    }

    override fun getItemCount(): Int {
        // The row count is the category's count converted with toInt().
        return model.count.toInt()
    }

}
