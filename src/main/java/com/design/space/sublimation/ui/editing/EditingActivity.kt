/*
 * Hosts the template editor. On creation it takes the template from the shared
 * Constants.templateModel slot, or closes if that slot is empty. It builds stickers from the
 * template's view models on the sticker canvas and wires canvas callbacks to the options widget
 * and the crop, background, sticker and text pickers. Crop results come back through
 * activity-result launchers that are registered as fields. From the canvas snapshot plus its
 * template stickers, the activity either saves a draft into the application's draft store or fills
 * Constants.saveTemplateModel and opens a saving screen.
 */
package com.design.space.sublimation.ui.editing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageView
import com.canhub.cropper.options
import com.canhub.cropper.setAspectRatio
import com.canhub.cropper.setGuidelines
import com.design.space.sublimation.helpers.MyApplication
import com.design.space.sublimation.R
import com.design.space.sublimation.data.DataSource
import com.design.space.sublimation.data.OptionDataModel
import com.design.space.sublimation.databinding.ActivityEditingBinding
import com.design.space.sublimation.extensions.generateLayoutParams
import com.design.space.sublimation.extensions.loadDrawable
import com.design.space.sublimation.extensions.showAlert
import com.design.space.sublimation.extensions.showBackPressedDialog
import com.design.space.sublimation.extensions.toPx
import com.design.space.sublimation.extensions.updateDimensionRatio
import com.design.space.sublimation.helpers.AnalyticsManager
import com.design.space.sublimation.helpers.BaseActivity
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.helpers.ImageUtils
import com.design.space.sublimation.helpers.Properties
import com.design.space.sublimation.helpers.watermark.BitmapUtils
import com.design.space.sublimation.ui.background.BackgroundPickerDialog
import com.design.space.sublimation.ui.draft.model.DraftModel
import com.design.space.sublimation.ui.editing.presentation.StickersFragment
import com.design.space.sublimation.ui.editing.util.EditingUtils
import com.design.space.sublimation.ui.saving.CoverSavingActivity
import com.design.space.sublimation.ui.saving.SavingActivity
import com.design.space.sublimation.ui.saving.model.SaveTemplateModel
import com.design.space.sublimation.ui.stickerView.DrawableSticker
import com.design.space.sublimation.ui.stickerView.ScrollStickerView
import com.design.space.sublimation.ui.stickerView.Sticker
import com.design.space.sublimation.ui.stickerView.StickerView
import com.design.space.sublimation.ui.stickerView.TextSticker
import com.design.space.sublimation.ui.templates.model.ImageModel
import com.design.space.sublimation.ui.templates.model.ImageType
import com.design.space.sublimation.ui.templates.model.LabelModel
import com.design.space.sublimation.ui.templates.model.TemplateViewModel
import com.design.space.sublimation.ui.utils.NewProgressBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements StickersFragment.SendStickerToEditingAct so the sticker grid can hand a chosen
 * sticker back through sendStickerNow; templateModel is only set when a template was waiting in
 * Constants, which is why startSavingTemplate checks isInitialized.
 */
class EditingActivity : BaseActivity(), StickersFragment.SendStickerToEditingAct {
    internal lateinit var binding: ActivityEditingBinding
    internal lateinit var templateModel: TemplateViewModel
    /**
     * Reassigned on every addEmojiStickerFlow call and dismissed from two other places, so those
     * dismiss calls sit in try blocks that absorb the exception a lateinit read throws before its
     * first assignment.
     */
    private lateinit var stickerPicker: StickersDialogFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditingBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setupSystemBarsPadding(binding.main)


