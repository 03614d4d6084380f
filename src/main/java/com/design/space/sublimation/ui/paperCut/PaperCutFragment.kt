/*
 * Shows a horizontal tab strip and, under it, a list for one of three cut-file categories, then
 * copies a chosen asset to a document location the user picks. Three view-model sources fill
 * fields, and each observer rebuilds the list only when its tab is the selected one. A tab tap
 * sets the shared currentTab and rebuilds the list's adapter. Item taps go through
 * TemplateUtils.loadTemplateForOtherCategories, whose completion builds a local file path and
 * launches fileSaver, which writes that file's bytes to the returned Uri. On the third tab a
 * dialog can instead open the PNG in EditingActivity.
 */
package com.design.space.sublimation.ui.paperCut

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.design.space.sublimation.R
import com.design.space.sublimation.data.DataSource
import com.design.space.sublimation.databinding.FragmentPaperCutBinding
import com.design.space.sublimation.extensions.showToast
import com.design.space.sublimation.extensions.update
import com.design.space.sublimation.helpers.AnalyticsManager
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.helpers.CreateDocumentContract
import com.design.space.sublimation.helpers.Properties
import com.design.space.sublimation.ui.editing.EditingActivity
import com.design.space.sublimation.ui.editing.util.TemplateUtils
import com.design.space.sublimation.ui.homeScreen.fragments.SaveCustomizeDialogFragment
import com.design.space.sublimation.ui.homeScreen.presentation.MainTabsAdapter
import com.design.space.sublimation.ui.paperCut.presentation.CutChildAdapter
import com.design.space.sublimation.ui.paperCut.vm.PaperCutViewModel
import com.design.space.sublimation.ui.stickerView.CGRect
import com.design.space.sublimation.ui.stickerView.CGSize
import com.design.space.sublimation.ui.templates.model.CategoryModel
import com.design.space.sublimation.ui.templates.model.CategoryTemplatedModel
import com.design.space.sublimation.ui.templates.model.ImageModel
import com.design.space.sublimation.ui.templates.model.TemplateViewModel
import com.design.space.sublimation.ui.templates.presentation.TemplatesParentAdapter
import com.design.space.sublimation.ui.utils.recyclerview.RecyclerBottomMargin
import com.design.space.sublimation.ui.utils.recyclerview.RecyclerViewMargin
import com.google.android.material.snackbar.Snackbar
import java.io.File

class PaperCutFragment : Fragment() {

    /**
     * Assigned in onCreateView and read later by setupTabDataSource and the fileSaver callback, so
     * reading it before the view is created throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentPaperCutBinding
    private var sectionAdapter: TemplatesParentAdapter? = null
    /**
     * Filled in place by the update extension each time the view model emits, and handed to the
     * tab 2 adapter through setValue.
     */
    private val sublimationCutCategories = mutableListOf<CategoryModel>()
    /**
     * Starts as an empty CategoryModel and is replaced by the first view-model emission. Until
     * then, tab 0 shows this empty model.
     */
    private var paperCutCategory = CategoryModel()
    private var laserCutCategory = CategoryModel()

    companion object {
        // Lives in the companion object, so every instance shares it and it outlives a recreated
        // fragment in the same process. A new instance opens on the last tab chosen. 0 is paper
        // cut, 1 is laser cut and 2 is sublimation.
        var currentTab = 0


        @JvmStatic
        fun newInstance(): PaperCutFragment {
            return PaperCutFragment()
        }

    }

    /**
     * Reset to empty on every tab rebuild and set to "Printables/Sublimations" only for tab 2. The
     * completion callbacks read it when a download finishes, and it picks the file suffix and
     * folder.
     */
    var parentPathName = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaperCutBinding.inflate(inflater, container, false)

