/*
 * Shows the screen for saving generated AI art. onCreate inflates the binding, pads binding.main
 * for the system bars and wires the back button, which is the only listener set here.
 */
package com.design.space.sublimation.ui.aiArt

import android.os.Bundle
import android.view.LayoutInflater
import com.design.space.sublimation.databinding.ActivityAiArtSavingBinding
import com.design.space.sublimation.helpers.BaseActivity

class AiArtSavingActivity : BaseActivity() {
    lateinit var binding: ActivityAiArtSavingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAiArtSavingBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setupSystemBarsPadding(binding.main)
        initViews()
    }

    private fun initViews() {
        binding.backBtn.setOnClickListener {
            onBackPressed()
        }
    }
}
