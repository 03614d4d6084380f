/*
 * Keeps one CategoryModel in step with a database query, but only while it is observed. onActive
 * registers the value listener and onInactive removes it, so every change in between replaces the
 * value.
 */
package com.design.space.sublimation.ui.editing.data

import androidx.lifecycle.LiveData
import com.design.space.sublimation.ui.templates.model.CategoryModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener

/** The neon text styles node (name, displayName, count); null while the node is missing. */
class NeonsLiveData(private val query: Query) : LiveData<CategoryModel>() {

    private val listener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            value = snapshot.getValue(CategoryModel::class.java)
        }

        override fun onCancelled(error: DatabaseError) {
            // A cancelled read, such as one refused by the database rules, clears the value, so
            // observers see null just as they do when the node is missing.
            value = null
        }
    }

    override fun onActive() {
        query.addValueEventListener(listener)
    }

    override fun onInactive() {
        query.removeEventListener(listener)
    }
}
