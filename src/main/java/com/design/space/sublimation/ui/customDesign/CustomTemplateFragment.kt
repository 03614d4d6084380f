/*
 * Shows a three-column grid of size presets and sends each choice either to the thumbnail editor
 * or to the custom size path. It also downloads templates and opens them for editing. Template
 * loading runs as a chain: loadTemplate shows a progress dialog and asks FileManager to fetch the
 * template through a LoadTemplateListener. On success the listener calls loadTemplateJson, which
 * reads the stored JSON and starts editing. On error it calls showErrorDialog, whose retry button
 * calls loadTemplate again.
 */
package com.design.space.sublimation.ui.customDesign

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.design.space.sublimation.R
import com.design.space.sublimation.data.DataSource
import com.design.space.sublimation.databinding.FragmentCustomTemplateBinding
import com.design.space.sublimation.extensions.append
import com.design.space.sublimation.extensions.showToast
import com.design.space.sublimation.extensions.startEditing
import com.design.space.sublimation.helpers.FileManager
import com.design.space.sublimation.helpers.Properties
import com.design.space.sublimation.ui.coverMaker.models.CoverModel
import com.design.space.sublimation.ui.customThumb.CustomThumbnailEditingActivity
import com.design.space.sublimation.ui.customThumb.presentation.CustomRatioPickerAdapter
import com.design.space.sublimation.ui.templates.model.CategoryTemplatedModel
import com.design.space.sublimation.ui.templates.model.TemplateModel
import com.design.space.sublimation.ui.templates.model.TemplateViewModel
import com.design.space.sublimation.ui.utils.DownloadTemplateProgressDialog
import com.design.space.sublimation.ui.utils.recyclerview.RecyclerAllSidesMargin
import java.io.File
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CustomTemplateFragment : Fragment() {

    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws.
     */
    private lateinit var binding: FragmentCustomTemplateBinding

    // ------------------------------------------------------------
    // region lifecycle methods
    // ------------------------------------------------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToParent false because the fragment framework adds the returned root
        // to the container itself.
        binding = FragmentCustomTemplateBinding.inflate(inflater, container, false)
        // Must run after binding is assigned, since initViews reads binding.recycler.
        initViews()
        return binding.root
    }

    // endregion

    // ------------------------------------------------------------
    // region initializers
    // ------------------------------------------------------------

    private fun initViews() {
        val recycler = binding.recycler
        recycler.layoutManager = GridLayoutManager(recycler.context, 3)
        // The adapter gets the preset list from DataSource and a click callback that passes the
        // chosen CoverModel, with the recycler's context, to onSizeChoose.
        recycler.adapter = CustomRatioPickerAdapter(DataSource.buildCustomThumbDataSource()) {
            onSizeChoose(recycler.context, it)
        }
        recycler.addItemDecoration(
            RecyclerAllSidesMargin(
                0, 0,
                15,
                0
            )
        )
    }

    // endregion

    // ------------------------------------------------------------
    // region onSizeChoose()
    // ------------------------------------------------------------

    private fun onSizeChoose(context: Context, model: CoverModel) {
        // A zero in either dimension routes to the custom picker: for example 1080 by 1080 opens
        // the editor, while 1080 by 0 or 0 by 0 does not.
        if (
            model.width != 0
            && model.height != 0
        ) {
            // The model travels as a Serializable extra under the key "model", so the editor must
            // read it with that same key.
            context.startActivity(
                Intent(context, CustomThumbnailEditingActivity::class.java)
                    .putExtra("model", model as Serializable)
            )
        } else {
            presentCustomSizePicker()
        }
    }

    // endregion

    // ------------------------------------------------------------
    // region presentCustomSizePicker()
    // ------------------------------------------------------------

    private fun presentCustomSizePicker() {
        mutableListOf(1, 0.5, 0.6, 3, 1.5, 0.75, 4, 1.33, 1.25, 1.777, 1.99, 2.6)
    }

    // endregion

    // ------------------------------------------------------------
    // region loadTemplate()
    // ------------------------------------------------------------

    private fun loadTemplate(model: CategoryTemplatedModel) {
        val dialog = DownloadTemplateProgressDialog()
        // Not cancelable, so the user cannot close it while the download runs;
        // LoadTemplateListener dismisses it on completion or error.
        dialog.isCancelable = false
        dialog.show(childFragmentManager, "")
        // The listener holds the dialog, this fragment and the model, so progress updates reach
        // the dialog and the result comes back to loadTemplateJson or showErrorDialog.
        FileManager.shared.fetchTemplate(model, LoadTemplateListener(dialog, this, model), requireContext())
    }

    // endregion

    // ------------------------------------------------------------
    // region showErrorDialog()
    // ------------------------------------------------------------

    internal fun showErrorDialog(errorTitle: String, errorMessage: String, model: CategoryTemplatedModel) {
        val builder = AlertDialog.Builder(requireContext())
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_error_dialog, null, false)
        builder.setView(dialogView)
        val dialog = builder.create()
        val errorHeading = dialogView.findViewById<AppCompatTextView>(R.id.errorHeading)
        val errorBody = dialogView.findViewById<AppCompatTextView>(R.id.errorBody)
        errorHeading.text = errorTitle
        errorBody.text = errorMessage
        val retryBtn = dialogView.findViewById<AppCompatTextView>(R.id.retryBtn)
        // Retry restarts the whole download for the same model with a new progress dialog, then
        // closes this error dialog.
        retryBtn.setOnClickListener {
            loadTemplate(model)
            dialog.dismiss()
        }
        dialog.setCancelable(true)
        try {
            // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
            // shows; if this step fails, for example because the window is null, the exception is
            // only logged and no dialog appears.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // endregion

    // ------------------------------------------------------------
    // region loadTemplateJson()
    // ------------------------------------------------------------

    internal fun loadTemplateJson(context: Context, model: CategoryTemplatedModel) {
        // File reading and JSON parsing run on the IO dispatcher, and both success and failure
        // switch back to Main because starting an activity and showing a toast touch the UI.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // The path is storagePath/categoryName/fileName/ followed by whatever
                // fileName.append(".json") returns, so for category a and file b it is
                // storagePath/a/b/ plus that final name.
                val file = File(
                    Properties.storagePath + "/" + model.categoryName + "/" + model.fileName + "/" +
                            (model.fileName.append(".json"))
                )
                val templateModel = TemplateModel.fromJson(FileManager.shared.readJsonFile(file))
                launch(Dispatchers.Main) {
                    context.startEditing(TemplateViewModel.fromTemplate(templateModel, model))
                }
            } catch (e: Exception) {
                launch(Dispatchers.Main) {
                    context.showToast(resources.getString(R.string.something_went_wrong))
                }
            }
        }
    }

    // endregion

    // ------------------------------------------------------------
    // region companion object
    // ------------------------------------------------------------

    companion object {

        /**
         * JvmStatic lets Java callers write CustomTemplateFragment.newInstance() without going
         * through Companion.
         */
        @JvmStatic
        fun newInstance(): CustomTemplateFragment {
            return CustomTemplateFragment()
        }
    }

    // endregion
}
