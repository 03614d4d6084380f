/*
 * Gives the drafts screen access to the drafts table through a DraftsDao taken from the supplied
 * database.
 */
package com.design.space.sublimation.ui.draft.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.design.space.sublimation.data.room.AppDatabase
import com.design.space.sublimation.data.room.DraftsDao
import com.design.space.sublimation.ui.draft.model.DraftModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DraftViewModel(db: AppDatabase) : ViewModel() {


    private val dao: DraftsDao = db.daoDrafts()
    fun getAll(): LiveData<MutableList<DraftModel>> = dao.getAll()

    fun deleteAll() {
        dao.deleteAll()
    }

    /**
     * The delete runs on the IO dispatcher inside viewModelScope, so it is cancelled if the view
     * model is cleared first.
     */
    fun deleteDraft(item: DraftModel) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.delete(item)
        }

    }

}
