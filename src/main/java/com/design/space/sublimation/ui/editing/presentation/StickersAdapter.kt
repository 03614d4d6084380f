/*
 * Shows one category's sticker thumbnails in a list and sends the chosen sticker's relative path
 * back through the listener. Each row's thumbnail and full image are found from the category name
 * and a 1-based index, so row 0 maps to "1.png". If the user is not premium, tapping a row above
 * index 2 opens the premium screen. Any other tap shows a progress dialog and takes the full image
 * from local storage, downloading and saving it first if needed. Only then is the dialog dismissed
 * and the listener called.
 */
package com.design.space.sublimation.ui.editing.presentation

import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.design.space.sublimation.R
import com.design.space.sublimation.extensions.downloadImage
import com.design.space.sublimation.extensions.startPremiumIntent
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.helpers.FileManager
import com.design.space.sublimation.helpers.Properties
import com.design.space.sublimation.ui.editing.model.StickersModel
import com.design.space.sublimation.ui.utils.NewProgressBar
import com.design.space.sublimation.helpers.watermark.BitmapUtils
import java.io.File

class StickersAdapter(private val listener: ((data: String) -> Unit), var stickerModel: StickersModel) :
    RecyclerView.Adapter<StickersAdapter.MyViewHolder>() {

    /**
     * One instance is shared by all holders and is assigned again on every accepted tap, before
     * returnData dismisses it.
     */
    lateinit var progressBar: NewProgressBar

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_stickers_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Position is 0-based but files start at 1, so position 0 loads
        // "SublimationsStickers/<name>/Thumbnails/1.png".
        holder.stickerImg.downloadImage(
            "SublimationsStickers/" + stickerModel.name + "/Thumbnails/" + (position + 1) + ".png",
            Color.BLACK
        )
        // Only the first three stickers are free
        if (position > 2) {
            // The badge is only visual; the click handler checks the premium flag on its own.
            holder.premiumIc.visibility = View.VISIBLE
        } else {
            // The badge is reset explicitly because recycled views from locked rows would
            // otherwise keep showing it.
            holder.premiumIc.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        // Stickers are numbered 1 to count, so the model's count sets how many rows exist.
        return stickerModel.count
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val stickerImg: AppCompatImageView = itemView.findViewById(R.id.iv_sticker)
        var bgCard: CardView = itemView.findViewById(R.id.bgCard)
        var premiumIc: AppCompatImageView = itemView.findViewById(R.id.ic_premium_temp)

        init {
            bgCard.setOnClickListener {
                // adapterPosition is read at click time, so it matches the row's current binding;
                // premium users may pick any index.
                if ((adapterPosition > 2) && !Constants.isPremiumUser) {
                    itemView.context.startPremiumIntent()
                } else {
                    progressBar = NewProgressBar(itemView.context)
                    progressBar.show()
                    // The full-size path drops the "Thumbnails" part, e.g. name "x" at position 4
                    // gives "SublimationsStickers/x/5.png".
                    val path =
                        "SublimationsStickers/" + stickerModel.name + "/" + (adapterPosition + 1) + ".png"
                    // Use the cached copy if present, otherwise download and cache it first
                    val file = File(Properties.storagePath, path)
                    if (file.exists()) {
                        returnData(path)
                    } else {
                        // The bitmap is saved to the same file that the exists check uses, so the
                        // next tap on this sticker skips the download.
                        FileManager.shared.downloadImage(itemView.context, path) { bitmap: Bitmap ->
                            BitmapUtils.shared.saveBitmapToFile(file.absolutePath, bitmap)
                            returnData(path)
                        }
                    }
                }
            }
        }

        /**
         * The listener receives the relative path, not the absolute file path, and is called after
         * the dialog is dismissed.
         */
        private fun returnData(path: String) {
            progressBar.dismiss()
            listener(path)
        }
    }

}
