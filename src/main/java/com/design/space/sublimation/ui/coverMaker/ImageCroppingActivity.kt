/*
 * Shows the bitmap the caller placed in bitmapToInsert in a crop view and locks the crop ratio to
 * the "width" and "height" extras. When the crop button is pressed, it stores the cropped bitmap
 * in BackgroundChoosingActivity.bgErasedBitmap and then finishes. The caller must set
 * bitmapToInsert before starting this screen.
 */
package com.design.space.sublimation.ui.coverMaker

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import com.design.space.sublimation.databinding.ActivityImageCroppingBinding
import com.design.space.sublimation.helpers.BaseActivity

class ImageCroppingActivity : BaseActivity() {
    lateinit var binding:ActivityImageCroppingBinding
    companion object{
        /**
         * Set by the caller before launch and read only in initViews.
         */
        var bitmapToInsert:Bitmap?=null

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageCroppingBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setupSystemBarsPadding(binding.main)
        initViews()
    }
    private fun initViews() {
        binding.backBtn.setOnClickListener {
            onBackPressed()
        }

        binding.cropImageView.setImageBitmap(bitmapToInsert)
        // Both extras are required; otherwise the crop view keeps its own ratio. The default of 1
        // is never used, since the extras' presence is checked first.
        if(intent.hasExtra("width") && intent.hasExtra("height") )
            binding.cropImageView.setAspectRatio(intent.getIntExtra("width",1),intent.getIntExtra("height",1))
        Log.v("CropBtn__","ClickingSetup")
        binding.cropBtn.setOnClickListener {
            Log.v("CropBtn__","Clicked")

            // May be null, and then the shared bitmap field is left untouched.
            val croppedImage = binding.cropImageView.croppedImage
            // RESULT_OK is set only when a crop was produced; otherwise the caller sees a cancel.
            croppedImage?.let {
                Log.v("CropBtn__","Bitmap not Null")
                BackgroundChoosingActivity.bgErasedBitmap = it
            }
            Log.v("CropBtn__","Finishing")
            if (croppedImage != null) setResult(RESULT_OK)
            finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
