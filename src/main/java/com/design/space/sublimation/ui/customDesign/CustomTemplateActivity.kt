/*
 * Lets the user choose a canvas size in inches, either from a horizontal list or by typing it into
 * a dialog, and previews that size by reshaping a container to the same aspect ratio. Every size
 * change goes through updateCenterContainerSize, which updates the label and the container ratio
 * and stores the parsed size in modelToSend. The next button reads modelToSend and maps it to a
 * pixel canvas with calculateSize. It then places a white background image inside a screen-width
 * area, hands the template to the editor and closes this screen.
 */
package com.design.space.sublimation.ui.customDesign

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager

import com.design.space.sublimation.R
import com.design.space.sublimation.data.DataSource
import com.design.space.sublimation.databinding.ActivityCustomTemplateBinding
import com.design.space.sublimation.extensions.startEditing
import com.design.space.sublimation.helpers.AnalyticsManager
import com.design.space.sublimation.helpers.BaseActivity
import com.design.space.sublimation.helpers.watermark.BitmapUtils
import com.design.space.sublimation.ui.customDesign.presentation.CustomTemplateActivityAdapter
import com.design.space.sublimation.ui.editing.util.EditingUtils
import com.design.space.sublimation.ui.stickerView.CGRect
import com.design.space.sublimation.ui.stickerView.CGSize
import com.design.space.sublimation.ui.templates.model.CategoryTemplatedModel
import com.design.space.sublimation.ui.templates.model.ImageModel
import com.design.space.sublimation.ui.templates.model.ImageType
import com.design.space.sublimation.ui.templates.model.TemplateViewModel
import com.design.space.sublimation.ui.utils.SizeUtils

class CustomTemplateActivity : BaseActivity() {
    /**
     * Template being built here: the category is set in onCreate, and the size and background view
     * are added only when next is tapped.
     */
    private val templateModel = TemplateViewModel()
    private lateinit var binding: ActivityCustomTemplateBinding
    /**
     * Last chosen size in inches as doubles; it stays null until updateCenterContainerSize has run
     * once.
     */
    var modelToSend: CGSize? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCustomTemplateBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        setupSystemBarsPadding(binding.main)

