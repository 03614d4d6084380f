/*
 * Shows favourite items in a RecyclerView. Each row first gets a GradientDrawable made from a
 * random opaque colour, then starts a download of the thumbnail "<category
 * name>/Thumbnails/<position + 1>.png". The heart icon flips a LocalStorage boolean keyed by
 * category name plus position. Un-favouriting removes the row at once and calls deleteListener, so
 * that must be assigned before any heart is tapped. A premium badge marks positions at or past a
 * free-item limit, and tapping a row passes its model to the constructor listener.
 */
package com.design.space.sublimation.ui.favourites.presentation

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.design.space.sublimation.R
import com.design.space.sublimation.extensions.from
import com.design.space.sublimation.extensions.downloadImage
import com.design.space.sublimation.extensions.loadDrawable
import com.design.space.sublimation.extensions.update
import com.design.space.sublimation.helpers.LocalStorage
import com.design.space.sublimation.helpers.Properties
import com.design.space.sublimation.ui.favourites.model.FavouritesModel
import com.google.android.material.imageview.ShapeableImageView

import java.util.Random

class FavouritesAdapter(private val listener: (FavouritesModel) -> Unit) :
    RecyclerView.Adapter<FavouritesAdapter.MyViewHolder>() {

    /**
     * This is lateinit, so invoking it while unset throws UninitializedPropertyAccessException.
     */
    lateinit var deleteListener: () -> Unit

    /**
     * The heart click handler removes entries from this list directly, outside setValue.
     */
    val favouritesList: MutableList<FavouritesModel> = mutableListOf()

    fun setValue(newList: List<FavouritesModel>) {
        favouritesList.update(newList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_favourites_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // This reads holder.adapterPosition, not the position argument. The click handlers below
        // read it again when tapped, so after earlier removals shift the rows they still use the
        // row's current index.
        favouritesList[holder.adapterPosition].run {
            this.categoryModel.run {
                // A new Random is made on each bind, so a row's background colour changes every
                // time it is rebound.
                val random = Random()

                holder.thumbImage.setImageDrawable(
                    GradientDrawable().from(
                        Color.argb(
                            255,
                            random.nextInt(256),
                            random.nextInt(256),
                            random.nextInt(256)
                        )
                    )
                )

                (holder.thumbImage as AppCompatImageView).downloadImage(
                    imagePath = "$name/Thumbnails/${favouritesList[holder.adapterPosition].position + 1}.png",
                    placeHolderImage = Color.BLACK
                )

                // The key is the category name followed directly by the position. For example,
                // name "Cats" and position 4 give "Cats4".
                if (holder.localStorage.getBoolean("${this.name}${favouritesList[holder.adapterPosition].position}")) {
                    holder.ic_fav_temp.setImageDrawable(holder.itemView.context.loadDrawable(R.drawable.ic_baseline_favorite_24))
                    holder.ic_fav_temp.setOnClickListener { _ ->
                        holder.localStorage.putBoolean(
                            "${this.name}${favouritesList[holder.adapterPosition].position}",
                            false
                        )
                        holder.ic_fav_temp.setImageDrawable(holder.itemView.context.loadDrawable(R.drawable.ic_baseline_favorite_white_24))
                        // The entry is removed before notifyItemRemoved, so getItemCount already
                        // returns the smaller size when RecyclerView is told.
                        favouritesList.removeAt(holder.adapterPosition)
                        notifyItemRemoved(holder.adapterPosition)
                        deleteListener()
                    }
                } else {
                    holder.ic_fav_temp.setImageDrawable(holder.itemView.context.loadDrawable(R.drawable.ic_baseline_favorite_white_24))
                    holder.ic_fav_temp.setOnClickListener { _ ->
                        holder.localStorage.putBoolean(
                            "${this.name}${favouritesList[holder.adapterPosition].position}",
                            true
                        )
                        // Rebinding this row takes the favourite branch above, which swaps both
                        // the icon and the click handler.
                        notifyItemChanged(holder.adapterPosition)
                    }
                }

                // Items below this index are free; the rest are premium
                val oldCount = (if (Properties.premiumLocales.contains(Properties.userCountry)) 3 else (this.count / 2).toInt())

                // With count 10 and a user country outside premiumLocales, the limit is 5:
                // positions 0–4 hide the badge and 5 onward show it. Inside premiumLocales the
                // limit is always 3.
                if (favouritesList[holder.adapterPosition].position < oldCount) {
                    holder.ic_premium_temp.visibility = View.GONE
                } else {
                    holder.ic_premium_temp.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return favouritesList.size
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each holder makes its own LocalStorage from the row's context.
         */
        var localStorage = LocalStorage(itemView.context)

        val thumbImage: ShapeableImageView = itemView.findViewById(R.id.thumbImage)
        val ic_fav_temp: AppCompatImageView = itemView.findViewById(R.id.ic_fav_temp)
        val ic_premium_temp: AppCompatImageView = itemView.findViewById(R.id.ic_premium_temp)

        init {
            itemView.setOnClickListener {
                // Passes the model at the row's current adapter position to the listener given to
                // the constructor.
                listener.invoke(favouritesList[this.adapterPosition])
            }
        }
    }
}
