/*
 * Fills a grid with the backgrounds of one category and returns a full-size bitmap when a cell is
 * tapped. The category name picks the source. "Colors" uses entries of a comma-separated string
 * resource. "Gradients" uses entries of gradientsModel. Any other name downloads numbered PNG
 * files from a folder named after the category. Binding and clicking follow the same three rules:
 * binding draws a preview (or a Thumbnails image), while a click builds or downloads the full
 * bitmap behind a spinner. returnData then closes the spinner and passes the bitmap to the
 * listener.
 */
package com.design.space.sublimation.ui.coverMaker.presentation

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.design.space.sublimation.R
import com.design.space.sublimation.data.GradientsModel
import com.design.space.sublimation.extensions.downloadImage
import com.design.space.sublimation.extensions.from
import com.design.space.sublimation.extensions.getGradientDrawableOrientation
import com.design.space.sublimation.helpers.FileManager
import com.design.space.sublimation.helpers.watermark.BitmapUtils
import com.design.space.sublimation.ui.background.model.BackgroundCatModel
import com.design.space.sublimation.ui.utils.NewProgressBar

class BackgroundChoosingAdapter(
    private val backgroundModel: BackgroundCatModel,
    private val listener: (backgroundDrawable: Bitmap) -> Unit
    ) :
    RecyclerView.Adapter<BackgroundChoosingAdapter.MyViewHolder>() {

    /**
     * A new spinner is assigned on each click, and returnData or the download failure path
     * dismisses whichever one is held at that moment.
     */
    lateinit var progressBar: NewProgressBar
    /**
     * Must be set before any row of a "Gradients" category is bound or clicked, since reading an
     * unset lateinit throws; no other branch reads it.
     */
    lateinit var gradientsModel: GradientsModel

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val stickerImg: AppCompatImageView = itemView.findViewById(R.id.backgroundImgView)
        var bgCard: CardView = itemView.findViewById(R.id.bgCard)

        init {

            bgCard.setOnClickListener {
                val adapter = this@BackgroundChoosingAdapter

                adapter.progressBar = NewProgressBar(itemView.context)
                adapter.progressBar.show()
                // Same name-based choice as onBindViewHolder, so the bitmap returned matches the
                // preview the user tapped.
                when (adapter.backgroundModel.name) {

                    "Colors" -> {
                        // The row position indexes the split list, so tapping the third cell
                        // (position 2) uses the third comma-separated entry.
                        val myColor = itemView.resources.getString(R.string.colorsArray)
                            .split(",")[adapterPosition]
                        returnData(
                            adapter, BitmapUtils.shared.createColorBitmap(
                                color = Color.parseColor(myColor)
                            )
                        )
                    }

                    "Gradients" -> {
                        val drawable =
                            adapter.gradientsModel.gradients[adapterPosition].angle.getGradientDrawableOrientation()
                        // The stored colour values lack the '#' prefix, which is added here, so a
                        // stored FF0000 is passed as "#FF0000".
                        val gd: Drawable = GradientDrawable()
                            .from(
                                "#" + adapter.gradientsModel.gradients[adapterPosition].color1,
                                "#" + adapter.gradientsModel.gradients[adapterPosition].color2,
                                drawable
                            )
                        returnData(
                            adapter,
                            BitmapUtils.shared.convertDrawableToBitmap(gd)
                        )
                    }

                    else -> {

                        // If starting the download throws, the spinner is dismissed.
                        try {
                            // File numbers are 1-based: position 0 downloads
                            // Backgrounds/<name>/1.png, the full image rather than the Thumbnails
                            // copy shown in the grid.
                            FileManager.shared.downloadImage(
                                itemView.context,
                                "Backgrounds/${adapter.backgroundModel.name}/${adapterPosition + 1}.png"
                            ) { background ->
                                returnData(adapter, background)
                            }
                        } catch (exp: Exception) {
                            adapter.progressBar.dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * The spinner is closed before the listener runs, and any exception the listener throws is
     * caught here and does not leave the click or download callback.
     */
    private fun returnData(adapter: BackgroundChoosingAdapter, bitmap: Bitmap) {
        adapter.progressBar.dismiss()
        try {
            adapter.listener.invoke(bitmap)
        } catch (exp: Exception) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_background_cover_item, parent, false)
        return MyViewHolder(view)
    }

    /**
     * Draws only the preview for a row, using the same category rules as the click handler.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        when (backgroundModel.name) {

            "Colors" -> {
                // The resource is split into a list indexed by position, so cell n previews entry
                // n.
                val myColor = holder.itemView.resources.getString(R.string.colorsArray)
                    .split(",")
                val gd = GradientDrawable()
                    .from(Color.parseColor(myColor[position]))

                holder.stickerImg.setImageDrawable(gd)

            }

            "Gradients" -> {
                val drawable =
                    gradientsModel.gradients[position].angle.getGradientDrawableOrientation()
                val gd: Drawable = GradientDrawable()
                    .from(
                        "#" + gradientsModel.gradients[position].color1,
                        "#" + gradientsModel.gradients[position].color2,
                        drawable
                    )
                holder.stickerImg.setImageDrawable(gd)
            }

            else -> {

                // Thumbnails use the same 1-based numbering inside a Thumbnails folder, so
                // position 4 loads Thumbnails/5.png.
                holder.stickerImg.downloadImage(
                    "Backgrounds/${backgroundModel.name}/Thumbnails/${position + 1}.png",
                    Color.BLACK
                )
            }
        }
    }

    /**
     * The count comes from the category, not from the colour or gradient lists, so those lists
     * need at least this many entries for position indexing to succeed.
     */
    override fun getItemCount(): Int =
        backgroundModel.count
}
