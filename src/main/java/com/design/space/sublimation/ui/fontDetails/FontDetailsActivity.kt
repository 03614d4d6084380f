/*
 * Shows a preview of the font file at Constants.filePath and lets the user restyle the sample
 * text, save a copy of the file or share it. initViews first tries to load the file as a Typeface
 * and closes the screen if that fails, then wires the size, case, colour and fill-or-outline
 * controls, which all write to the same selectedFont view. colorOfFont and cutOrDraw are shared by
 * the colour picker and the mode selector, so whichever changes last, the preview is redrawn from
 * both current values. Saving goes through fileSaver, whose result callback copies the bytes into
 * the document the user picked.
 */
package com.design.space.sublimation.ui.fontDetails

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import android.provider.DocumentsContract
import android.view.LayoutInflater
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import com.design.space.sublimation.databinding.ActivityFontDetailsBinding
import com.design.space.sublimation.extensions.showToast
import com.design.space.sublimation.helpers.BaseActivity
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.helpers.CreateDocumentContract
import com.google.android.material.snackbar.Snackbar
import java.io.File
import java.net.URLConnection

class FontDetailsActivity : BaseActivity() {
    lateinit var binding: ActivityFontDetailsBinding
    /**
     * Preview mode: 0 draws solid text in colorOfFont, and 1 draws white text outlined in
     * colorOfFont; any other value changes nothing in the preview.
     */
    var cutOrDraw = 0
    var fontName: String = ""
    var colorOfFont = Color.BLACK

    /**
     * Registered as a field initializer, so it is in place before the activity starts, as the
     * result API requires.
     */
    private val fileSaver: ActivityResultLauncher<Pair<String, String>> = registerForActivityResult(
        CreateDocumentContract()
    ) {
        // When the result carries no URI, nothing is written and no message is shown; the first
        // element is read as the path of the source file.
        it.second?.let { fileUri ->
            try {
                val f = File(it.first)
                // The whole source file is read into memory and written in one call; any failure
                // while opening, reading or writing falls to the outer catch and shows a toast
                // instead of the snackbar.
                contentResolver?.openOutputStream(fileUri)?.use { stream ->
                    stream.write(f.readBytes())
                    stream.flush()
                }
                val snackbar = Snackbar.make(
                    binding.root, "Saving Successful!", Snackbar.LENGTH_LONG
                ).setAction(
                    "Open folder"
                ) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        // Asks any app that can browse a directory to open the saved document's
                        // URI; if none handles it, startActivity throws and the user gets a toast.
                        intent.setDataAndType(fileUri, DocumentsContract.Document.MIME_TYPE_DIR)
                        startActivity(intent)
                    } catch (e: Exception) {
                        System.out.print(e.localizedMessage)
                        showToast("Failed to open")
                    }
                }
                // Grey background with white action and message text; the message view is looked
                // up by the Material library's own id.
                val bgColor = Color.parseColor("#696969")
                snackbar.setActionTextColor(Color.WHITE)
                val snackbarView = snackbar.view
                snackbarView.backgroundTintList = ColorStateList.valueOf(bgColor)
                val textView =
                    snackbarView.findViewById(com.google.android.material.R.id.snackbar_text) as TextView
                textView.setTextColor(Color.WHITE)
                snackbar.show()
            } catch (e: Exception) {
                showToast("Something went wrong...")
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFontDetailsBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setupSystemBarsPadding(binding.main)

        // Reset the VM policy so file:// URIs can be shared
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())

        initViews()
    }

    private fun initViews() {
        binding.backBtn.setOnClickListener {
            onBackPressed()
        }
        try {
            // Probe load: if the file is missing or is not a readable font, the screen closes
            // before any listener is set, so the load on the next line can expect the file to be
            // readable.
            Typeface.createFromFile(Constants.filePath)
        } catch (e: java.lang.Exception) {
            finish()
            return
        }

        binding.selectedFont.typeface = Typeface.createFromFile(Constants.filePath)
        // Falls back to a fixed label when either the font info or its name is null; this same
        // string becomes the suggested name when saving.
        fontName = Constants.fontInfo?.fontname ?: "Coudn't Read Font Name"
        binding.fontNameDetail.text = fontName
        binding.sizeSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, i: Int, b: Boolean) {
                // Progress is used directly as the text size in scaled pixels, so a progress of 24
                // gives 24sp.
                binding.selectedFont.textSize = i.toFloat()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        binding.fontStyleParentGroup.setOnPositionChangedListener { k ->
            when (k) {
                0 -> {
                    binding.selectedFont.text = "Fonts"
                }

                1 -> {
                    binding.selectedFont.text = "FONTS"
                }

                2 -> {
                    binding.selectedFont.text = "fonts"
                }
            }
        }
        binding.colorPickerWidget.onColorChangedListener = { k ->
            colorOfFont = k
            if (cutOrDraw == 0) {
                binding.selectedFont.setStrokeWidth(0f)
                binding.selectedFont.setTextColor(colorOfFont)
                binding.selectedFont.setStrokeColor(colorOfFont)
            } else if (cutOrDraw == 1) {
                binding.selectedFont.setTextColor(Color.WHITE)
                binding.selectedFont.setStrokeColor(colorOfFont)
                binding.selectedFont.setStrokeWidth(4f)
            }
            binding.selectedFont.requestLayout()
            binding.selectedFont.invalidate()
        }
        binding.cutOrDrawOptionParentGroup.setOnPositionChangedListener { k ->
            cutOrDraw = k
            when (k) {
                0 -> {
                    binding.selectedFont.setStrokeWidth(0f)
                    binding.selectedFont.setTextColor(colorOfFont)
                    binding.selectedFont.setStrokeColor(colorOfFont)
                }

                1 -> {
                    binding.selectedFont.setTextColor(Color.WHITE)
                    binding.selectedFont.setStrokeColor(colorOfFont)
                    binding.selectedFont.setStrokeWidth(4f)
                }
            }
            binding.selectedFont.requestLayout()
            binding.selectedFont.invalidate()
        }
        binding.saveFontCardBtn.setOnClickListener {
            // Passes the font name and the source path to the contract; the copy happens in
            // fileSaver's callback once a destination is chosen.
            fileSaver.launch(fontName to Constants.filePath)
        }
        binding.shareFontCardBtn.setOnClickListener {
            val file = File(Constants.filePath)
            // Click listeners already run on the main thread, so this block runs at once.
            runOnUiThread {
                val share = Intent(Intent.ACTION_SEND)
                share.setType(URLConnection.guessContentTypeFromName(file.name))
                share.putExtra(
                    Intent.EXTRA_STREAM, Uri.parse("file://" + file.absolutePath)
                )

                startActivity(Intent.createChooser(share, "Share File"))
            }
        }
    }

}
