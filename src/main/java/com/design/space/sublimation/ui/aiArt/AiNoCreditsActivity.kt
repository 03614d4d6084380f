/*
 * Shows the screen for running out of AI credits. onCreate inflates the binding, pads binding.main
 * for the system bars and wires the cross button to the back action, the only control handled
 * here.
 */
package com.design.space.sublimation.ui.aiArt

import android.os.Bundle
import android.view.LayoutInflater
import com.design.space.sublimation.databinding.ActivityAiNoCreditsBinding
import com.design.space.sublimation.helpers.BaseActivity

class AiNoCreditsActivity : BaseActivity() {
    lateinit var binding: ActivityAiNoCreditsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAiNoCreditsBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setupSystemBarsPadding(binding.main)
        initViews()
    }

    private fun initViews() {
        binding.crossBtnNoCreditScreen.setOnClickListener {
            onBackPressed()
        }
    }
}
