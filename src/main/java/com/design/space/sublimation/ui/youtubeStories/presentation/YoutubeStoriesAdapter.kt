/*
 * Shows one story thumbnail per grid cell, reading the item count and the image folder from a
 * single shared model. A null model gives an empty list. A click reports a 1-based story number to
 * the listener.
 */
package com.design.space.sublimation.ui.youtubeStories.presentation

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.design.space.sublimation.databinding.LayoutYoutubeStoryItemBinding
import com.design.space.sublimation.extensions.downloadImage
import com.design.space.sublimation.ui.youtubePosts.model.YoutubePostsStoriesModel

class YoutubeStoriesAdapter (
    private val youtubeStoriesModel: YoutubePostsStoriesModel?,
    private val listener: (Int) -> Unit,
) : RecyclerView.Adapter<YoutubeStoriesAdapter.MyViewHolder>() {

    inner class MyViewHolder(val binding: LayoutYoutubeStoryItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Adapter positions start at 0, but thumbnails and listener numbers start at 1. For
         * example, position 0 loads "<name>/Thumbnails/1.png" and reports 1 when clicked.
         */
        fun onBind(position: Int) {
            if (youtubeStoriesModel == null) return
            binding.image.downloadImage(
                "${youtubeStoriesModel.name}/Thumbnails/${position + 1}.png",
                Color.BLACK
            )

            binding.root.setOnClickListener {
                listener(position + 1)
            }
        }
    }

    override fun getItemCount(): Int {
        // The count is read from the model on every call, so fields changed on the same model
        // object show up after the owner calls a notify method.
        return if (youtubeStoriesModel != null) youtubeStoriesModel.count else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder =
        MyViewHolder(
            LayoutYoutubeStoryItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.onBind(position)
    }
}
