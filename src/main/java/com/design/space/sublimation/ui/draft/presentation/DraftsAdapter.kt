/*
 * Shows saved drafts as a list of thumbnails on top of BaseQuickAdapter. setAdapterData clears the
 * current items and installs the given list as the new data. For each row, convert binds the
 * layout and uses Glide to load the draft's image from the Drafts folder under
 * Properties.storagePath. A black circular progress drawable shows while the image loads, and
 * clicking the row passes that draft to itemListener.
 */
package com.design.space.sublimation.ui.draft.presentation

import android.graphics.Color
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.design.space.sublimation.R
import com.design.space.sublimation.databinding.LayoutDraftItemBinding
import com.design.space.sublimation.extensions.circleProgressDrawable
import com.design.space.sublimation.helpers.Properties
import com.design.space.sublimation.ui.draft.model.DraftModel
import java.io.File

class DraftsAdapter(
    private val itemListener: ((draftModel: DraftModel) -> Unit)
) : BaseQuickAdapter<DraftModel, BaseViewHolder>(R.layout.layout_draft_item) {

    fun setAdapterData(list: MutableList<DraftModel>) {
        data.clear()
        setNewInstance(list)
    }

    override fun convert(holder: BaseViewHolder, item: DraftModel) {
        val binding = DataBindingUtil.bind<LayoutDraftItemBinding>(holder.itemView)
        // A row whose view cannot be bound gets no image and no click listener.
        if (binding != null) {
            try {
                val imagePath =
                    File(Properties.storagePath, "Drafts/${item.image}")
                Glide.with(holder.itemView)
                    .load(imagePath)
                    .placeholder(holder.itemView.context.circleProgressDrawable(Color.BLACK))
                    .into(binding.thumbImage)
            } catch (e: Exception) {
            }
            binding.executePendingBindings()
            binding.root.setOnClickListener {
                itemListener.invoke(item)
            }
        }
    }

}
