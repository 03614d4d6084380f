/*
 * Saves one draft by passing its model to the insert method of the database's drafts DAO when save
 * is called.
 */
package com.design.space.sublimation.ui.editing

import com.design.space.sublimation.data.room.AppDatabase
import com.design.space.sublimation.ui.draft.model.DraftModel

internal class DraftSaver(
    private val db: AppDatabase,
    private val model: DraftModel
) {
    fun save() {
        db.daoDrafts().insert(model)
    }
}
