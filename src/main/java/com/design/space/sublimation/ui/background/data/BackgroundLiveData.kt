/*
 * Wraps a Firebase query as LiveData that listens only while it has active observers, attaching
 * the listener in onActive and detaching it in onInactive. Each data change rebuilds the whole
 * list from the snapshot's children, skipping any child that maps to null or throws while mapping.
 */
package com.design.space.sublimation.ui.background.data

import androidx.lifecycle.LiveData
import com.design.space.sublimation.ui.background.model.BackgroundCatModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener

class BackgroundLiveData(private val query: Query) : LiveData<List<BackgroundCatModel>>() {

    override fun onActive() {
        query.addValueEventListener(listener)
    }

    override fun onInactive() {
        query.removeEventListener(listener)
    }

    private inner class MyValueEventListener : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            val data = arrayListOf<BackgroundCatModel>()
            dataSnapshot.children.forEach {
                try {
                    val d = it.getValue(BackgroundCatModel::class.java)

                    d?.let { it1 -> data.add(it1) }
                } catch (e: Exception) {
                    println(e.localizedMessage)
                }
            }
            value = data
        }

        override fun onCancelled(databaseError: DatabaseError) {
            // A cancelled query publishes an empty list only if nothing was emitted before, so
            // earlier data is kept.
            if (value == null) value = listOf()
        }
    }

    /**
     * One shared instance, so removeEventListener detaches the same listener that
     * addValueEventListener attached.
     */
    private val listener = MyValueEventListener()
}
