/*
 * Plays a how-to video for one editing tool inside a WebView. onCreate reads the tool option from
 * the launching intent, and initViews maps that option to a heading and a video address. It then
 * loads the address and shows the progress indicator from the start of the page load until it
 * finishes.
 */
package com.design.space.sublimation.ui.editing

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import com.design.space.sublimation.R
import com.design.space.sublimation.databinding.ActivityVideoGuideBinding
import com.design.space.sublimation.helpers.BaseActivity
import com.design.space.sublimation.helpers.Constants

class VideoGuideActivity : BaseActivity() {

    lateinit var binding: ActivityVideoGuideBinding

    /**
     * This is null when the intent has no such extra. Any value other than the four handled
     * options falls to the else branch.
     */
    var videoGuideOption: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupSystemBarsPadding(binding.main)
        videoGuideOption = intent.getStringExtra(Constants.BgVideoGuideOption)
        initViews()
    }

    private fun initViews() {
        binding.backBtn.setOnClickListener {
            onBackPressed()
        }
        // Each matched branch sets the heading as a side effect and yields its video address as
        // the value of the when. The else branch leaves the heading unset and yields an empty
        // address.
        val url = when (videoGuideOption) {
            "AutoErase" -> {
                binding.headingTitle.text = resources.getString(R.string.auto_erase_guide)
                "https://media.example/ThumbnailMaker/Videos/auto_eraser.mp4"
            }

            "ExtractErase" -> {
                binding.headingTitle.text = resources.getString(R.string.extract_guide)
                "https://media.example/ThumbnailMaker/Videos/extract.mp4"
            }

            "Restore" -> {
                binding.headingTitle.text = resources.getString(R.string.restore_guide)
                "https://media.example/ThumbnailMaker/Videos/restore.mp4"
            }

            "Eraser" -> {
                binding.headingTitle.text = resources.getString(R.string.eraser_tool_guide)
                "https://media.example/ThumbnailMaker/Videos/eraser.mp4"
            }

            else -> {
                ""
            }
        }
        binding.web.apply {
            settings.javaScriptEnabled = true
            // The indicator is shown when a page starts loading and hidden when it finishes, so it
            // stays visible for the whole load.
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    binding.indicator.visibility = View.VISIBLE
                }
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)

                    binding.indicator.visibility = View.GONE
                }
            }
            loadUrl(url)
        }
    }
}
