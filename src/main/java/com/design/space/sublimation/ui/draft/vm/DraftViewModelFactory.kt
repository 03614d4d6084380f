/*
 * Gives the ViewModel provider a DraftViewModel over the given database, whatever class is asked
 * for.
 */
package com.design.space.sublimation.ui.draft.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.design.space.sublimation.data.room.AppDatabase

/** Builds the DraftViewModel over the given database. */
class DraftViewModelFactory(private val db: AppDatabase) : ViewModelProvider.Factory {
    /**
     * The cast holds only when modelClass is DraftViewModel or one of its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = DraftViewModel(db) as T
}
