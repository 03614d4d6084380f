/*
 * When a template completes, builds a storage path from the current tab, the category and the file
 * name. It then closes the picker and passes the category name and that path to the fragment's
 * fileSaver launcher.
 */
package com.design.space.sublimation.ui.homeScreen

import com.design.space.sublimation.helpers.Properties
import com.design.space.sublimation.ui.editing.util.TemplateUtils
import com.design.space.sublimation.ui.homeScreen.fragments.SaveCustomizeDialogFragment
import com.design.space.sublimation.ui.templates.model.CategoryTemplatedModel

internal class SaveCustomizeTemplateListener(
    private val fragment: MainFragment,
    private val catModel: CategoryTemplatedModel,
    private val picker: SaveCustomizeDialogFragment
) : TemplateUtils.TemplateListener {
    override fun onCompletion(path: String) {
        // Only the WatercolorStickers tab gets png; any other tab gets zip, e.g.
        // storagePath/Monograms/Floral/rose.zip.
        val ext = if (fragment.sectionAdapter.parentTabName == "WatercolorStickers")
            "png"
        else "zip"
        val name =
            "${Properties.storagePath}/${fragment.sectionAdapter.parentTabName}/${catModel.categoryName}/${catModel.fileName}.$ext"
        // An exception from dismissing or launching is printed and not rethrown.
        try {
            picker.dismiss()
            fragment.fileSaver.launch(catModel.categoryName to name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
