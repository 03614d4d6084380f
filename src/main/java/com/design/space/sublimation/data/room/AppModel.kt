package com.design.space.sublimation.data.room

import com.design.space.sublimation.ui.draft.model.DraftModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * The drafts of the app (MyApplication.appModel). Room refuses the main thread, so each call waits
 * for its query on the IO dispatcher.
 */
class AppModel(private val dao: DraftsDao) {

    val savedDrafts: List<DraftModel>
        get() = runBlocking(Dispatchers.IO) { dao.getSaved() }

    /**
     * The new row's id.
     */
    fun addDraft(draft: DraftModel): Number = runBlocking(Dispatchers.IO) { dao.insert(draft) }

    /**
     * The number of rows changed, 0 when no draft has the id.
     */
    fun updateDraft(draft: DraftModel): Number = runBlocking(Dispatchers.IO) { dao.update(draft) }
}
