/*
 * Receives FileManager callbacks for one template download and links them to its progress dialog
 * and to the fragment that started it. Progress goes to the dialog. Completion closes the dialog
 * and, on success, passes the model to loadTemplateJson. An error closes the dialog and shows the
 * fragment's retry dialog.
 */
package com.design.space.sublimation.ui.customDesign

import android.content.Context
import com.design.space.sublimation.extensions.showToast
import com.design.space.sublimation.helpers.FileManager
import com.design.space.sublimation.ui.templates.model.CategoryTemplatedModel
import com.design.space.sublimation.ui.utils.DownloadTemplateProgressDialog

class LoadTemplateListener(
    private val dialog: DownloadTemplateProgressDialog,
    private val fragment: CustomTemplateFragment,
    private val model: CategoryTemplatedModel
) : FileManager.StorageFileListener {

    // ------------------------------------------------------------
    // region onCompletion()
    // ------------------------------------------------------------

    override fun onCompletion(success: Boolean) {
        // Any exception from dismissing is ignored, so success or failure below is still handled.
        try {
            dialog.dismiss()
        } catch (e: Exception) {
        }

        if (success)
            // fragment.context is null once the fragment is detached, and then neither the load
            // nor the toast happens.
            fragment.context?.let { context: Context -> fragment.loadTemplateJson(context, model) }
        else
            fragment.context?.showToast("Something went wrong...")
    }

    // endregion

    // ------------------------------------------------------------
    // region onProgress()
    // ------------------------------------------------------------

    override fun onProgress(progress: Long) {
        // Narrowing the Long with toInt keeps only its low 32 bits for values outside the Int
        // range.
        dialog.setProgress(progress.toInt())
    }

    // endregion

    // ------------------------------------------------------------
    // region onError()
    // ------------------------------------------------------------

    override fun onError(title: String, message: String) {
        dialog.dismiss()
        fragment.showErrorDialog(title, message, model)
    }

    // endregion
}
