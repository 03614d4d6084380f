/*
 * Adapts one category model into a list of thumbnail items, one for each unit of the model's
 * count. Each position becomes a 1-based index, which is used both for the image path under the
 * model's name and for the click callback. The model is read at bind time, so edits to it appear
 * only after a notify call.
 */
package com.design.space.sublimation.ui.youtubePosts.presentation

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.design.space.sublimation.databinding.LayoutYoutubePostItemBinding
import com.design.space.sublimation.extensions.downloadImage
import com.design.space.sublimation.ui.youtubePosts.model.YoutubePostsStoriesModel

class YoutubePostsAdapter(
        private val youtubePostModel: YoutubePostsStoriesModel?,
        private val listener: (Int) -> Unit,
) : RecyclerView.Adapter<YoutubePostsAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding =
                LayoutYoutubePostItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        // A null model gives an empty list.
        return youtubePostModel?.count ?: 0
    }

    inner class MyViewHolder(val binding: LayoutYoutubePostItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int) {
            youtubePostModel?.let {
                // Position 0 loads <name>/Thumbnails/1.png and position 2 loads 3.png.
                binding.image.downloadImage(
                        "${it.name}/Thumbnails/${position + 1}.png",
                        Color.BLACK
                )
                binding.root.setOnClickListener {
                    this@YoutubePostsAdapter.listener(position + 1)
                }
            }
        }
    }
}