        initViews()
        return binding.root
    }

    private fun initViews() {
        // Scoped to this fragment, so the same view model and its data survive configuration
        // changes.
        val viewModel = ViewModelProvider(this).get(PaperCutViewModel::class.java)
        // Each observer always stores the latest value, even for a hidden tab, so a later tab
        // switch builds from current data without waiting for a new emission.
        viewModel.paperCutCategory.observe(viewLifecycleOwner) {
            paperCutCategory = it
            if (currentTab == 0) {
                setupTabDataSource()

            }
        }
        viewModel.laserCutCategory.observe(viewLifecycleOwner) {
            laserCutCategory = it
            if (currentTab == 1) {
                setupTabDataSource()

            }
        }


        viewModel.getSublimationCutCategories().observe(viewLifecycleOwner) {

            sublimationCutCategories.update(it)
            if (currentTab == 2) {
                setupTabDataSource()

            }
        }

        binding.tabsRecycler.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter =
                MainTabsAdapter(DataSource.paperCutTabsSource(context)) { position ->
                    if (currentTab != position) {
                        currentTab = position
                        setupTabDataSource()
                        // Scrolls the tab strip so the tapped tab is fully visible.
                        smoothScrollToPosition(position)
                    }
                }
            addItemDecoration(RecyclerViewMargin(6))
        }

    }

    /**
     * Replaces the list's adapter and layout manager to match currentTab. It runs on every tab
     * switch and on every data emission for the visible tab.
     */
    private fun setupTabDataSource() {
        parentPathName = ""
        // Walks from the last index down so that removing index i does not shift the indexes still
        // to visit. Only RecyclerBottomMargin is removed because tab 2 adds one on every rebuild,
        // and without this the margins would stack. Example: with [RecyclerViewMargin,
        // RecyclerBottomMargin], i=1 removes the second and i=0 keeps the first.
        for (i in binding.recycler.itemDecorationCount - 1 downTo 0) {
            if (binding.recycler.getItemDecorationAt(i) is RecyclerBottomMargin) binding.recycler.removeItemDecorationAt(i)
        }
        when (currentTab) {
            0 -> {
                binding.recycler.apply {
                    // The callback gets the tapped category and its position, logs the tap as
                    // PAPER_CUT, then starts the download.
                    adapter = CutChildAdapter { it1, position ->
                        AnalyticsManager.shared.assetTapped(
                            AnalyticsManager.AssetType.PAPER_CUT,
                            it1.name,
                            position,
                            AnalyticsManager.ScreenType.HOME
                        )

                        downloadPaperCutLaserCutFiles(it1, position)
                    }.apply {
                        this.parentTabName = ""
                        // Uses the snapshot held right now. Newer emissions rebuild the whole
                        // adapter rather than updating this one.
                        model = paperCutCategory
                    }
                    layoutManager = GridLayoutManager(context, 2)
                }
            }
            1 -> {
                binding.recycler.apply {
                    // Same as tab 0 except the tap is logged as LASER_CUT and the model comes from
                    // laserCutCategory.
                    adapter = CutChildAdapter { it1, position ->
                        AnalyticsManager.shared.assetTapped(
                            AnalyticsManager.AssetType.LASER_CUT,
                            it1.name,
                            position,
                            AnalyticsManager.ScreenType.HOME
                        )

                        downloadPaperCutLaserCutFiles(it1, position)
                    }.apply {
                        this.parentTabName = ""
                        model = laserCutCategory
                    }
                    layoutManager = GridLayoutManager(context, 2)
                }
            }

            2 -> {
                binding.recycler.apply {
                    // This local value shadows the class field of the same name.
                    val sectionAdapter = TemplatesParentAdapter().apply {
                        this.parentTabName = "Printables/Sublimations"
                        // Copied into the fragment field so the dialog's completion callbacks
                        // build paths under this folder.
                        parentPathName = this.parentTabName
                        this.setValue(sublimationCutCategories)

                        // templateModel is an Int index. It is logged, stringified as the file
                        // name, and compared against 1 for the premium rule.
                        onClickListener = { categoryModel, templateModel ->
                            AnalyticsManager.shared.assetTapped(
                                AnalyticsManager.AssetType.PNG_SUBLIMATION,
                                categoryModel.name,
                                templateModel,
                                AnalyticsManager.ScreenType.HOME
                            )
                            val catModel = CategoryTemplatedModel(
                                categoryModel.name, templateModel.toString()
                            )
                            if (activity != null) {

                                saveCustomizeBottomDialog(
                                    catModel = CategoryTemplatedModel(
                                        catModel.categoryName, templateModel.toString()
                                    ), isPremium = templateModel > 1 && !Constants.isPremiumUser,
                                    position = templateModel
                                )
                            }
                        }
                    }

                    // Sections stack vertically, and the bottom margin added next is removed on
                    // the following rebuild.
                    layoutManager = LinearLayoutManager(context)
                    adapter = sectionAdapter
                    addItemDecoration(
                        RecyclerBottomMargin(20)
                    )

                }

            }
        }

    }

    /**
     * Uses the grid position as the file name and always uses the "Printables" folder, with the
     * same premium rule as tab 2 (position above 1 and not premium).
     */
    private fun downloadPaperCutLaserCutFiles(item: CategoryModel, position: Int) {

        val categoryTemplatedModel = CategoryTemplatedModel(
            item.name, position.toString()
        )
        TemplateUtils.loadTemplateForOtherCategories(
            requireActivity(),
            categoryTemplatedModel,
            "Printables",
            position > 1 && !Constants.isPremiumUser,
            object : TemplateUtils.TemplateListener {

                override fun onCompletion(path: String) {
                    // The suffix depends on parentPathName, which only tab 2 sets; on tabs 0 and 1
                    // it is empty and the result is ".zip". For "Printables/Sublimations" the
                    // file name repeats as a folder, e.g. ".../Hearts/3/3.png".
                    val fileName = if (parentPathName == "WatercolorStickers") {
                        ".png"
                    } else if (parentPathName == "Printables/Sublimations") {
                        "/${categoryTemplatedModel.fileName}.png"
                    } else ".zip"

                    // Example on tab 0 for category "Flowers" at position 3: storagePath +
                    // "/Printables/Flowers/3.zip".
                    val filePath =
                        Properties.storagePath + "/Printables/" + categoryTemplatedModel.categoryName + "/" + categoryTemplatedModel.fileName + fileName

                    try {

                        // The pair's first element is the category name, but the fileSaver
                        // callback reads the result's first element as the source file path.
                        fileSaver.launch(
                            Pair(
                                categoryTemplatedModel.categoryName, filePath
                            )
                        )
                    } catch (exception: Exception) {

                        // Launch failures are only printed, and the user sees no message.
                        exception.printStackTrace()
                    }
                }

            })
    }
    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    val fileSaver: ActivityResultLauncher<Pair<String, String>> = registerForActivityResult(CreateDocumentContract()) { readWriteUri ->
        val uri: Uri = readWriteUri.second ?: return@registerForActivityResult

        try {
            val fromFile = File(readWriteUri.first)
            // readBytes loads the whole source file into memory before writing, and use closes the
            // output stream even if the write throws.
            context?.contentResolver?.openOutputStream(uri)?.use { writeFile ->

                writeFile.write(fromFile.readBytes())

                writeFile.flush()
            }

            Snackbar.make(
                binding.root, "Saving Successful!", Snackbar.LENGTH_LONG
            ).setAction("Open folder") {
                try {
                    // Asks any app that handles directory views to open the saved Uri. Devices
                    // without such an app throw, and the catch below shows a toast instead.
                    val intent = Intent("android.intent.action.VIEW")
                    intent.setDataAndType(
                        uri, "vnd.android.document/directory"
                    )
                    startActivity(intent)
                } catch (e: Exception) {
                    System.out.print(e.localizedMessage)
                    context?.showToast("Failed to open")
                }
            }.setActionTextColor(Color.WHITE).also {
                // Restyles the snackbar with a grey background and white message text. The action
                // text was already set to white above.
                val snackBarLayout = it.view
                val textView =
                    snackBarLayout.findViewById<View>(R.id.snackbar_text) as TextView
                snackBarLayout.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor("#696969"))
                textView.setTextColor(Color.WHITE)
            }.show()


        } catch (e: Exception) {

            // Any failure reading the source or writing the target, such as a missing file, ends
            // here with a generic toast.
            context?.showToast("Something went wrong...")
        }

    }

    /**
     * The dialog reports a choice: 0 saves the file through fileSaver, and 1 opens it in the
     * editor.
     */
    private fun saveCustomizeBottomDialog(
        catModel: CategoryTemplatedModel, isPremium: Boolean, position: Int
    ) {
        val fragment = SaveCustomizeDialogFragment()
        fragment.setListener {
            when (it) {

                0 -> {

                    // Asks for the PNG form. With "Printables/Sublimations", category "Stars" and
                    // index 2, the path becomes storagePath +
                    // "/Printables/Sublimations/Stars/2/2.png".
                    TemplateUtils.loadTemplateForOtherCategories(
                        requireActivity(),
                        catModel,
                        parentPathName,
                        isPremium,
                        object : TemplateUtils.TemplateListener {

                            override fun onCompletion(path: String) {
                                val fileName = if (parentPathName == "WatercolorStickers") {
                                    ".png"
                                } else if (parentPathName == "Printables/Sublimations") {
                                    "/${catModel.fileName}.png"

                                } else ".zip"

                                val filePath =
                                    Properties.storagePath + "/" + parentPathName + "/" + catModel.categoryName + "/" + catModel.fileName + fileName
                                System.out.print(filePath)
                                try {
                                    // The dialog is dismissed before the document picker opens.
                                    fragment.dismiss()
                                    fileSaver.launch(
                                        Pair(
                                            catModel.categoryName, filePath
                                        )
                                    )
                                } catch (exception: Exception) {

                                    exception.printStackTrace()
                                }
                            }
                        },
                        isPngRequired = true
                    )

                }

                1 -> {
                    TemplateUtils.loadTemplateForOtherCategories(
                        requireActivity(),
                        catModel,
                        parentPathName,
                        isPremium,
                        object : TemplateUtils.TemplateListener {

                            override fun onCompletion(path: String) {

                                // String.replace swaps every "svg" in the path, including any
                                // inside folder names, not just the extension.
                                val index: String = path.replace("svg", "png")

                                // Builds a one-image 1080 by 1080 template. The numbers satisfy
                                // 135 + 810 + 135 = 1080, and tx and ty repeat the rect's first
                                // two values.
                                val templateViewModel = TemplateViewModel()
                                templateViewModel.category = CategoryTemplatedModel("Custom", "0")
                                val imageModel1 = ImageModel()
                                // Stored relative to storagePath, while the extra below passes the
                                // full path.
                                imageModel1.imagePath = index.replace(Properties.storagePath, "")
                                // The current time in milliseconds serves as a unique id for the
                                // image.
                                imageModel1.id = System.currentTimeMillis().toString()
                                imageModel1.rect = CGRect(135.0, 135.0, 810.0, 810.0)
                                imageModel1.tx = 135.0f
                                imageModel1.ty = 135.0f

                                templateViewModel.views.add(imageModel1)
                                templateViewModel.size = CGSize(1080.0, 1080.0)
                                // EditingActivity receives the template through this global rather
                                // than the intent, so it must be set before startActivity.
                                Constants.templateModel = templateViewModel
                                startActivity(
                                    Intent(
                                        context, EditingActivity::class.java
                                    ).putExtra("pngPath", index)
                                )
                                fragment.dismiss()


                            }

                        })


                }
            }
        }
        // The dialog is shown only when the context is an AppCompatActivity. Otherwise it is built
        // but never displayed.
        val activity = context as? AppCompatActivity
        if (activity != null) {
            fragment.show(
                activity.supportFragmentManager, fragment.tag
            )
        }


    }


}
