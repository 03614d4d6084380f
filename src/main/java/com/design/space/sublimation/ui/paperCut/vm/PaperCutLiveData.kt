/*
 * Exposes a Firebase Realtime Database query as LiveData that holds the node parsed as a
 * CategoryModel. The listener is attached only while observers are active and detached after the
 * last one leaves, so each snapshot replaces the value.
 */
package com.design.space.sublimation.ui.paperCut.vm

import androidx.lifecycle.LiveData

import com.design.space.sublimation.ui.templates.model.CategoryModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener

class PaperCutLiveData(private val query: Query) : LiveData<CategoryModel>() {

    /**
     * One listener instance is kept so that removeEventListener gets the same object that was
     * added.
     */
    private val listener = MyValueEventListener()

    override fun onActive() {
        query.addValueEventListener(listener)
    }

    override fun onInactive() {
        query.removeEventListener(listener)
    }

    private inner class MyValueEventListener : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            val categoryModel = snapshot.getValue(CategoryModel::class.java)
            value = categoryModel
        }

        override fun onCancelled(databaseError: DatabaseError) {
            // The read was rejected, so observers receive null, as for a missing node.
            value = null
        }
    }
}