        if (Constants.templateModel != null) {
            templateModel = Constants.templateModel!!
            // Moves the canvas while the clip options panel shows or hides. For a portrait
            // template (height greater than width), hiding gives a top margin of 60 and a bottom
            // margin of 100 via toPx, and showing gives -40 and 200. A landscape or square
            // template changes only the bottom margin.
            binding.optionsWidget.onClipOptionViewState = { state ->
                if (state == View.GONE) binding.stickerView.hideEditing()
                val layoutParams = binding.stickerView.layoutParams as ConstraintLayout.LayoutParams
                if (templateModel.size.height > templateModel.size.width) {
                    layoutParams.topMargin = if (state == View.GONE) 60.toPx() else (-40).toPx()
                    layoutParams.bottomMargin = if (state == View.GONE) 100.toPx() else 200.toPx()
                } else {
                    layoutParams.bottomMargin = if (state == View.GONE) 100.toPx() else 200.toPx()
                }
                binding.stickerView.layoutParams = layoutParams
            }
            // Slider changes in the options widget are forwarded as a value and type pair for the
            // canvas to apply to its current sticker.
            binding.optionsWidget.onClipOptionChanged = { value, type ->
                binding.stickerView.updateStickerValues(value, type)
            }
            // Sizes the canvas from the template's size relative to the root view, so every
            // template coordinate applied in renderTemplate lands in that frame.
            binding.stickerView.updateDimensionRatio(templateModel.size, binding.root)
            binding.stickerView.setConstrained(true)
            binding.stickerView.setOnStickerOperationListener(object :
                StickerView.OnStickerOperationListener{
                override fun onStickerAdded(sticker: Sticker) {
                }
                override fun onStickerClicked(sticker: Sticker, view: StickerView) {
                }
                override fun onStickerEditClicked(sticker: Sticker, view: StickerView) {
                    binding.optionsWidget.showWidget(sticker, true)
                }
                // A tap on empty canvas closes the sticker options and opens the background
                // picker.
                override fun onNoneStickerClicked(view: StickerView) {
                    binding.optionsWidget.hideWidget()
                    showBackgroundDialogNow()
                }
                // The options widget opens on touch only while the canvas is already in editing
                // mode; otherwise the touch just triggers a redraw.
                override fun onStickerTouchedDown(sticker: Sticker, view: StickerView) {
                    if (view.isEditing)
                        binding.optionsWidget.showWidget(sticker)
                    view.invalidate()
                }
                override fun onStickerZoomFinished(sticker: Sticker) {
                }
                // During a pinch, and on any value update, the live sticker is republished while
                // editing so the widget's controls follow the gesture.
                override fun onStickerZoomProgress(sticker: Sticker, view: StickerView) {
                    if (view.isEditing)
                        binding.optionsWidget.publishSticker(sticker)
                }
                override fun onStickerFlipped(sticker: Sticker) {
                }
                override fun onStickerValueUpdated(sticker: Sticker, view: StickerView) {
                    if (view.isEditing)
                        binding.optionsWidget.publishSticker(sticker)
                }
                override fun onStickerDeleteClicked(view: StickerView) {
                    binding.optionsWidget.hideWidget()
                }
                override fun onStickerChangeData(sticker: Sticker, view: StickerView) {
                    // An image sticker is replaced through the crop screen, locked to the
                    // sticker's own proportions. A 300 by 150 sticker gets a 2:1 crop, and
                    // imagePickerLauncher applies the result.
                    if (sticker is DrawableSticker) {
                        try {
                            imagePickerLauncher.launch(options {
                                setGuidelines(CropImageView.Guidelines.ON)
                                setAspectRatio(sticker.width, sticker.height)
                            })
                        } catch (e: Exception) {
                        }
                    }
                    else {
                        // A text sticker opens the text change dialog prefilled with its current
                        // text. On confirm, the text is written and resizeText runs before the
                        // redraw, so the sticker's bounds follow the new string.
                        val text = (binding.stickerView.currentSticker as? TextSticker)?.text
                        EditingUtils.changeTextInSticker(text, supportFragmentManager) { newText ->
                            (view.currentSticker as? TextSticker)?.let {
                                it.text = newText
                                it.resizeText()
                                view.invalidate()
                            }
                        }
                    }
                }
                override fun onStickerDuplicateClicked(sticker: Sticker, view: StickerView) {
                    // The copy goes one layer above the highest existing index. With indices 0, 2
                    // and 5 it gets 6, and on an empty canvas maxOfOrNull gives null, so the copy
                    // gets 0 + 1 = 1. Because it is added without scaling, it keeps the original's
                    // size.
                    val currentSticker = sticker.cloneSticker(view.context)
                    val maxIndex = view.stickers.maxOfOrNull { it.index } ?: 0
                    currentSticker.index = maxIndex + 1
                    binding.stickerView.addStickerWithoutScale(currentSticker)
                }
                override fun onStickerResetClicked(sticker: Sticker, view: StickerView) {
                    // After restoring the sticker, the same value-update path runs, so an open
                    // options widget shows the restored values.
                    sticker.resetSticker()
                    view.invalidate()
                    onStickerValueUpdated(sticker, view)
                }
            })

            // Cleared to -1 each time the screen is created with a template, before the first
            // render and before any background dialog can open.
            Properties.lastOpenedBackgroundCategory = -1
            renderTemplate(templateModel)
            setupBottomWidgets()
            onClick()
        } else
            finish()
    }

    private fun setupBottomWidgets() {
        // Each call rebuilds the edit-screen data source and takes entries 0 to 3 in order for
        // neon, text, background and stickers. The list must hold at least four OptionDataModel
        // items, or the index or the cast throws.
        binding.neonFlex.initWidget(DataSource.buildDataSource(DataSource.WidgetType.EDIT_SCREEN, this)[0] as OptionDataModel)
        binding.textFlex.initWidget(DataSource.buildDataSource(DataSource.WidgetType.EDIT_SCREEN, this)[1] as OptionDataModel)
        binding.backgroundFlex.initWidget(DataSource.buildDataSource(DataSource.WidgetType.EDIT_SCREEN, this)[2] as OptionDataModel)
        binding.stickersFlex.initWidget(DataSource.buildDataSource(DataSource.WidgetType.EDIT_SCREEN, this)[3] as OptionDataModel)
    }

    override fun onBackPressed() {
        // The first action saves a draft, logs the analytics event and then leaves. The second
        // leaves without saving.
        showBackPressedDialog({
            saveDraft()
            AnalyticsManager.shared.draftSaved()
            super.onBackPressed()
        }, {
            super.onBackPressed()
        })
    }

    private fun onClick() {
        binding.backgroundFlex.setOnClickListener { showBackgroundDialogNow() }
        binding.stickersFlex.setOnClickListener { addEmojiStickerFlow() }
        binding.textFlex.setOnClickListener {
            // New text and neon stickers are given the canvas size and a fresh TextStickerIndexer
            // bound to this activity.
            EditingUtils.addTextSticker(this, binding.stickerView.size, TextStickerIndexer(this))
        }
        binding.neonFlex.setOnClickListener {
            EditingUtils.showNeonDialog(this, TextStickerIndexer(this))
        }
        binding.backBtn.setOnClickListener { onBackPressed() }
        binding.resetBtn.setOnClickListener { resetTemplate() }
        // Both the layers and import buttons hide the options widget before opening their popup,
        // anchored to the tapped button.
        binding.layersBtn.setOnClickListener {
            binding.optionsWidget.hideWidget()
            showLayersDialogFor(it)
        }
        binding.importBtn.setOnClickListener {
            binding.optionsWidget.hideWidget()
            EditingUtils.showImportDialog(it, ImageTypePicker(this))
        }
        binding.nextBtn.setOnClickListener { startSavingTemplate() }
    }

    private fun showLayersDialogFor(anchor: View) {
        val templateStickers = EditingUtils.getTemplateStickers(binding.stickerView)
        EditingUtils.showLayersDialog(anchor, binding.stickerView.stickers) {
            // Redraw in the layer order picked in the dialog
            templateStickers.sortedBy { sticker -> sticker.index }
            // Ascending index order, so stickers with indices 3, 1 and 2 end up in the list as 1,
            // 2 and 3 before the redraw.
            binding.stickerView.stickers.sortBy { sticker -> sticker.index }
            binding.stickerView.invalidate()
        }
    }

    private fun startSavingTemplate() {
        // The guard covers a screen that was closed in onCreate because no template was waiting.
        if (!::templateModel.isInitialized)
            return
        val category = templateModel.category
        val pieceSize = binding.stickerView.size
        // Template dimensions are truncated to ints for the saving config, so 1080.6 by 1920.2
        // becomes 1080 by 1920. The canvas's current on-screen size is passed alongside as the
        // piece size.
        val originalTemplateSize = Size(templateModel.size.width.toInt(), templateModel.size.height.toInt())
        val savingTemplateConfig = SaveTemplateModel(category, pieceSize, originalTemplateSize)
        print(savingTemplateConfig)
        // The snapshot arrives in a callback. Only inside it are the bitmap and template stickers
        // attached and the config published through Constants.saveTemplateModel, which hands it to
        // the saving screen instead of the Intent.
        binding.stickerView.createBitmap { bitmap ->
            try {
                savingTemplateConfig.bitmap = bitmap
                savingTemplateConfig.stickers.addAll(EditingUtils.getTemplateStickers(binding.stickerView))
                Constants.saveTemplateModel = savingTemplateConfig
                // Covers (named "Cover - …" by the cover maker) save through their own screen.
                startActivity(Intent(this@EditingActivity, if (category.categoryName.startsWith("Cover - ")) CoverSavingActivity::class.java else SavingActivity::class.java))
            } catch (e: Exception) {
                // Any failure while filling the config or starting the screen is shown to the user
                // as a toast with the exception message.
                Toast.makeText(this@EditingActivity, e.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun saveDraft() {
        val progressBar = NewProgressBar(this)
        progressBar.show(resources.getString(R.string.saving))
        val template = DraftModel()
        // Reusing the template's draft id makes the lookup below find the existing entry, so
        // reopening a draft overwrites it instead of adding another.
        if (templateModel.draftId != null) template.id = templateModel.draftId!!
        template.category = templateModel.category
        template.size = templateModel.size
        // Stickers are converted with getDraftModel before the snapshot is taken, so the draft
        // records their state at the moment saving started.
        template.stickers.addAll(EditingUtils.getTemplateStickers(binding.stickerView).map { it.getDraftModel() })
        binding.stickerView.createBitmap { bitmap ->
            if (bitmap != null) {
                val appModel = (application as MyApplication).appModel
                // The snapshot is saved under Drafts, where the drafts list reads it by file name.
                BitmapUtils.shared.saveDraftBitmap(bitmap) { _, name -> template.image = name }
                // The choice between add and update depends only on whether a saved draft has the
                // same id. For example, id 7 with a stored draft 7 calls updateDraft.
                val draft = appModel.savedDrafts.firstOrNull { it.id == template.id }
                val id = if (draft == null) appModel.addDraft(template) else appModel.updateDraft(template)
                // A returned id of 0 leaves the progress dialog as it is. Any other id hides its
                // spinner and switches the message to "saved".
                if (id.toInt() != 0) {
                    progressBar.dialog.findViewById<ProgressBar>(R.id.progressBarA2). visibility = View.GONE
                    progressBar.changeMessage(resources.getString(R.string.saved))
                }
            } else {
                // Without a snapshot nothing is stored, the dialog is closed and the user sees the
                // couldn't-save message.
                progressBar.dialog.dismiss()
                Toast.makeText(
                    this@EditingActivity,
                    resources.getString(R.string.couldnt_save_draft),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun renderTemplate(model: TemplateViewModel) {
        // Each view model is turned into a sticker in template order. ImageModel and LabelModel
        // are checked with two separate ifs, and a model of neither type is skipped.
        model.views.forEach { viewModel ->
            if (viewModel is ImageModel) {
                // A DrawableSticker is built for every image model, but the BACKGROUND and
                // MASKED_BACKGROUND branches hand the model itself to addBackground, and the
                // sticker is used only by the scrollable and default branches.
                val sticker = DrawableSticker(this, viewModel.viewType)
                sticker.setBounds(viewModel.rect, viewModel.angle)
                sticker.id = viewModel.id
                sticker.index = viewModel.layerIndex
                sticker.tx = viewModel.tx
                sticker.ty = viewModel.ty
                sticker.scale = viewModel.scale
                sticker.stickerContentMode = viewModel.contentMode
                // An empty image path leaves the sticker without a drawable. loadDrawable
                // returning null has the same effect, and the path stays recorded.
                if (viewModel.imagePath.isNotEmpty()) {
                    sticker.drawablePath = viewModel.imagePath
                    loadDrawable(sticker.drawablePath)?.let { sticker.drawable = it }
                }
                sticker.color = viewModel.tintColor
                // storeProperties runs only after every template value is applied, so whatever it
                // records matches the template as loaded, which the reset actions then return to.
                sticker.storeProperties()

                if (viewModel.viewType == ImageType.BACKGROUND) binding.stickerView.addBackground(viewModel)
                else if (viewModel.viewType == ImageType.SCROLLABLE) {
                    // A scrollable image gets its own child view placed at the rect's size and
                    // position through generateLayoutParams. Its sticker lives inside that view,
                    // not in the canvas's sticker list.
                    val scrollStickerView = ScrollStickerView(this)
                    scrollStickerView.layerIndex = viewModel.layerIndex
                    scrollStickerView.tag = viewModel.id
                    scrollStickerView.layoutParams =
                        binding.stickerView.generateLayoutParams(
                            viewModel.rect.width.toInt(),
                            viewModel.rect.height.toInt(),
                            viewModel.rect.x.toInt(),
                            0,
                            viewModel.rect.y.toInt(),
                            0
                        )
                    // These callbacks mirror the canvas ones, but they publish to the options
                    // widget without checking any editing state.
                    scrollStickerView.setOnStickerOperationListener(object :
                        ScrollStickerView.OnStickerOperationListener {
                        override fun onStickerEditClicked(
                            sticker: Sticker,
                            view: ScrollStickerView
                        ) {
                            binding.optionsWidget.showWidget(sticker, true)
                        }

                        override fun onStickerZoomProgress(
                            sticker: Sticker,
                            view: ScrollStickerView
                        ) {
                            binding.optionsWidget.publishSticker(sticker)
                        }

                        override fun onStickerValueUpdated(
                            sticker: Sticker,
                            view: ScrollStickerView
                        ) {
                            binding.optionsWidget.publishSticker(sticker)
                        }

                        override fun onStickerChangeData(
                            sticker: Sticker,
                            view: ScrollStickerView
                        ) {
                            // Same crop flow as the canvas image replacement, with the ratio taken
                            // from this sticker's width and height.
                            try {
                                imagePickerLauncher.launch(options {
                                    setGuidelines(CropImageView.Guidelines.ON)
                                    setAspectRatio(sticker.width, sticker.height)
                                })
                            } catch (e: Exception) {
                            }
                        }

                        override fun onStickerResetClicked(
                            sticker: Sticker,
                            view: ScrollStickerView
                        ) {
                            sticker.resetSticker()
                            view.invalidate()
                            onStickerValueUpdated(sticker, view)
                        }

                    })
                    scrollStickerView.addSticker(sticker)
                    binding.stickerView.addView(scrollStickerView)
                }
                else if (viewModel.viewType == ImageType.MASKED_BACKGROUND) binding.stickerView.addBackground(viewModel)
                else binding.stickerView.addSticker(sticker)
            }
            if (viewModel is LabelModel) {
                val sticker = TextSticker(this)
                sticker.setTypeface(viewModel.typeface, viewModel.font)
                sticker.id = viewModel.id
                sticker.index = viewModel.layerIndex
                sticker.tx = viewModel.tx
                sticker.ty = viewModel.ty
                sticker.scale = viewModel.scale
                sticker.setBounds(viewModel.rect, viewModel.angle)
                sticker.text = viewModel.text
                sticker.color = viewModel.color
                sticker.textBorder = viewModel.border
                sticker.textShadow = viewModel.shadow
                sticker.textGradient = viewModel.gradient
                sticker.stickerAlignment = viewModel.alignment
                // For text, resizeText runs after storeProperties, once text, font and styling are
                // all set, so its bounds are computed from the final content.
                sticker.storeProperties()
                sticker.resizeText()
                binding.stickerView.addSticker(sticker)
            }
        }
    }

    /**
     * After confirmation, the sticker list, the options widget and all child views such as the
     * scrollable containers are cleared, and the whole template is rendered again from
     * templateModel.
     */
    private fun resetTemplate() {
        val message = resources.getString(R.string.sure_to_reset)
        this.showAlert(
            null,
            message,
            resources.getString(R.string.reset),
            positiveButtonListener = {
                binding.stickerView.stickers.clear()
                binding.optionsWidget.hideWidget()
                binding.stickerView.removeAllViews()
                renderTemplate(templateModel)
            })
    }

    private fun addEmojiStickerFlow() {
        try {
            // A fresh picker is created each time and kept in the field, so the crop result and
            // sendStickerNow can dismiss it. It opens on the template's category name.
            stickerPicker = StickersDialogFragment()
            stickerPicker.selectedCategory = templateModel.category.categoryName
            stickerPicker.cameraListener = {
                try {
                    // The camera path here sets no aspect ratio, unlike the sticker and background
                    // crops, and the result goes to stickerPickerLauncher.
                    stickerPickerLauncher.launch(options {
                        setGuidelines(CropImageView.Guidelines.ON)
                    })
                } catch (e: Exception) {
                }
            }
            val fm: FragmentManager = this@EditingActivity.supportFragmentManager
            stickerPicker.show(fm, stickerPicker.tag)
        } catch (e: Exception) {
        }
    }

    private fun showBackgroundDialogNow() {
        try {
            val backgroundDialog = BackgroundPickerDialog()
            // A bitmap picked in the dialog goes straight to the canvas background.
            backgroundDialog.bgListener = { bmp ->
                binding.stickerView.updateBackground(bmp)
            }
            backgroundDialog.cameraListener = {
                try {
                    bgImagePickerLauncher.launch(options {
                        setGuidelines(CropImageView.Guidelines.ON)
                        // A background from the camera is cropped to the template's proportions,
                        // with width and height truncated to ints.
                        setAspectRatio(templateModel.size.width.toInt(), templateModel.size.height.toInt())
                    })
                } catch (e: Exception) {
                }
            }
            backgroundDialog.show(supportFragmentManager, backgroundDialog.tag)
        } catch (e: Exception) {
        }
    }


    /**
     * Decoding runs on the IO dispatcher: the crop result is copied to a temp file and loaded as a
     * compressed bitmap. Only the final update of the current sticker's image switches back to the
     * main thread. A null bitmap changes nothing.
     */
    private val imagePickerLauncher =
        registerForActivityResult(CropImageContract()) { result ->
            if (result.isSuccessful) {
                result.uriContent?.let { uri ->
                    lifecycleScope.launch(Dispatchers.IO) {
                        try {
                            contentResolver.openInputStream(uri)?.use { stream ->
                                val file = BitmapUtils.shared.createTempFileFromInputStream(stream)
                                val bitmap = ImageUtils.shared.getCompressedBitmap(file.absolutePath)
                                if (bitmap != null) {
                                    withContext(Dispatchers.Main) {
                                        binding.stickerView.updateStickerImage(bitmap)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }

    /**
     * The import runs in the background as a StickerImportBlock for the cropped uri, while the
     * picker dismiss right after it runs at once, without waiting for that work.
     */
    internal val stickerPickerLauncher = registerForActivityResult(
        CropImageContract()
    ) { result ->
        if (result.isSuccessful) {
            result.uriContent?.let { uri ->
                // Saved under storagePath first, as addDrawableSticker takes a relative path.
                lifecycleScope.launch(Dispatchers.IO, block = StickerImportBlock(this, uri))
                try {
                    stickerPicker.dismiss()
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Unlike imagePickerLauncher, this copy, decode and background update all run in the result
     * callback itself, on the thread that delivers it.
     */
    internal val bgImagePickerLauncher = registerForActivityResult(
        CropImageContract()
    ) { result ->
        if (result.isSuccessful) {
            result.uriContent?.let { uri ->
                try {
                    val inputStream = this@EditingActivity.contentResolver.openInputStream(uri)
                    inputStream?.use { stream ->
                        val file = BitmapUtils.shared.createTempFileFromInputStream(stream)
                        val bitmap = ImageUtils.shared.getCompressedBitmap(file.absolutePath)
                        bitmap?.let { binding.stickerView.updateBackground(it) }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Called by the sticker grid with the chosen sticker's data string. The sticker is added to
     * the canvas and the picker is closed.
     */
    override fun sendStickerNow(data: String) {
        binding.stickerView.addDrawableSticker(data)
        try {
            stickerPicker.dismiss()
        } catch (e: Exception) {
        }
    }

    companion object {
        /**
         * A static slot for a bitmap handed over between screens. It outlives the activity
         * instance and is only read here, after an OK result.
         */
        var bgErasedBitmap: Bitmap? = null
    }

    /**
     * When the launched screen returns RESULT_OK, the bitmap waiting in bgErasedBitmap replaces
     * the current sticker's image. Any other result, or an empty slot, leaves the canvas
     * unchanged.
     */
    val bgEraseResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                bgErasedBitmap?.let { binding.stickerView.updateStickerImage(it) }
            }
        }
}
