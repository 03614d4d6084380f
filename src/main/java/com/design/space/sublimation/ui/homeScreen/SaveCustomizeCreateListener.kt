/*
 * Once the template at the given path is ready, builds a one-image custom template around the
 * matching PNG and stores it in Constants. It then opens the editing screen with that PNG path and
 * closes the picker dialog. The template must be stored before the activity starts.
 */
package com.design.space.sublimation.ui.homeScreen

import android.content.Intent
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.helpers.Properties
import com.design.space.sublimation.ui.editing.EditingActivity
import com.design.space.sublimation.ui.editing.util.TemplateUtils
import com.design.space.sublimation.ui.homeScreen.fragments.SaveCustomizeDialogFragment
import com.design.space.sublimation.ui.stickerView.CGRect
import com.design.space.sublimation.ui.stickerView.CGSize
import com.design.space.sublimation.ui.templates.model.CategoryTemplatedModel
import com.design.space.sublimation.ui.templates.model.ImageModel
import com.design.space.sublimation.ui.templates.model.TemplateViewModel

internal class SaveCustomizeCreateListener(
    private val fragment: MainFragment,
    private val picker: SaveCustomizeDialogFragment
) : TemplateUtils.TemplateListener {
    override fun onCompletion(path: String) {
        // Every "svg" in the file name is replaced; directory names are kept as they are.
        val name = path.substring(0, path.lastIndexOf('/') + 1) + path.substring(path.lastIndexOf('/') + 1).replace("svg", "png")
        val templateViewModel = TemplateViewModel().apply {
            category = CategoryTemplatedModel("Custom", "0")
            views.add(ImageModel().apply {
                // The stored path has every occurrence of the storage root removed, so storagePath
                // + "/a/b.png" becomes "/a/b.png".
                imagePath = name.replace(Properties.storagePath, "")
                // The current time in milliseconds serves as the view id.
                id = System.currentTimeMillis().toString()
                // 135 + 810 + 135 = 1080, so these values match an 810 square with a 135 margin on
                // each side of the 1080 canvas set below. tx and ty repeat that 135 offset.
                rect = CGRect(135.0, 135.0, 810.0, 810.0)
                tx = 135f
                ty = 135f
            })
            size = CGSize(1080.0, 1080.0)
        }
        Constants.templateModel = templateViewModel
        fragment.startActivity(Intent(fragment.context, EditingActivity::class.java).apply {
            putExtra("pngPath", name)
        })
        // The dialog is dismissed only after the editing activity has been started.
        picker.dismiss()
    }
}