        // Each tap on a list item forwards that item's width and height strings unchanged to the
        // preview update.
        var customAdapter = CustomTemplateActivityAdapter(DataSource.buildCustomThumbnailActivityDataSource())
        { item -> updateCenterContainerSize(item.width, item.height) }
        // Index 0 needs a non-empty data source, or this throws. Applying the first entry gives
        // the preview a starting shape and sets modelToSend before any tap.
        val firstModel = DataSource.buildCustomThumbnailActivityDataSource()[0]
        binding.ratioText.text =
            "${firstModel.width} * ${firstModel.height} in"
        updateCenterContainerSize(
            firstModel.width,
            firstModel.height
        )
        binding.recycler.adapter = customAdapter
        binding.recycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        onClick()
        templateModel.category = CategoryTemplatedModel("Custom", "1")

    }

    private fun updateCenterContainerSize(width: String, height: String) {
        val content = binding.container
        binding.ratioText.text = "$width * $height in"
        val params = content.layoutParams as ConstraintLayout.LayoutParams
        // With a "W:H" dimension ratio, ConstraintLayout keeps the container at that proportion
        // within its constraints.
        params.dimensionRatio = "$width:$height"

        content.layoutParams = params
        // The transition is started before requestLayout so that the new layout bounds are
        // animated.
        TransitionManager.beginDelayedTransition(content)
        content.requestLayout()
        modelToSend = CGSize(width.toDouble(), height.toDouble())

    }

    private fun onClick() {
        binding.nextBtn.setOnClickListener {
            // If no size has been chosen, the click does nothing.
            modelToSend?.let {
                AnalyticsManager.shared.createNewTapped("Custom", "in")

                val size = CGSize(it.width, it.height)
                templateModel.size = calculateSize(size)


                // A white bitmap is saved, and only its file path is kept in the image model that
                // serves as the template background.
                var bitmap = BitmapUtils.shared.createColorBitmap(color = Color.parseColor("#ffffff"))
                val imagePath = BitmapUtils.shared.saveCustomStickerBitmap(bitmap)
                val imageModel = ImageModel()
                imageModel.imagePath = imagePath
                imageModel.viewType = ImageType.BACKGROUND
                // The current time in milliseconds serves as the view id.
                imageModel.id = System.currentTimeMillis().toString()
                val width = SizeUtils.screenWidth
                // Gives the screen-width area the canvas aspect ratio. For example, a 2000 × 1500
                // canvas with screen width 1080 gives 1080 / 1.333… = 810.
                val height =
                    width / (templateModel.size.width / templateModel.size.height)

                // The input rectangle (bitmap size)
                val input = CGRect(
                    x = 0.0,
                    y = 0.0,
                    width = templateModel.size.width,
                    height = templateModel.size.height
                )

                // The container rectangle (target area)
                val container = CGRect(
                    x = 0.0,
                    y = 0.0,
                    width = SizeUtils.screenWidth.toDouble(),
                    height = height
                )

                // Resize rect fitting within container
                val output = EditingUtils.resizeRect(
                    inputRect = input,
                    containerRect = container,
                    rect = input
                )
                // The rectangle from resizeRect, computed against that screen-sized area, becomes
                // the background's placement.
                imageModel.rect = output
                templateModel.views.add(imageModel)
                // finish runs after the editor is launched, so going back from the editor does not
                // return to this picker.
                startEditing(templateModel)
                finish()
            }
        }
        binding.backBtn.setOnClickListener {
            onBackPressed()
        }
        binding.addCustomSizeButton.setOnClickListener {
            onAddCustomRatioClicked()
        }
    }

    // Maps known aspect ratios to a fixed canvas size; unknown ratios are kept as given
    private fun calculateSize(ratio: CGSize): CGSize {
        // Matches go by exact width and height pairs through CGSize.isEqual, and the first match
        // wins. For example, 4 × 3 becomes 2000 × 1500, while 5 × 7 matches nothing and returns as
        // 5.0 × 7.0.
        var size = ratio
        if (ratio.isEqual(1.0, 1.0))
            size = CGSize(1000.0, 1000.0)
        else if (ratio.isEqual(2.0, 1.0))
            size = CGSize(2000.0, 1000.0)
        else if (ratio.isEqual(2.0, 3.0))
            size = CGSize(1200.0, 1800.0)
        else if (ratio.isEqual(3.0, 1.0))
            size = CGSize(1800.0, 600.0)
        else if (ratio.isEqual(3.0, 2.0))
            size =  CGSize(1800.0, 1200.0)
        else if (ratio.isEqual(3.0, 4.0))
            size = CGSize(1500.0, 2000.0)
        else if (ratio.isEqual(4.0, 1.0))
            size = CGSize(2000.0, 500.0)
        else if (ratio.isEqual(4.0, 3.0))
            size = CGSize(2000.0, 1500.0)
        else if (ratio.isEqual(5.0, 4.0))
            size = CGSize(2000.0, 1600.0)
        else if (ratio.isEqual(16.0, 9.0))
            size =  CGSize(1280.0, 720.0)
        else if (ratio.isEqual(40.0, 21.0))
            size = CGSize(1280.0, 672.0)
        else if (ratio.isEqual(205.0, 78.0))
            size =  CGSize(1280.0, 487.0)
        else if (ratio.isEqual(8.75, 4.25))
            size =  CGSize(875.0, 425.0)
        else if (ratio.isEqual(10.75, 4.75))
            size = CGSize(1075.0, 475.0)
        else if (ratio.isEqual(9.3, 8.25))
            size = CGSize(930.0, 825.0)
        else if (ratio.isEqual(11.0, 8.5))
            size = CGSize(1100.0, 850.0)



        return size

    }

    private fun onAddCustomRatioClicked() {
        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        // The layout is inflated with no parent because the dialog supplies its own container
        // through setView.
        val dialogLayout = inflater.inflate(R.layout.dialog_add_custom_ratio, null)
        builder.setView(dialogLayout)

        val widthEditText = dialogLayout.findViewById<EditText>(R.id.editTextWidth)
        val heightEditText = dialogLayout.findViewById<EditText>(R.id.editTextHeight)

        builder.setTitle("Type size in inches")

        builder.setPositiveButton("Add") { _, _ ->
            val widthText = widthEditText.text.toString()
            val heightText = heightEditText.text.toString()

            // Empty, non-numeric, zero or negative fields are rejected; positive numbers are passed
            // on as the new size.
            if ((widthText.toDoubleOrNull() ?: 0.0) > 0.0 && (heightText.toDoubleOrNull() ?: 0.0) > 0.0) {
                updateCenterContainerSize(
                    widthText,
                    heightText
                )
            } else {
                // An AlertDialog button dismisses the dialog by default, so invalid input closes
                // it after the toast and the user has to reopen it.
                Toast.makeText(applicationContext, "Invalid Input", Toast.LENGTH_SHORT).show()
            }
        }

        builder.setNegativeButton("Cancel") { dialog, _ ->
            dialog.dismiss()
        }

        val dialog = builder.create()
        dialog.show()

    }
}
