/*
 * Lets the user pick a cover background of the size given in the "model" extra, either from
 * category tabs filled by BackgroundsViewModel or by importing a gallery or camera image through
 * the cropper library. Every chosen bitmap goes through sendBackgroundNow. That method puts the
 * bitmap in ImageCroppingActivity.bitmapToInsert and starts that screen with the target width and
 * height. When that screen returns RESULT_OK, the cropped bitmap is read from the companion field
 * bgErasedBitmap and saved on the IO dispatcher. The saved path is then returned to the caller as
 * the "data" extra. The two activities pass bitmaps only through these static companion fields,
 * not through intents.
 */
package com.design.space.sublimation.ui.coverMaker

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.options
import com.canhub.cropper.setAspectRatio
import com.canhub.cropper.setImageSource
import com.design.space.sublimation.databinding.ActivityBackgroundChoosingBinding
import com.design.space.sublimation.extensions.update
import com.design.space.sublimation.helpers.BaseActivity
import com.design.space.sublimation.helpers.ImageUtils
import com.design.space.sublimation.helpers.watermark.BitmapUtils
import com.design.space.sublimation.ui.background.vm.BackgroundsViewModel
import com.design.space.sublimation.ui.coverMaker.presentation.BackgroundChoosingFragment
import com.design.space.sublimation.ui.coverMaker.presentation.BackgroundTabsAdapter
import com.design.space.sublimation.ui.editing.presentation.StickersFragment
import com.design.space.sublimation.ui.stickerView.CGSize
import com.design.space.sublimation.ui.utils.NewProgressBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements the fragment callback so background fragments can hand a picked bitmap straight to
 * sendBackgroundNow.
 */
class BackgroundChoosingActivity : BaseActivity(),BackgroundChoosingFragment.SendBackgroundToBackgroundChoosingActivity{
 lateinit var binding:ActivityBackgroundChoosingBinding
    /**
     * Target cover size; its width and height, truncated to Int, set the import crop ratio and are
     * forwarded to the cropping screen.
     */
    lateinit var bgModelSelected:CGSize
    private lateinit var tabAdapter: BackgroundTabsAdapter
    companion object{
        /**
         * Written by ImageCroppingActivity when a crop is produced and read in
         * bgEraseResultLauncher; it sits in the companion so the bitmap lives apart from any
         * activity instance.
         */
        var bgErasedBitmap:Bitmap?=null

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBackgroundChoosingBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setupSystemBarsPadding(binding.main)
        // Without the "model" extra the screen closes at once, because the lateinit
        // bgModelSelected is read by later steps.
        if(intent.hasExtra("model") ){
            bgModelSelected = intent.getSerializableExtra("model") as CGSize

            // initViews must run first: the observer in getBackgrounds drops updates while
            // tabAdapter is uninitialized.
            initViews()
            getBackgrounds()
        } else {
            finish()
        }
    }


    private fun initViews() {
        binding.backBtn.setOnClickListener {
            onBackPressed()
        }
        tabAdapter =
            BackgroundTabsAdapter(supportFragmentManager)
        binding.backgroundsViewPager.adapter = tabAdapter
        binding.stickersTabLayout.setupWithViewPager(binding.backgroundsViewPager)

        binding.backgroundsViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // The safe cast skips any page whose fragment is not a StickersFragment.
            override fun onPageSelected(position: Int) {
                (tabAdapter.getItem(position) as? StickersFragment)?.initViews()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        binding.importBtnStickers.setOnClickListener {
            try {
                bgImagePickerLauncher.launch(
                    options {
                        setImageSource(includeGallery = true, includeCamera = true)
                        // Fractions are truncated, so a 1200.7 x 800.2 model gives a 1200:800
                        // ratio.
                        setAspectRatio(bgModelSelected.width.toInt(), bgModelSelected.height.toInt())
                    }
                )
            } catch (e: Exception) {
                // Launch failures are ignored
            }
        }

    }
    /**
     * On success the URI content is copied to a temp file and decoded as a compressed bitmap. It
     * then goes through sendBackgroundNow, so an imported image is cropped again like a tab pick.
     * Cancels or failures do nothing, and exceptions are only printed.
     */
    private val bgImagePickerLauncher = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            // Get bitmap from URI

            result.uriContent?.let { uri ->
                try {

                    val inputStream = contentResolver.openInputStream(uri)
                    inputStream?.use {

                        val file = BitmapUtils.shared.createTempFileFromInputStream(it)
                        ImageUtils.shared.getCompressedBitmap(file.absolutePath)?.let {


                                sendBackgroundNow(it)

                        }

                    }



                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
    /**
     * Runs only on RESULT_OK, because the result intent carries no bitmap and the crop is read
     * from the static field.
     */
    private val bgEraseResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            bgErasedBitmap?.let {
                backgroundChosen(it)
            }
        }
    }
    private fun getBackgrounds(){
        val vm = ViewModelProvider(this).get(BackgroundsViewModel::class.java)
        // Bound to this activity's lifecycle. Each emission replaces the categories and builds one
        // fragment per category, so three categories give three tabs. It then jumps back to the
        // first tab and hides the loading indicator.
        vm.backgrounds.observe(this){ list ->

            if (::tabAdapter.isInitialized) {
                tabAdapter.categories.update(list!!)
                tabAdapter.fragments.update(list.map {
                    BackgroundChoosingFragment.newInstance(it)
                }.toMutableList())
                tabAdapter.notifyDataSetChanged()
                binding.backgroundsViewPager.currentItem = 0
                binding.backgroundLoadingIndicator.visibility = View.GONE
            }

        }
    }
    override fun sendBackgroundNow(data: Bitmap) {

        ImageCroppingActivity.bitmapToInsert = data
        val intent = Intent(this, ImageCroppingActivity::class.java)
        // Sizes are truncated to Int, matching the ratio used for imported crops.
        intent.putExtra("width",bgModelSelected.width.toInt())
        intent.putExtra("height",bgModelSelected.height.toInt())
        bgEraseResultLauncher.launch(intent)

    }

    private fun backgroundChosen(it: Bitmap) {
        val progressBar = NewProgressBar(this)
        progressBar.show()
        // Saving runs on IO; dismissing the progress bar and setting the result must hop back to
        // Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val path = BitmapUtils.shared.saveCustomStickerBitmap(it)
            launch(Dispatchers.Main) {
                progressBar.dismiss()
                val intent = Intent()
                intent.putExtra("data", path)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

}
