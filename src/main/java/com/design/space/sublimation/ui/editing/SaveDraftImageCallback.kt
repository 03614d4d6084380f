/*
 * Receives the outcome of writing a draft bitmap to disk; on success it records the file path on
 * the draft and persists the draft.
 */
package com.design.space.sublimation.ui.editing

import androidx.lifecycle.lifecycleScope
import com.design.space.sublimation.data.room.AppDatabase
import com.design.space.sublimation.ui.draft.model.DraftModel
import com.design.space.sublimation.ui.utils.NewProgressBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveDraftImageCallback(
    private val hud: NewProgressBar,
    private val model: DraftModel,
    private val activity: EditingActivity
) : (Boolean, String) -> Unit {
    override fun invoke(isSuccess: Boolean, bitmapPath: String) {
        // Closed before the check so it also closes on failure.
        hud.dismiss()
        if (isSuccess) {
            model.image = bitmapPath
            val db = AppDatabase.getInstance(activity)
            // Database work runs on the IO dispatcher and stops if the activity's lifecycle ends.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                DraftSaver(db, model).save()
            }
        }
    }
}
