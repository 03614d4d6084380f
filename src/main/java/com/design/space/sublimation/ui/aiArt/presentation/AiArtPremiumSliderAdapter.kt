/*
 * Binds each AiArtPremiumSliderModel to a slider item. Glide loads the model's image into the
 * item's image view, and the model's name fills the item's label. The inner holder indexes the
 * adapter's list by the position RecyclerView passes through onBindViewHolder.
 */
package com.design.space.sublimation.ui.aiArt.presentation

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.design.space.sublimation.databinding.LayoutAiArtPremiumSliderItemBinding
import com.design.space.sublimation.ui.aiArt.model.AiArtPremiumSliderModel

import java.util.ArrayList

class AiArtPremiumSliderAdapter( private val list: ArrayList<AiArtPremiumSliderModel> , ) : RecyclerView.Adapter<AiArtPremiumSliderAdapter.MyViewHolder>() {

    inner class MyViewHolder(val binding :LayoutAiArtPremiumSliderItemBinding) : RecyclerView.ViewHolder(binding.root){
        fun onBind(position: Int){
            // Anything thrown while starting the Glide load is caught and ignored, so the label
            // below is still set.
            try {
                Glide.with(binding.root).load(list[position].image).into(binding.premiumSliderImg)
            }catch (e:Exception){}
            binding.premiumSlideLabel.text=list[position].name

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToParent is false because RecyclerView adds the item view itself.
        val binding = LayoutAiArtPremiumSliderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return list.size
    }



}
