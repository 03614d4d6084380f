/*
 * Shows a bitmap handed over through the companion field and lets the user save it, share it, rate
 * the app or go home. Saving waits for the interstitial callback and checks the legacy storage
 * permission. It then writes the image on an IO coroutine and reports back on the main thread.
 * Once a save has started, back navigation restarts MainActivity in a fresh task instead of
 * popping this screen.
 */
package com.design.space.sublimation.ui.saving

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope

import com.design.space.sublimation.MainActivity
import com.design.space.sublimation.R
import com.design.space.sublimation.databinding.ActivityImageSavingBinding
import com.design.space.sublimation.extensions.launchShareIntent
import com.design.space.sublimation.extensions.showRateUsDialog
import com.design.space.sublimation.extensions.showToast
import com.design.space.sublimation.helpers.BaseActivity
import com.design.space.sublimation.helpers.LocalStorage
import com.design.space.sublimation.helpers.ads.AdsManager
import com.design.space.sublimation.helpers.watermark.BitmapUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImageSavingActivity : BaseActivity() {

    companion object {
        /**
         * The caller must set this before starting the activity, because onCreate closes the
         * screen with a toast when it is null. It is a static field, so the bitmap outlives the
         * activity until it is reassigned.
         */
        var bitmapToSave: Bitmap? = null
    }

    lateinit var binding: ActivityImageSavingBinding

    /**
     * Set when a save starts, not when it succeeds, and onBackPressed uses it to choose between
     * going home and a normal back.
     */
    var isTemplateSaved = false

    private val localStorage by lazy {
        LocalStorage(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageSavingBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setupSystemBarsPadding(binding.main)
        if (bitmapToSave != null) {
            initViews()
        } else {
            Toast.makeText(this, "Cannot Load Image", Toast.LENGTH_SHORT).show()
            onBackPressed()
        }

    }

    private fun initViews() {
        binding.backBtn.setOnClickListener { onBackPressed() }
        binding.savingImg.setImageBitmap(bitmapToSave)
        binding.rateUsBtn.setOnClickListener { showRateUsDialog(true) }
        binding.saveLow.setOnClickListener {
            AdsManager.shared.showInterstitial(this) {
                // When permission is missing, only the request is made and this tap does not save.
                if (!checkPermission()) {
                    askPermission()
                } else {
                    isTemplateSaved = true
                    lifecycleScope.launch(Dispatchers.IO) {
                        // The inner launch runs in the outer coroutine's scope, so the toast and
                        // the rating prompt run on the main thread.
                        BitmapUtils.shared.saveBgErasedImage(bitmapToSave!!) { isSaved, _ ->
                            launch(Dispatchers.Main) {
                                showToast(getString(if (isSaved) R.string.saving_successful else R.string.failed_to_save_image))
                                getRating()
                            }
                        }
                    }
                }
            }
        }

        binding.shareBtn.setOnClickListener {
            lifecycleScope.launch(Dispatchers.IO) {
                // Nothing is shown if the bitmap could not be written, and only a successful write
                // launches the share intent with the returned path.
                BitmapUtils.shared.shareTemplateBitmap(
                    contentResolver,
                    bitmapToSave!!
                ) { isSaved, path ->
                    if (isSaved) {
                        launch(Dispatchers.Main) {
                            launchShareIntent(path)
                        }
                    }
                }
            }
        }

        binding.homeBtn.setOnClickListener {
            startMainActivity()
        }
    }


    fun getRating() {
        if (!localStorage.getBoolean("ThumbnailSavedKey")) {
            showRateUsDialog()
        }
    }

    fun checkPermission(): Boolean {
        // On API 30 (R) and later, the write permission is not checked at all, while older
        // versions depend on the runtime grant.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                || ActivityCompat.checkSelfPermission(
            this, Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun askPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1212
            )

    }

    private fun startMainActivity() {
        // Clearing the task removes this screen and everything beneath it, and the extra passes
        // ThumbnailSavedKey as true.
        startActivity(
            Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra("ThumbnailSavedKey", true)
        )
        finish()
    }

    override fun onBackPressed() {
        if (isTemplateSaved) {
            startMainActivity()
        } else {
            super.onBackPressed()
        }
    }

}
