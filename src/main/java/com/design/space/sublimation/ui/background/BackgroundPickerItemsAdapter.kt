/*
 * Lists the backgrounds of one category in a RecyclerView and, on tap, writes a full-size image to
 * local storage and hands its relative path to a callback. A "Colors" category builds flat color
 * drawables from a comma-separated string resource, a "Gradients" category builds two-color
 * gradients from gradientsModel, and any other name downloads numbered thumbnails. Tapping an item
 * shows a progress bar, renders or downloads the bitmap into Properties.storagePath, and then
 * returnData dismisses the bar and calls the listener. backgroundModel must be set through
 * updateValue before the RecyclerView asks for the item count, and gradientsModel must be set
 * before a "Gradients" category is shown.
 */
package com.design.space.sublimation.ui.background

import android.graphics.Color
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
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.helpers.FileManager
import com.design.space.sublimation.helpers.Properties
import com.design.space.sublimation.helpers.watermark.BitmapUtils
import com.design.space.sublimation.ui.background.model.BackgroundCatModel
import com.design.space.sublimation.ui.utils.NewProgressBar

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The listener receives the relative image path, the category name and the holder's adapter
 * position, and is also called for locked items, where no file has been written.
 */
class BackgroundPickerItemsAdapter(private val listener: (String, String, Int) -> Unit) :
    RecyclerView.Adapter<BackgroundPickerItemsAdapter.MyViewHolder>() {

    /**
     * Read by getItemCount, so it must be assigned before the adapter is attached, or lateinit
     * access throws.
     */
    lateinit var backgroundModel: BackgroundCatModel
    /**
     * Only read when the category name is "Gradients".
     */
    lateinit var gradientsModel : GradientsModel
    /**
     * A new bar is created on each tap and dismissed in returnData.
     */
    lateinit var progressBar: NewProgressBar


    fun updateValue(backgroundModel: BackgroundCatModel) {
        this.backgroundModel = backgroundModel
        // A full refresh is used because a new category can change both the count and the way
        // every item is drawn.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_background_item, parent, false)
        return MyViewHolder(itemView)
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Clearing first stops a recycled holder from showing the previous item's image while a
        // thumbnail downloads.
        holder.backgroundImView.setImageDrawable(null)
        if (backgroundModel.name == "Colors"){

            val colorsArr = holder.itemView.resources.getString(R.string.colorsArray)
            // Position indexes this list directly, so backgroundModel.count must not exceed the
            // number of entries.
            val colorsList = colorsArr.split(",")
            val gradient = GradientDrawable().from(Color.parseColor(colorsList[position]))
            holder.backgroundImView.setImageDrawable(gradient)

        }else if (backgroundModel.name == "Gradients"){

            // Gradient colors are stored without a leading '#', so one is prepended before
            // parsing.
            val orientation = gradientsModel.gradients[position].angle.getGradientDrawableOrientation()
            val gradient = GradientDrawable().from(
                "#" + gradientsModel.gradients[position].color1,
                "#" + gradientsModel.gradients[position].color2,
                orientation
            )
            holder.backgroundImView.setImageDrawable(gradient)

        }else {

            // Thumbnails are numbered from 1: position 0 loads
            // "Backgrounds/<name>/Thumbnails/1.png".
            val imagePath = "Backgrounds/${backgroundModel.name}/Thumbnails/${position + 1}.png"
            holder.backgroundImView.downloadImage(imagePath, Color.BLACK)

        }

        // Every item after the first three is marked as premium
        if (position >= 3)
            holder.premiumIcon.visibility = View.VISIBLE
        else
            holder.premiumIcon.visibility = View.GONE
    }

    override fun getItemCount(): Int {
        // The count comes from the category model, not from the size of the colors or gradients
        // list.
        return backgroundModel.count
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val bgCard: CardView = itemView.findViewById(R.id.bgCard)

        var premiumIcon: AppCompatImageView = itemView.findViewById(R.id.ic_premium_temp)

        val backgroundImView: AppCompatImageView =
            itemView.findViewById(R.id.backgroundImgView)


        init {
            bgCard.setOnClickListener {

                progressBar = NewProgressBar(itemView.context)
                progressBar.show()

                // The full-size path drops the "Thumbnails" segment: position 4 maps to
                // "Backgrounds/<name>/5.png".
                val path =
                    "Backgrounds/${backgroundModel.name}/${this@MyViewHolder.adapterPosition + 1}.png"
                // The listener gets only the relative path; the file itself sits under
                // Properties.storagePath.
                val tempImage = File(Properties.storagePath, path)
                // Past the free three, an unpaid user only reaches the listener's paywall: nothing
                // is rendered, downloaded or saved.
                if (!Constants.isPremiumUser && adapterPosition >= 3) {
                    returnData(this@BackgroundPickerItemsAdapter, this@MyViewHolder, path)
                    return@setOnClickListener
                }

                if (backgroundModel.name == "Colors"){

                    val colorsArr = itemView.resources.getString(R.string.colorsArray)
                    val colorsList = colorsArr.split(",")
                    val color = Color.parseColor(colorsList[this@MyViewHolder.adapterPosition])
                    // Color and gradient images are re-rendered on every tap and overwrite any
                    // file already at that path.
                    val bitmap = BitmapUtils.shared.createColorBitmap(color = color)
                    BitmapUtils.shared.saveBitmapToFile(tempImage.absolutePath, bitmap)
                    this.returnData(this@BackgroundPickerItemsAdapter,this@MyViewHolder, path)

                }else if (backgroundModel.name == "Gradients"){

                    val orientation = gradientsModel.gradients[this@MyViewHolder.adapterPosition].angle.getGradientDrawableOrientation()
                    val gradient = GradientDrawable().from(
                        "#" + gradientsModel.gradients[this@MyViewHolder.adapterPosition].color1,
                        "#" + gradientsModel.gradients[this@MyViewHolder.adapterPosition].color2,
                        orientation
                    )

                    val bitmap = BitmapUtils.shared.convertDrawableToBitmap(gradient)
                    BitmapUtils.shared.saveBitmapToFile(tempImage.absolutePath, bitmap)
                    this.returnData(this@BackgroundPickerItemsAdapter,this@MyViewHolder, path)

                }else {

                    // A previously downloaded image is reused, so the network is only hit the
                    // first time an item is opened.
                    if (tempImage.exists()) {
                        this.returnData(this@BackgroundPickerItemsAdapter,this@MyViewHolder, path)
                    } else {

                        // Save the downloaded image in the background, then report back on the main thread
                        FileManager.shared.downloadImage(itemView.context, path) { bitmap ->
                            CoroutineScope(Dispatchers.IO).launch {
                                // The file write runs on the IO dispatcher, while dismissing the
                                // bar and calling the listener switch back to Main because both
                                // touch the UI.
                                BitmapUtils.shared.saveBitmapToFile(tempImage.absolutePath, bitmap)
                                launch(Dispatchers.Main) {
                                    this@MyViewHolder.returnData(this@BackgroundPickerItemsAdapter,this@MyViewHolder, path)
                                }
                            }
                        }

                    }

                }
            }
        }

        /**
         * adapterPosition is read when this runs, so after an asynchronous download it reports the
         * holder's current position, which can be RecyclerView.NO_POSITION (-1) if the holder was
         * detached meanwhile.
         */
        private fun returnData(
            adaptor: BackgroundPickerItemsAdapter,
            viewHolder: MyViewHolder,
            path: String
        ) {
            // Dismissing before the listener runs keeps the bar from staying on screen when the
            // listener throws.
            adaptor.progressBar.dismiss()
            try {
                adaptor.listener(
                    path,
                    adaptor.backgroundModel.name,
                    viewHolder.adapterPosition
                )
            } catch (ex: Exception) {
                // Failures in the listener are ignored
            }
        }
    }
}
