/*
 * Fills a grid with the covers of one category. Each cell shows the cover's name and an icon
 * fetched through downloadImage from a path built from the cover's image name and the theme. A tap
 * on a cell's background layout calls the caller's listener with a number and the tapped
 * CoverModel.
 */
package com.design.space.sublimation.ui.coverMaker.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.design.space.sublimation.R
import com.design.space.sublimation.extensions.append
import com.design.space.sublimation.extensions.downloadImage
import com.design.space.sublimation.helpers.LocalStorage
import com.design.space.sublimation.ui.coverMaker.models.CoverModel

class CoverSizeAdapter(
    private val theme: String,
    private val covers: List<CoverModel>,
    private val listener: (Int, CoverModel) -> Unit
) :
    RecyclerView.Adapter<CoverSizeAdapter.MyViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_cover_size_item, parent, false)
            .run { MyViewHolder(this) }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.coverSizeNameText.text = covers[position].name
        // The path gets a _night suffix only when theme equals LocalStorage.darkTheme. For image
        // "a4" that is "CoverIcon/a4_night" in the dark theme and "CoverIcon/a4" otherwise, before
        // append(".png").
        holder.coverSizeImg.downloadImage(
            "CoverIcon/${covers[position].image}${if (theme == LocalStorage.darkTheme) "_night" else ""}".append(".png")
        )
    }

    override fun getItemCount(): Int = covers.size

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var coverSizeImg: AppCompatImageView = itemView.findViewById(R.id.coverSizeImg)
        var coverSizeNameText: TextView = itemView.findViewById(R.id.coverSizeName)
        var coverSizeBgLayout: ConstraintLayout = itemView.findViewById(R.id.coverSizeBgLayout)

        init {
            // The first argument is a 1-based index used as the category id
            coverSizeBgLayout.setOnClickListener {
                // The number passed is the cell's position in this category's own list plus one,
                // so the third cover in any row passes 3. The click listener is set once per
                // holder in init, so adapterPosition is read at click time to follow whichever
                // item the holder is bound to now.
                listener.invoke(adapterPosition+1, covers[adapterPosition])
            }
        }

    }
}
