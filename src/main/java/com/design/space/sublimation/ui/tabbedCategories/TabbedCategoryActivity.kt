/*
 * Shows the template categories of one parent tab as a swipeable pager, and routes a tapped
 * template either to the editor or to a save/customize sheet. The parent tab comes from the intent
 * and picks which LiveData is observed. Only the first emission builds the pager, selects the
 * requested category and keeps the title in step with swipes. sendData applies the premium rule
 * for that tab and then calls TemplateUtils.loadTemplate or opens a SaveCustomizeDialogFragment.
 * That sheet either exports the downloaded file through fileSaver or wraps its PNG in a 1080×1080
 * template for EditingActivity. loadTemplate, showErrorDialog and loadTemplateJson form a chain of
 * download, retry, parse, font fetch and then editing.
 */
package com.design.space.sublimation.ui.tabbedCategories

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.DocumentsContract
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.design.space.sublimation.R
import com.design.space.sublimation.databinding.ActivityTabbedCategoryBinding
import com.design.space.sublimation.extensions.append
import com.design.space.sublimation.extensions.showToast
import com.design.space.sublimation.extensions.startEditing
import com.design.space.sublimation.extensions.update
import com.design.space.sublimation.helpers.BaseActivity
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.helpers.CreateDocumentContract
import com.design.space.sublimation.helpers.FileManager
import com.design.space.sublimation.helpers.LocalStorage
import com.design.space.sublimation.helpers.Properties
import com.design.space.sublimation.data.Font
import com.design.space.sublimation.data.FontDownloader
import com.design.space.sublimation.data.FontModel
import com.design.space.sublimation.ui.editing.EditingActivity
import com.design.space.sublimation.ui.editing.util.TemplateUtils
import com.design.space.sublimation.ui.homeScreen.fragments.SaveCustomizeDialogFragment
import com.design.space.sublimation.ui.paperCut.vm.PaperCutViewModel
import com.design.space.sublimation.ui.stickerView.CGRect
import com.design.space.sublimation.ui.stickerView.CGSize
import com.design.space.sublimation.ui.tabbedCategories.presentation.TabbedCategoriesAdapter
import com.design.space.sublimation.ui.templates.model.CategoryModel
import com.design.space.sublimation.ui.templates.model.CategoryTemplatedModel
import com.design.space.sublimation.ui.templates.model.ImageModel
import com.design.space.sublimation.ui.templates.model.TemplateModel
import com.design.space.sublimation.ui.templates.model.TemplateViewModel
import com.design.space.sublimation.ui.templates.vm.TemplatesViewModel
import com.design.space.sublimation.ui.utils.DownloadTemplateProgressDialog
import com.design.space.sublimation.ui.utils.NewProgressBar
import com.google.android.material.snackbar.Snackbar

import java.io.File
import java.io.OutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements SendDataInterface, so sendData receives the chosen item index and its category from
 * the tabbed fragments.
 */
