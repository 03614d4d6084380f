/*
 * Shows one category's templates as a horizontal row of thumbnails, each image loaded from a path
 * built from the parent tab name, the category name and a template index. The parent adapter sets
 * parentTabName, itemsList and model on bind. itemsList maps each row slot to a template index,
 * while the number of rows comes from model.count. Favourite flags live in LocalStorage under the
 * category name plus the index; each heart tap flips the flag and rebinds that row. A tap on a row
 * sends the listener the mapped index plus one.
 */
package com.design.space.sublimation.ui.templates.presentation

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.design.space.sublimation.R
import com.design.space.sublimation.extensions.from
import com.design.space.sublimation.extensions.downloadImage
import com.design.space.sublimation.extensions.loadDrawable
import com.design.space.sublimation.helpers.LocalStorage
import com.design.space.sublimation.helpers.Properties
import com.design.space.sublimation.ui.templates.model.CategoryModel
import com.google.android.material.imageview.ShapeableImageView
import java.util.Random

class TemplatesChildAdapter(private val listener: (Int) -> Unit) :
    RecyclerView.Adapter<TemplatesChildAdapter.MyViewHolder>() {
    /**
     * Path prefix for thumbnail URLs; it also decides how many leading templates hide the premium
     * badge.
     */
    var parentTabName: String = "Sublimations"
    var model: CategoryModel = CategoryModel()
    /**
     * Assigning a new list redraws every row, because the slot-to-index mapping can change
     * entirely.
     */
    var itemsList = ArrayList<Int>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var localStorage: LocalStorage
        val thumbImage: ShapeableImageView
        val ic_fav_temp: AppCompatImageView
        val ic_premium_temp: AppCompatImageView

        init {
            localStorage = LocalStorage(itemView.context)
            thumbImage = itemView.findViewById(R.id.thumbImage)
            ic_fav_temp = itemView.findViewById(R.id.ic_fav_temp)
            ic_premium_temp = itemView.findViewById(R.id.ic_premium_temp)
            itemView.setOnClickListener {
                // Turns the tapped slot into its template index and sends it one-based, e.g. slot
                // 3 holding index 6 sends 7.
                var pos: Int = itemsList[adapterPosition]
                pos += 1
                listener(pos)
            }
        }
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): MyViewHolder {
        val itemView: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.layout_template_child_row, viewGroup, false)

        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, pos: Int) {
        // Template index for this slot. The rest of the bind uses it, while pos is only used to
        // refresh this row.
        val position: Int = itemsList[pos]


        //generate random color for placeholder
        val generator = Random()
        // Each bind picks a new random opaque colour, which fills the thumbnail until the download
        // finishes.
        val r: Int = generator.nextInt(256)
        val g: Int = generator.nextInt(256)
        val b: Int = generator.nextInt(256)
        val drawable =
            GradientDrawable().from(Color.argb(255, r, g, b))
        holder.thumbImage.setImageDrawable(drawable)

        //download thumbnail image
        val url =
            "$parentTabName/${model.name}/Thumbnails/${(position + 1)}.png"
        // For example, tab "Sublimations", category "Birthday" and index 4 give
        // "Sublimations/Birthday/Thumbnails/5.png", since file names are one-based.
        Log.v("CheckingTmSources__", "URL: $url")
        holder.thumbImage.downloadImage(url, Color.BLACK)

        // The favourite key joins name and index, e.g. "Birthday4". A stored true shows the filled
        // heart, otherwise the white one, and a tap stores the opposite value.
        if (holder.localStorage.getBoolean(model.name + position)) {
            holder.ic_fav_temp.setImageDrawable(
                holder.itemView.context.loadDrawable(R.drawable.ic_baseline_favorite_24)
            )


            holder.ic_fav_temp.setOnClickListener {
                holder.localStorage.putBoolean(model.name + position, false)
                // Rebinding this row redraws the heart and installs the opposite listener.
                notifyItemChanged(pos)
            }
        } else {
            holder.ic_fav_temp.setImageDrawable(
                holder.itemView.context.loadDrawable(R.drawable.ic_baseline_favorite_white_24)
            )

            holder.ic_fav_temp.setOnClickListener {
                holder.localStorage.putBoolean(model.name + position, true)

                notifyItemChanged(pos)
            }
        }


        Properties.premiumLocales.contains(Properties.userCountry)

        // Under "Printables/Sublimations" only index 0 hides the premium badge; under any other
        // tab, indices 0 to 2 hide it.
        if (parentTabName == "Printables/Sublimations") {
            if (position < 1) {
                holder.ic_premium_temp.visibility = View.GONE
            } else {
                holder.ic_premium_temp.visibility = View.VISIBLE
            }
        } else {

            if (position < 3) {
                holder.ic_premium_temp.visibility = View.GONE
            } else {
                holder.ic_premium_temp.visibility = View.VISIBLE
            }
        }

    }

    /**
     * The row count follows the category count, not the size of itemsList.
     */
    override fun getItemCount(): Int {
        return model.count.toInt()
    }
}
