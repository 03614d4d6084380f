/*
 * Once a template file is ready, records its path and the chosen font in the shared Constants
 * fields and opens the font details screen. All of this runs on the UI thread of the fragment's
 * activity.
 */
package com.design.space.sublimation.ui.homeScreen

import android.app.Activity
import android.content.Intent
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.ui.editing.util.TemplateUtils
import com.design.space.sublimation.ui.fontDetails.FontDetailsActivity
import com.design.space.sublimation.ui.homeScreen.model.FontInfo

internal class FontDetailsListener(
    private val fragment: MainFragment,
    private val modelChosen: FontInfo
) :
    TemplateUtils.TemplateListener {

    override fun onCompletion(path: String) {
        // If the fragment has no context, or the context is not an Activity, the as? cast yields
        // null and nothing is stored or opened.
        val activity = fragment.context as? Activity
        activity?.runOnUiThread {
            Constants.filePath = path
            Constants.fontInfo = modelChosen
            fragment.startActivity(
                Intent(
                    fragment.context,
                    FontDetailsActivity::class.java
                )
            )
        }
    }
}
