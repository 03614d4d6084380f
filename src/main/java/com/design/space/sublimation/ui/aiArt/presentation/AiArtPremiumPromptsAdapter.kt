/*
 * Shows each string of the given list as one prompt row in a RecyclerView. onCreateViewHolder
 * inflates a row binding, and onBindViewHolder passes the position to the holder. The holder is an
 * inner class, so it reads the text straight from the adapter's list.
 */
package com.design.space.sublimation.ui.aiArt.presentation

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.design.space.sublimation.databinding.LayoutAiArtPremiumPromptItemBinding

import java.util.ArrayList

class AiArtPremiumPromptsAdapter( private val list: ArrayList<String>) : RecyclerView.Adapter<AiArtPremiumPromptsAdapter.MyViewHolder>() {

    inner class MyViewHolder(val binding :LayoutAiArtPremiumPromptItemBinding) : RecyclerView.ViewHolder(binding.root){
        fun onBind(position: Int){
            // The list is the caller's own ArrayList, read at bind time, so later changes to it
            // show only once the adapter is notified.
            binding.promptText.text=list[position]

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = LayoutAiArtPremiumPromptItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return list.size
    }



}