class TabbedCategoryActivity : BaseActivity(),
    TabbedTemplatesFragment.SendDataInterface {
    private lateinit var binding: ActivityTabbedCategoryBinding
    /**
     * Set by the first data emission, so the pager is built once; later emissions from the same
     * LiveData are ignored and do not refresh the tabs.
     */
    var isFirstTimeDone = false
    /**
     * Stays null until the first category list arrives.
     */
    var mAdapter: TabbedCategoriesAdapter? = null
    /**
     * Index into categoryList; -1 means nothing is selected, and setCategoryName then leaves the
     * title untouched.
     */
    private var currentlySelectedCategory = -1
    companion object {
        //this val is initial parent tab, will be updated as per the value when opened from templates
        var parentTabName = "Sublimations"
    }
    /**
     * Filled once in dataObtained or dataObtainedPaperCut and handed by reference to the adapter;
     * setCategoryName indexes into it.
     */
    private val categoryList = mutableListOf<CategoryModel>()
    /**
     * Created lazily, on the first title update, because only setCategoryName reads the language
     * code.
     */
    private val localStorage : LocalStorage by lazy {
        LocalStorage(this)
    }

    /**
     * Launched with Pair(categoryName, sourcePath). The result pair's first element is read as the
     * local source path and its second as the destination uri. A null uri leaves the callback with
     * nothing to do.
     */
    val fileSaver = registerForActivityResult(
        CreateDocumentContract()
    ) {
        if (it.second != null) {
            //it.second is the uri of file that we created and we write in it using contentResolver
            val sourceFile: File = File(it.first)
            try {
                val outputStream: OutputStream? =
                    contentResolver?.openOutputStream(it.second!!)
                // use closes the stream after the write; readBytes loads the whole source file
                // into memory in one step.
                outputStream?.use { stream ->
                    stream.write(sourceFile.readBytes())
                    stream.flush()
                }
                val snackbar = Snackbar.make(
                    binding.root,
                    "Saving Successful!",
                    Snackbar.LENGTH_LONG
                ).setAction("Open folder") { _ ->
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setDataAndType(it.second!!, DocumentsContract.Document.MIME_TYPE_DIR)
                        startActivity(intent)
                    } catch (e: Exception) {
                        val error: String? = e.getLocalizedMessage()
                        System.out.print(error)
                        showToast("Failed to open")
                    }
                }.setActionTextColor(Color.WHITE)

                // The built-in snackbar text view is looked up so its colour can be set to white
                // against the grey background tint.
                val snackBarView: View = snackbar.view
                val textView: TextView = snackBarView.findViewById(R.id.snackbar_text)
                snackbar.view.setBackgroundTintList(
                    ColorStateList.valueOf(
                        Color.parseColor("#696969")
                    )
                )
                textView.setTextColor(Color.WHITE)
                snackbar.show()

            } catch (ex: Exception) {
                // A failure to open, read or write lands here and produces only a generic toast.
                showToast("Something went wrong...")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before any listener or observer touches its views.
        binding = ActivityTabbedCategoryBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)


        setupSystemBarsPadding(binding.main)

        binding.backBtn.setOnClickListener {
            finish()
        }
        // The extras are read before the when below, because the choice of branch depends on
        // parentTabName.
        if (intent.hasExtra("catId")) {
            currentlySelectedCategory = intent.getIntExtra("catId", -1)
        }
        if (intent.hasExtra("superCatName")) {
            // A missing value falls back to "Logos", which matches no branch below, so no source
            // is observed and the pager stays empty.
            parentTabName = intent.getStringExtra("superCatName") ?: "Logos"
        }
        // ViewModelProvider scopes both view models to this activity, so they survive
        // configuration changes.
        val viewModel = ViewModelProvider(this)[TemplatesViewModel::class.java]
        val paperCutViewModel = ViewModelProvider(this)[PaperCutViewModel::class.java]
        // Each parent tab name selects one source. "Printables/Sublimations" feeds
        // dataObtainedPaperCut and the other listed names feed dataObtained; any other name
        // observes nothing.
        when (parentTabName) {

            "Labels" -> {
                viewModel.labels.observe(this) {
                    dataObtained(it)
                }
            }

            "Printables/Sublimations" -> {
                paperCutViewModel.getSublimationCutCategories().observe(this) {
                    dataObtainedPaperCut(it)
                }
            }

            "SVG" -> {
                viewModel.svgs.observe(this) {
                    dataObtained(it)
                }
            }

            "Monograms" -> {
                viewModel.monograms.observe(this) {
                    dataObtained(it)

                }
            }

            "WatercolorStickers" -> {
                viewModel.stickers.observe(this) {
                    dataObtained(it)
                }
            }

            "Sublimations" -> {

                viewModel.categories.observe(this) {
                    dataObtained(it)
                }
            }
        }


    }

    /**
     * Builds the pager from the paper-cut categories on the first emission only, using the same
     * steps as dataObtained.
     */
    private fun dataObtainedPaperCut(it: MutableList<CategoryModel>) {

        if (!isFirstTimeDone) {
            isFirstTimeDone = true

            categoryList.update(it)
            // A "catName" extra overrides "catId". indexOfFirst gives -1 when no name matches. For
            // example, with categories [A, B, C] and catName "B", the index becomes 1.
            if (intent.hasExtra("catName")) {
                currentlySelectedCategory = categoryList.indexOfFirst {
                    it.name == intent.getStringExtra("catName")
                }
            }
            mAdapter = TabbedCategoriesAdapter(
                supportFragmentManager,
                categoryList
            )
            binding.viewPager.adapter = mAdapter
            binding.indicator.attachToPager(binding.viewPager)
            // setOnPageChangeListener replaces any earlier listener. Only onPageSelected acts,
            // keeping the index and the title in step with swipes.
            binding.viewPager.setOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    currentlySelectedCategory = position
                    setCategoryName()
                }
            })
            // Observer callbacks already run on the main thread, so this block runs at once. It
            // sets the start page and the title explicitly, because choosing page 0 on a fresh
            // pager does not fire onPageSelected.
            runOnUiThread {
                binding.viewPager.currentItem = currentlySelectedCategory
                setCategoryName()
            }
        }
    }

    /**
     * Builds the pager once from a TemplatesViewModel list, with the same flow as the paper-cut
     * path: store the list, resolve the start index, attach the adapter and the indicator, then
     * select the page.
     */
    private fun dataObtained(it: MutableList<CategoryModel>) {

        if (!isFirstTimeDone) {
            isFirstTimeDone = true

            categoryList.update(it)
            // If no category name matches, the index stays -1 and the pager is given -1 as its
            // item. setCategoryName then skips the title until a page is selected.
            if (intent.hasExtra("catName")) {
                currentlySelectedCategory = categoryList.indexOfFirst {
                    it.name == intent.getStringExtra("catName")
                }
            }
            mAdapter = TabbedCategoriesAdapter(
                supportFragmentManager,
                categoryList
            )
            binding.viewPager.adapter = mAdapter
            binding.indicator.attachToPager(binding.viewPager)
            binding.viewPager.setOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    currentlySelectedCategory = position
                    setCategoryName()
                }
            })
            runOnUiThread {
                binding.viewPager.currentItem = currentlySelectedCategory
                setCategoryName()
            }
        }
    }

    /**
     * Shows the translation for the stored language code when the category has one, otherwise
     * displayName. For example, code "fr" with trans containing "fr" shows that text.
     */
    private fun setCategoryName() {
        // The guard keeps -1 and any index past the end of the list from reaching the list lookup.
        if (currentlySelectedCategory != -1 && currentlySelectedCategory < categoryList.size) {
            val locale = categoryList[currentlySelectedCategory]
            val langCode = localStorage.getString(LocalStorage.islanguage)

            binding.categoryName.text =
                if(locale.trans.containsKey(langCode))
                    locale.trans.get(langCode)
                else{
                locale.displayName}
        }
    }

    /**
     * data is the item index within modelToSend's category. It is passed as text in the second
     * constructor argument, so index 5 in category "Birthday" becomes ("Birthday", "5").
     */
    override fun sendData(data: Int, modelToSend: CategoryModel) {
        val model = CategoryTemplatedModel(
            modelToSend.name,
            data.toString()
        )

        // For these tabs, indexes 0–3 are free. With data 4 and a non-premium user the flag is
        // true; a premium user always gets false.
        if (parentTabName == "Sublimations" || parentTabName == "Labels") {

            TemplateUtils.loadTemplate(
                this,
                model,
                (data > 3 && !Constants.isPremiumUser),
                parentTabName!!
            )
        }else if(parentTabName=="Printables/Sublimations"){
            val model = CategoryTemplatedModel(
                modelToSend.name,
                data.toString()
            )
            saveCustomizeBottomDialogForSublimationPNGs(
                CategoryTemplatedModel(model.categoryName, data.toString()),
                (data > 1 && !Constants.isPremiumUser),
                data
            )
        }
            else {
            // SVG, Monograms, WatercolorStickers and any other tab use the generic sheet, with the
            // same 0–3 free range.
            saveCustomizeBottomDialog(
                CategoryTemplatedModel(model.categoryName, data.toString()),
                (data > 3 && !Constants.isPremiumUser),
                data
            )
        }


    }
    /**
     * Save/customize sheet for the "Printables/Sublimations" tab, the only tab that calls it.
     * Option 0 fetches with isPngRequired and exports the PNG; option 1 opens the PNG in the
     * editor.
     */
    private fun saveCustomizeBottomDialogForSublimationPNGs(
        catModel: CategoryTemplatedModel, isPremium: Boolean, position: Int
    ) {
        val fragment = SaveCustomizeDialogFragment()
        fragment.setListener { option ->
            when (option) {
                0 -> {
                    TemplateUtils.loadTemplateForOtherCategories(
                        this,
                        catModel,
                        parentTabName!!,
                        isPremium,
                        listener = object : TemplateUtils.TemplateListener {
                            override fun onCompletion(path: String) {
                                // parentTabName is "Printables/Sublimations" on this path. For
                                // category "Floral" and fileName "2", tempFile is storagePath +
                                // "/Printables/Sublimations/Floral/2/2.png".
                                val suffix = when (parentTabName) {
                                    "WatercolorStickers" -> ".png"
                                    "Printables/Sublimations" -> "/" + catModel.fileName+ ".png"
                                    else -> ".zip"
                                }
                                val tempFile =
                                    Properties.storagePath + "/" + parentTabName + "/" + catModel.categoryName + "/" + catModel.fileName + suffix
                                System.out.print(tempFile)
                                try {
                                    // The sheet is dismissed before the document picker opens; a
                                    // failure in either step is only printed.
                                    fragment.dismiss()
                                    // The pair matches the input that fileSaver's result callback
                                    // reads back.
                                    fileSaver.launch(Pair(catModel.categoryName, tempFile))
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }
                            }
                        },
                        isPngRequired = true
                    )
                }

                1 -> {
                    TemplateUtils.loadTemplateForOtherCategories(
                        this,
                        catModel,
                        parentTabName!!,
                        isPremium,
                        listener = object : TemplateUtils.TemplateListener {
                            override fun onCompletion(path: String) {
                                //................1080*1080 code
                                val pngPath: String = path.replace("svg", "png")

                                // Builds a one-image template labelled ("Custom", "0") around the
                                // downloaded PNG.
                                val template = TemplateViewModel()
                                template.category = CategoryTemplatedModel(
                                    "Custom",
                                    "0"
                                )
                                val imageModel = ImageModel()
                                // The image path is stored relative to storagePath by removing
                                // that prefix from pngPath.
                                imageModel.imagePath = pngPath.replace(Properties.storagePath, "")
                                imageModel?.id = System.currentTimeMillis().toString()
                                // An 810-wide square at offset 135 centres on the 1080 canvas: 135
                                // + 810 + 135 = 1080. tx and ty repeat that offset.
                                imageModel?.rect = CGRect(135.0, 135.0, 810.0, 810.0)
                                imageModel?.tx = 135.0f
                                imageModel?.ty = 135.0f
                                template.views.add(imageModel!!)
                                template.size = CGSize(1080.0, 1080.0)
                                // The template goes into the shared Constants field before
                                // startActivity; only pngPath travels in the intent.
                                Constants.templateModel = template
                                startActivity(
                                    Intent(
                                        this@TabbedCategoryActivity,
                                        EditingActivity::class.java
                                    )
                                        .putExtra("pngPath", pngPath)
                                )
                                fragment.dismiss()

                            }
                        }
                    )

                }
            }

        }
        (this as? AppCompatActivity)?.let {
            fragment.show(it.supportFragmentManager, fragment.tag)

        }
    }

    /**
     * Generic save/customize sheet for tabs other than Sublimations, Labels and Printables. It has
     * the same two options as the PNG sheet but builds a different export path.
     */
    private fun saveCustomizeBottomDialog(
        catModel: CategoryTemplatedModel, isPremium: Boolean, position: Int
    ) {
        val fragment = SaveCustomizeDialogFragment()
        fragment.setListener { option ->
            when (option) {
                0 -> {
                    TemplateUtils.loadTemplateForOtherCategories(
                        this,
                        catModel,
                        parentTabName!!,
                        isPremium,
                        listener = object : TemplateUtils.TemplateListener {
                            override fun onCompletion(path: String) {
                                // For WatercolorStickers, category "Roses" and fileName "7", the
                                // path is storagePath + "/WatercolorStickers/Roses/7.png"; SVG
                                // gives ".../SVG/Roses/7.zip".
                                val suffix = when (parentTabName) {
                                    "WatercolorStickers" -> "png"
                                    else -> "zip"
                                }
                                val tempFile =
                                    Properties.storagePath + "/" + parentTabName + "/" + catModel.categoryName + "/" + catModel.fileName + "." + suffix
                                try {
                                    // Dismissing first keeps the sheet from staying over the
                                    // document picker; errors are only printed.
                                    fragment.dismiss()
                                    fileSaver.launch(Pair(catModel.categoryName, tempFile))
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }
                            }
                        }
                    )
                }

                1 -> {
                    // Same flow as option 1 of the PNG sheet: swap svg for png, centre an 810
                    // square on a 1080 canvas, store the template in Constants, then open
                    // EditingActivity.
                    TemplateUtils.loadTemplateForOtherCategories(
                        this,
                        catModel,
                        parentTabName!!,
                        isPremium,
                        listener = object : TemplateUtils.TemplateListener {
                            override fun onCompletion(path: String) {
                                //................1080*1080 code
                                val pngPath: String = path.replace("svg", "png")

                                val template = TemplateViewModel()
                                template.category = CategoryTemplatedModel(
                                    "Custom",
                                    "0"
                                )
                                val imageModel = ImageModel()

                                // The path is made relative to storagePath, as in the PNG sheet.
                                imageModel.imagePath = pngPath.replace(Properties.storagePath, "")
                                imageModel?.id = System.currentTimeMillis().toString()
                                imageModel?.rect = CGRect(135.0, 135.0, 810.0, 810.0)
                                imageModel?.tx = 135.0f
                                imageModel?.ty = 135.0f
                                template.views.add(imageModel!!)
                                template.size = CGSize(1080.0, 1080.0)
                                Constants.templateModel = template
                                startActivity(
                                    Intent(
                                        this@TabbedCategoryActivity,
                                        EditingActivity::class.java
                                    )
                                        .putExtra("pngPath", pngPath)
                                )
                                fragment.dismiss()

                            }
                        }
                    )

                }
            }

        }
        fragment.show(supportFragmentManager, fragment.tag)
    }

    /**
     * Downloads the template behind a progress dialog that cannot be cancelled. An error opens the
     * retry dialog, success parses the JSON, and a failed completion shows a toast.
     */
    private fun loadTemplate(model: CategoryTemplatedModel) {
        val downloadProgressDialog = DownloadTemplateProgressDialog()
        downloadProgressDialog.isCancelable = false
        // The dialog is shown before the fetch starts, so progress callbacks always have a dialog
        // to update.
        downloadProgressDialog.show(supportFragmentManager, "")
        FileManager.shared.fetchTemplate(
            model,
            object : FileManager.StorageFileListener {
                override fun onProgress(progress: Long) {
                    // The Long progress value is narrowed to Int for the dialog.
                    downloadProgressDialog.setProgress(progress.toInt())
                }

                override fun onError(title: String, message: String) {
                    // DialogFragment.dismiss can throw after the activity has saved its state;
                    // such failures are ignored so the error dialog still appears.
                    try {
                        downloadProgressDialog.dismiss()
                    } catch (ex: Exception) {
                    }
                    showErrorDialog(title, message, model)
                }

                override fun onCompletion(success: Boolean) {
                    try {
                        downloadProgressDialog.dismiss()
                    } catch (ex: Exception) {

                    }
                    if (success) {
                        loadTemplateJson(this@TabbedCategoryActivity, model)
                    } else {
                        showToast(
                            resources.getString(R.string.something_went_wrong)
                        )
                    }
                }
            },
            this,
            parentTabName!!
        )
    }

    /**
     * Retry error dialog. Its button calls loadTemplate again with the same model, so each further
     * failure opens a fresh dialog.
     */
    fun showErrorDialog(errorTitle: String, errorMessage: String, model: CategoryTemplatedModel) {
        val builder = AlertDialog.Builder(this)

        //generating view for the error dialog
        val view = LayoutInflater.from(this).inflate(R.layout.layout_error_dialog, null, false)
        builder.setView(view)
        val dialog = builder.create()
        val errorH: AppCompatTextView = view.findViewById(R.id.errorHeading)
        val errorB = view.findViewById<AppCompatTextView>(R.id.errorBody)
        errorH.text = errorTitle
        errorB.text = errorMessage
        view.findViewById<AppCompatTextView>(R.id.retryBtn).setOnClickListener {
            // The new download starts before this dialog is dismissed; both happen in the same
            // click.
            loadTemplate(model)
            dialog.dismiss()
        }
        dialog.setCancelable(true)
        try {
            // A transparent window background lets the inflated layout supply its own shape.
            // window!! and show are wrapped, so a failure there is only printed.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
        } catch (th: Exception) {
            th.printStackTrace()
        }
    }

    /**
     * Reads and parses the template JSON on the IO dispatcher, then switches to Main to check
     * fonts and open the editor. The file sits in storagePath/categoryName/fileName, named
     * fileName joined with ".json" by append.
     */
    fun loadTemplateJson(context: Context, model: CategoryTemplatedModel) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val outputFile = File(
                    Properties.storagePath + "/" + model.categoryName + "/" + model.fileName + "/" + model.fileName.append(
                        ".json"
                    )
                )

                val jsonString = FileManager.shared.readJsonFile(outputFile)
                val loadedTemplate = TemplateModel.fromJson(jsonString)


                // A child coroutine on Main does the UI work. Code inside it runs outside the
                // surrounding try, so its exceptions do not reach the catch below.
                launch(Dispatchers.Main) {
                    // collect fonts used by the template that are not downloaded yet
                    val notLoadedFonts: MutableList<Font> = mutableListOf()
                    // Each label's family is trimmed and matched against FontModel.load(false),
                    // which is called again for every label. A family with no match is skipped and
                    // never downloaded.
                    for (label in loadedTemplate.document.objects.view.subviews.label) {

                        FontModel.load(false).find {
                            it.fontFamily == label.fontDescription.family.trim()
                        }?.let { font->
                            if (!font.exists) {
                                notLoadedFonts.add(font)
                            }
                        }
                    }

                    // When every matched font already exists, the editor opens at once; otherwise
                    // it waits for the download below.
                    if (notLoadedFonts.size == 0) {
                        context.startEditing(TemplateViewModel.fromTemplate(loadedTemplate, model))
                    } else {


                        val dialog = NewProgressBar(context)

                        dialog.show()
                        // Downloads all missing fonts together behind NewProgressBar. Editing
                        // starts only when completion reports success; an error shows the message
                        // as a toast.
                        FontDownloader().downloadFonts(context, notLoadedFonts,
                            object : FileManager.StorageFileListener {
                                override fun onProgress(progress: Long) {
                                    dialog.setProgress(progress.toInt())
                                }

                                override fun onError(title: String, message: String) {
                                    dialog.dismiss()
                                    context.showToast(message)
                                }

                                override fun onCompletion(success: Boolean) {
                                    dialog.dismiss()
                                    if (success) {

                                        //Load Editing activity here

                                        context.startEditing(
                                            TemplateViewModel.fromTemplate(
                                                loadedTemplate,
                                                model
                                            )
                                        )
                                    } else {
                                        context.showToast(
                                            resources.getString(R.string.something_went_wrong)
                                        )
                                    }
                                }
                            })
                    }
                }
            } catch (ex: Exception) {
                // Failures to read or parse the file are reported on the main thread, because
                // showToast touches the UI.
                launch(Dispatchers.Main) {
                    context.showToast(
                        resources.getString(R.string.something_went_wrong)
                    )
                }
            }

        }
    }
}
