/*
 * Shows one overlay thumbnail for each index up to overlaysModel.count. When an item is tapped,
 * the adapter makes sure the full overlay image is a local file before reporting it. Thumbnails
 * load from a numbered remote path, and items after the third show a premium badge. Tapping one of
 * those sends non-premium users to the premium screen instead. A tapped image is reused from
 * storage if it is already there, or else downloaded and saved first. The listener receives the
 * relative name, not the absolute path.
 */
package com.design.space.sublimation.ui.widgets.overlayWidget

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
import com.design.space.sublimation.helpers.watermark.BitmapUtils
import com.design.space.sublimation.ui.utils.NewProgressBar
import com.design.space.sublimation.ui.widgets.overlayWidget.model.OverlaysModel
import java.io.File

class OverlaysAdapter(
    private val listener: (position: String) -> Unit,
    var overlaysModel: OverlaysModel,
): RecyclerView.Adapter<OverlaysAdapter.ViewHolder>() {

    /**
     * All holders share this field, and each tap replaces it. It stays uninitialized until the
     * first tap.
     */
    lateinit var progressBar: NewProgressBar

    override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
    ): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_overlays_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
      holder: ViewHolder,
      position: Int
    ) {
        // File numbers start at 1, so position 0 loads Overlays/Thumbnails/1.jpg.
        holder.stickerImg.downloadImage("Overlays/Thumbnails/${position+1}.jpg", Color.BLACK)
        // This uses the same cutoff as the click check below: positions 0 to 2 are free, and
        // positions 3 and up show the badge.
        if (position >= 3) {
            holder.premiumIcon.visibility = View.VISIBLE
        } else {
            holder.premiumIcon.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
       return overlaysModel.count
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        val stickerImg: AppCompatImageView
        var bgCard: CardView
        var premiumIcon: AppCompatImageView

        init {
            stickerImg = itemView.findViewById(R.id.iv_overlay)
            bgCard = itemView.findViewById(R.id.bgCard)
            premiumIcon = itemView.findViewById(R.id.ic_premium_temp)


            bgCard.setOnClickListener {
                // Only the first three overlays are free
                if (adapterPosition > 2) {
                    // Premium users fall through to the normal loading path below.
                    if (!Constants.isPremiumUser) {
                        itemView.context.startPremiumIntent()
                        return@setOnClickListener
                    }
                }
                progressBar = NewProgressBar(itemView.context)
                progressBar.show()
                // For example, adapterPosition 4 gives the model's name followed by /5.jpg, and
                // that path is looked up under Properties.storagePath.
                val localName = "${overlaysModel.name}/${adapterPosition+1}.jpg"
                val localFile = File(Properties.storagePath, localName)
                // A cached file skips the download, so the listener is called at once, inside the
                // click handler.
                if (localFile.exists()) {
                    progressBar.dismiss()
                    listener(localName)
                } else {
                    // The bitmap is saved to localFile before the progress bar closes and the
                    // listener is called.
                    FileManager.shared.downloadImage(itemView.context, localName) { localUrl ->
                        BitmapUtils.shared.saveBitmapToFile(localFile.absolutePath, localUrl)
                        progressBar.dismiss()
                        listener(localName)
                    }
                }
            }
        }
    }
}
