/*
 * Shows the user's favourite templates in a two-column grid and opens a chosen one in the editor.
 * The categories LiveData from TemplatesViewModel drives everything: each emission rebuilds the
 * favourites list from per-template boolean flags in LocalStorage and installs a fresh adapter. A
 * tap either sends a non-premium user to the premium screen or starts loadTemplate. loadTemplate
 * downloads the template through FileManager, then loadTemplateJson parses its JSON off the main
 * thread. Any fonts the template needs that are known but not yet on the device are downloaded
 * before the editor starts. A failed download offers a retry dialog, and later failures show a
 * toast.
 */
package com.design.space.sublimation.ui.favourites

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.design.space.sublimation.R
import com.design.space.sublimation.databinding.FragmentFavouritesBinding
import com.design.space.sublimation.extensions.append
import com.design.space.sublimation.extensions.getPremiumIntent
import com.design.space.sublimation.extensions.showToast
import com.design.space.sublimation.extensions.startEditing
import com.design.space.sublimation.extensions.update
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.helpers.FileManager
import com.design.space.sublimation.helpers.LocalStorage
import com.design.space.sublimation.helpers.Properties
import com.design.space.sublimation.data.Font
import com.design.space.sublimation.data.FontDownloader
import com.design.space.sublimation.data.FontModel
import com.design.space.sublimation.ui.favourites.model.FavouritesModel
import com.design.space.sublimation.ui.favourites.presentation.FavouritesAdapter
import com.design.space.sublimation.ui.templates.model.CategoryModel
import com.design.space.sublimation.ui.templates.model.CategoryTemplatedModel
import com.design.space.sublimation.ui.templates.model.TemplateModel
import com.design.space.sublimation.ui.templates.model.TemplateViewModel
import com.design.space.sublimation.ui.templates.vm.TemplatesViewModel
import com.design.space.sublimation.ui.utils.DownloadTemplateProgressDialog
import com.design.space.sublimation.ui.utils.NewProgressBar
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FavouritesFragment : Fragment() {

    /**
     * Assigned in onCreateView before initViews runs, because the observer set up there writes to
     * the empty-state text and the recycler through it.
     */
    lateinit var binding: FragmentFavouritesBinding
    private lateinit var localStorage: LocalStorage

    /**
     * Refreshed from every categories emission and then scanned to find which templates are
     * flagged as favourites.
     */
    var categoryList = mutableListOf<CategoryModel>()
    /**
     * Holds one entry per flagged template, with a zero-based position. It is handed to each new
     * adapter as its data.
     */
    var favouritesList = mutableListOf<FavouritesModel>()

    companion object {
        @JvmStatic
        fun newInstance() = FavouritesFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must be inflated before initViews, which reads binding inside its observer.
        binding = FragmentFavouritesBinding.inflate(inflater, container, false)
        initViews()
        return binding.root
    }

    private fun initViews() {
        localStorage = LocalStorage(context)
        val templatesViewModel =
            ViewModelProvider(this)[TemplatesViewModel::class.java]
        // Runs on every emission, so the whole list and the adapter are rebuilt each time, not
        // patched.
        templatesViewModel.categories.observe(viewLifecycleOwner) { list ->

            categoryList.update(list!!)
            // Cleared first so entries from an earlier emission are not added a second time.
            favouritesList.clear()

            // A template is a favourite when its "<category name><index>" flag is set
            for (categoryModel in categoryList) {
                // Checks the keys "<name>0" to "<name>(count-1)". For example, a category named
                // Cards with count 2 checks "Cards0" and "Cards1". A count of zero checks nothing.
                for (i in 0 until categoryModel.count) {
                    if (localStorage.getBoolean(categoryModel.name + i)) {
                        // Stores the zero-based index that the click handler later turns into a
                        // template number.
                        favouritesList.add(FavouritesModel(i.toInt(), categoryModel))
                    }
                }
            }

            binding.favouritesRecycler.apply {
                // Position is zero-based and the template number is one-based. Position 2 gives
                // number 3 and loads it for anyone, while position 3 gives number 4 and opens the
                // premium screen unless Constants.isPremiumUser is set. The number, as a string,
                // is the template's file name.
                adapter = FavouritesAdapter { favouritesModel ->
                    val templateNumber: Int = favouritesModel.position + 1
                    if (templateNumber > 3 && !Constants.isPremiumUser)
                        showPremiumActivity()
                    else
                        loadTemplate(
                            CategoryTemplatedModel(
                                favouritesModel.categoryModel.name, templateNumber.toString()
                            )
                        )
                }.apply {
                    // The label qualifies this because the adapter has its own favouritesList,
                    // which the delete listener below reads.
                    setValue(this@FavouritesFragment.favouritesList)

                    // Called after the adapter removes an item. It checks the adapter's list, not
                    // the fragment's, to decide whether the empty-state text should show.
                    deleteListener = {

                        // the adapter's own list, after the item was removed
                        if (this.favouritesList.size == 0) {
                            binding.noFavFoundText.visibility = View.VISIBLE
                        } else {
                            binding.noFavFoundText.visibility = View.GONE
                        }

                    }
                }
                layoutManager = GridLayoutManager(context, 2)
            }

            // Sets the empty-state text for the freshly built list, before any deletion happens.
            if (favouritesList.size == 0) {
                binding.noFavFoundText.visibility = View.VISIBLE
            } else {
                binding.noFavFoundText.visibility = View.GONE
            }

        }
    }

    /**
     * Does nothing when the fragment is not attached, because activity is null then. The new
     * screen slides in from below, and the current screen gets no exit animation.
     */
    fun showPremiumActivity() {
        activity?.apply {
            startActivity(this.getPremiumIntent())
            overridePendingTransition(R.anim.slide_in_to_top, 0)
        }
    }

    /**
     * From Android 11 (API R) on, this checks all-files access. On older versions, it checks the
     * WRITE_EXTERNAL_STORAGE runtime permission.
     */
    private fun checkPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * On Android 11 and later, all-files access can only be granted in system settings. So this
     * opens that screen for this package, with request code 1313. Older versions use the runtime
     * permission dialog, with request code 1212.
     */
    private fun askPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val intent = Intent()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                intent.action =
                    Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
            }
            val uri = Uri.fromParts("package", context?.packageName, null)
            intent.data = uri
            startActivityForResult(intent, 1313)
        } else {
            ActivityCompat.requestPermissions(
                context as Activity,
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ), 1212
            )
        }
    }

    /**
     * The progress dialog cannot be cancelled, so the user waits until FileManager reports
     * completion or an error. Each exit path dismisses it.
     */
    fun loadTemplate(categoryTemplatedModel: CategoryTemplatedModel) {

        val progressBar = DownloadTemplateProgressDialog()
        progressBar.isCancelable = false
        progressBar.show(childFragmentManager, "")

        FileManager.shared.fetchTemplate(
            categoryTemplatedModel,
            object : FileManager.StorageFileListener {
                override fun onCompletion(success: Boolean) {
                    progressBar.dismiss()
                    if (success) {
                        // If the fragment has detached by the time the download ends, context is
                        // null and the template is not opened.
                        context?.let {
                            loadTemplateJson(it, categoryTemplatedModel)
                        }
                    } else {
                        context?.showToast(resources.getString(R.string.something_went_wrong))
                    }
                }

                override fun onProgress(progress: Long) {
                    // Progress arrives as a Long and is narrowed to Int for the dialog.
                    progressBar.setProgress(progress.toInt())
                }

                override fun onError(title: String, message: String) {
                    progressBar.dismiss()
                    // The error path shows a retry dialog instead of a toast, so the user can
                    // start the download again.
                    showErrorDialog(title, message, categoryTemplatedModel)
                }
            }, requireContext()
        )
    }

    /**
     * Builds a dialog from a custom layout that shows the title and message passed in. Its retry
     * button calls loadTemplate again, which shows a new progress dialog, and then closes this
     * dialog.
     */
    fun showErrorDialog(
        errorTitle: String, errorMessage: String, categoryTemplatedModel: CategoryTemplatedModel
    ) {

        val builder = AlertDialog.Builder(requireContext())
        // The view is inflated with a null parent and attachToRoot false, so it has no parent when
        // setView attaches it.
        val viewGroup: ViewGroup? = null
        val dialogView =
            LayoutInflater.from(requireContext()).inflate(R.layout.layout_error_dialog, viewGroup, false)

        builder.setView(dialogView)

        val alertDialog: AlertDialog = builder.create()

        val errorHeadingTV = dialogView.findViewById<AppCompatTextView>(R.id.errorHeading)
        val errorBodyTV = dialogView.findViewById<AppCompatTextView>(R.id.errorBody)
        errorHeadingTV.text = errorTitle
        errorBodyTV.text = errorMessage

        dialogView.findViewById<AppCompatTextView>(R.id.retryBtn).setOnClickListener {
            loadTemplate(categoryTemplatedModel)
            alertDialog.dismiss()
        }
        alertDialog.setCancelable(true)
        try {
            // The window background is made transparent so that only the custom layout's own
            // background is visible. An exception thrown while showing is printed and the dialog
            // is skipped.
            alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            alertDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Reads the downloaded template on the IO dispatcher from storagePath/<category>/<fileName>/.
     * The file name is fileName passed through append(".json"). UI work then moves back to the
     * main thread.
     */
    fun loadTemplateJson(context: Context, categoryTemplatedModel: CategoryTemplatedModel) {

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val folder = File(
                    Properties.storagePath + "/" + categoryTemplatedModel.categoryName + "/" +
                            categoryTemplatedModel.fileName + "/" +
                            categoryTemplatedModel.fileName.append(".json")
                )

                val json = FileManager.shared.readJsonFile(folder)
                val template = TemplateModel.fromJson(json)
                // Font lookup, dialogs and starting the editor run on the main thread.
                launch(Dispatchers.Main) {

                    val isFontNotExist = mutableListOf<Font>()

                    // Each text label's font family is trimmed and matched against
                    // FontModel.load(false). A family that is not in that list is ignored. A
                    // family that is listed but does not exist on the device is queued. If two
                    // labels use the same missing family, it is added twice.
                    template.document.objects.view.subviews.label.forEach {
                        val fontModel = FontModel.load(false)
                            .find { fontModel ->
                                fontModel.fontFamily == it.fontDescription.family.trim()
                            }

                        if (fontModel != null) {
                            if (!fontModel.exists) {
                                isFontNotExist.add(fontModel)
                            }
                        }
                    }

                    // When nothing needs downloading, the editor opens at once with a view model
                    // built from the parsed template.
                    if (isFontNotExist.size == 0) {

                        context.startEditing(
                            TemplateViewModel.fromTemplate(
                                template, categoryTemplatedModel
                            )
                        )

                    } else {
                        // Otherwise, the missing fonts are downloaded behind a progress bar, and
                        // the editor opens only if all of them report success.
                        val progressBar = NewProgressBar(context)
                        progressBar.show()
                        FontDownloader().downloadFonts(context,
                            isFontNotExist,
                            object : FileManager.StorageFileListener {
                                override fun onCompletion(success: Boolean) {
                                    progressBar.dismiss()
                                    if (success) {
                                        context.startEditing(
                                            TemplateViewModel.fromTemplate(
                                                template, categoryTemplatedModel
                                            )
                                        )
                                    } else {
                                        context.showToast(resources.getString(R.string.something_went_wrong))
                                    }
                                }

                                override fun onProgress(progress: Long) {
                                    progressBar.setProgress(progress.toInt())
                                }

                                override fun onError(title: String, message: String) {
                                    progressBar.dismiss()
                                    // Font download errors show only the message as a toast, and
                                    // no retry is offered.
                                    context.showToast(message)
                                }
                            })
                    }
                }
            } catch (e: Exception) {
                // A failure while reading or parsing the file is reported as a generic error on
                // the main thread.
                launch(Dispatchers.Main) {
                    context.showToast(resources.getString(R.string.something_went_wrong))
                }
            }
        }
    }

}
