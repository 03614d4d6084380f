/*
 * Shows the premium screen for AI art, with a horizontal slider of seven feature cards and a
 * vertical list of four sample prompts. onCreate inflates the binding, sets it as content, pads
 * binding.main for the system bars and then calls initViews, which needs the binding already
 * assigned. initViews builds both lists fresh from fixed strings and drawables and hands them to
 * their adapters. The cross button closes the screen through the back action.
 */
package com.design.space.sublimation.ui.aiArt

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.design.space.sublimation.R
import com.design.space.sublimation.databinding.ActivityAiArtPremiumBinding
import com.design.space.sublimation.helpers.BaseActivity
import com.design.space.sublimation.ui.aiArt.model.AiArtPremiumSliderModel
import com.design.space.sublimation.ui.aiArt.presentation.AiArtPremiumPromptsAdapter
import com.design.space.sublimation.ui.aiArt.presentation.AiArtPremiumSliderAdapter

class AiArtPremiumActivity : BaseActivity() {
    lateinit var binding: ActivityAiArtPremiumBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAiArtPremiumBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setupSystemBarsPadding(binding.main)
        initViews()
    }

    private fun initViews() {
        binding.crossBtnPremium.setOnClickListener {
            onBackPressed()
        }

        // Entries appear in the slider in the order they are added.
        val sliderList: ArrayList<AiArtPremiumSliderModel> = ArrayList()
        sliderList.add(
            AiArtPremiumSliderModel(
                "Sublimations", R.drawable.ai_art_premium_slider_1
            )
        )
        sliderList.add(
            AiArtPremiumSliderModel(
                "Arts", R.drawable.ai_art_premium_slider_2
            )
        )
        sliderList.add(
            AiArtPremiumSliderModel(
                "Labels", R.drawable.ai_art_premium_slider_3
            )
        )
        sliderList.add(
            AiArtPremiumSliderModel(
                "SVGs", R.drawable.ai_art_premium_slider_4
            )
        )
        sliderList.add(
            AiArtPremiumSliderModel(
                "Stickers", R.drawable.ai_art_premium_slider_5
            )
        )
        sliderList.add(
            AiArtPremiumSliderModel(
                "Backgrounds", R.drawable.ai_art_premium_slider_6
            )
        )
        sliderList.add(
            AiArtPremiumSliderModel(
                "2000+ Fonts", R.drawable.ai_art_premium_slider_7
            )
        )

        // RecyclerView lays nothing out until it has both an adapter and a layout manager, so
        // setting the adapter first does no harm.
        binding.premiumSliderRecycler.adapter = AiArtPremiumSliderAdapter(sliderList)

        // The manager is horizontal and not reversed, so the first card, Sublimations, sits at the
        // start.
        binding.premiumSliderRecycler.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.HORIZONTAL, false
        )

        val promptsList: ArrayList<String> = ArrayList()
        promptsList.add("Watercolor Sticker of a Dog Barking")
        promptsList.add("attractive girl cowboy, retro")
        promptsList.add("Colorful bicycle, flowers on the front, Sublimation Design")
        promptsList.add("Tie Dye Pattern, Vibrant Background")

        binding.promptsRecycler.adapter = AiArtPremiumPromptsAdapter(promptsList)

        // The default LinearLayoutManager is vertical, so the four prompts stack top to bottom.
        binding.promptsRecycler.layoutManager = LinearLayoutManager(this)
    }

}
