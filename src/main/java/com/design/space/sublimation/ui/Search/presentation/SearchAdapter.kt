/*
 * Shows search results as template thumbnails and passes taps to the caller. Each SearchModel
 * pairs a category with a numeric position. Binding turns that pair into a storage path for the
 * thumbnail and uses the position to decide whether the premium badge shows. The whole item list
 * is replaced through setItems.
 */
package com.design.space.sublimation.ui.Search.presentation

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.design.space.sublimation.R
import com.design.space.sublimation.extensions.downloadImage
import com.design.space.sublimation.extensions.update
import com.design.space.sublimation.helpers.LocalStorage
import com.design.space.sublimation.helpers.Properties
import com.design.space.sublimation.ui.Search.model.SearchModel

class SearchAdapter(
    private val localStorage: LocalStorage,
    private val listener: (position: SearchModel) -> Unit
) : RecyclerView.Adapter<SearchAdapter.MyViewHolder>() {

    val searchList : MutableList<SearchModel> = arrayListOf()
    /**
     * The list goes to the update extension, then every row is rebound because no per-item change
     * is reported.
     */
    fun setItems(newList: List<SearchModel>) {
        searchList.update(newList)
        notifyDataSetChanged()
    }
    /**
     * Used as the first segment of each thumbnail path.
     */
    var parentTabName: String = "Sublimations"

    inner class MyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val thumbImage: AppCompatImageView = itemView.findViewById(R.id.thumbImage)
        val ic_fav_temp: AppCompatImageView = itemView.findViewById(R.id.ic_fav_temp)
        val ic_premium_temp: AppCompatImageView = itemView.findViewById(R.id.ic_premium_temp)

        init {
            itemView.setOnClickListener {
                // A holder with no position (-1) or a stale one makes the lookup throw, and the
                // click is then ignored.
                try {
                    listener(searchList[adapterPosition])
                } catch (e: Exception) {

                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_favourites_item, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: MyViewHolder,
        position: Int
    ) {
        holder.run {
            var pos = position
            // Guards against binding a row that is past the end of the current list.
            if (pos >= searchList.size)
                return

            val model = searchList[position].categoryModel
            val position = searchList[position].position

            // For example, the default tab, a category named Mugs and position 5 give
            // "Sublimations/Mugs/Thumbnails/5.png".
            var imgRef =
                "$parentTabName/" + model.name + "/Thumbnails/${position}.png"

            thumbImage.downloadImage(
                imgRef,
                Color.BLACK
            )
            ic_fav_temp.visibility = View.GONE

            if (Properties.premiumLocales.contains(Properties.userCountry)) {
                // Positions up to 3 show no badge. For example, position 3 gives 2 < 3, so there
                // is no badge, while position 4 gives 3, so the badge shows.
                if (position-1 < 3) {
                    ic_premium_temp.setImageDrawable(null)
                } else ic_premium_temp.setImageResource(R.drawable.ic_premium_ic)
            }else{
                if (position-1 < 3) {
                    ic_premium_temp.setImageDrawable(null)
                } else ic_premium_temp.setImageResource(R.drawable.ic_premium_ic)
            }
        }
    }

    override fun getItemCount(): Int {
        return searchList.size
    }
}
