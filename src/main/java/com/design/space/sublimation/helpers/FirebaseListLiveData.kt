package com.design.space.sublimation.helpers

import androidx.lifecycle.LiveData
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener

/**
 * The children of a database node, each read as [type], in the query's order; listens only while
 * observed. A child that does not convert is skipped.
 */
open class FirebaseListLiveData<T : Any>(private val query: Query, private val type: Class<T>) :
    LiveData<MutableList<T>>() {

    private val listener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            value = snapshot.children.mapNotNullTo(mutableListOf()) { runCatching { it.getValue(type) }.getOrNull() }
        }

        override fun onCancelled(error: DatabaseError) {
            if (value == null) value = mutableListOf()
        }
    }

    override fun onActive() {
        query.addValueEventListener(listener)
    }

    override fun onInactive() {
        query.removeEventListener(listener)
    }
}
