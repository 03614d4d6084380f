/*
 * Shows AiArtStyleModel items, each an image resource and a name, and outlines the item whose
 * position equals AiArtFragment.getCurrentlySelectedStyle(). Tapping an image reports its position
 * to the listener and then rebinds every item, so the outline is redrawn against the fragment's
 * current selection.
 */
package com.design.space.sublimation.ui.aiArt.presentation

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.design.space.sublimation.R
import com.design.space.sublimation.databinding.LayoutAiArtStyleItemBinding
import com.design.space.sublimation.ui.aiArt.AiArtFragment
import com.design.space.sublimation.ui.aiArt.model.AiArtStyleModel
import com.design.space.sublimation.ui.utils.SizeUtils

import java.util.ArrayList

class AiArtStyleAdapter(
    private val list: ArrayList<AiArtStyleModel>,
    private val listener: (position:Int) -> Unit
) : RecyclerView.Adapter<AiArtStyleAdapter.MyViewHolder>() {

    inner class MyViewHolder(val binding :LayoutAiArtStyleItemBinding) : RecyclerView.ViewHolder(binding.root){
        fun onBind(position: Int){
            val model = list[position]
            binding.aiArtStyleIv.setImageResource(model.image)
            binding.aiArtStyleTv.text=model.name
            // The colour is the same for every item, so stroke width alone marks the selection.
            binding.bgCard.strokeColor = binding.root.context.getColor(R.color.blueAppColor)
            // For example, if style 3 is selected, item 3 gets a 2 dp stroke converted to pixels
            // and every other item gets width 0.
            if(position == AiArtFragment.getCurrentlySelectedStyle())
                binding.bgCard.strokeWidth = SizeUtils.dpToPx(2)
            else
                binding.bgCard.strokeWidth = 0
            // The position is captured when the item is bound. The listener runs before
            // notifyDataSetChanged, so any selection it stores is what the rebind reads.
            binding.aiArtStyleIv.setOnClickListener {
                listener(position)
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = LayoutAiArtStyleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return list.size
    }



}
