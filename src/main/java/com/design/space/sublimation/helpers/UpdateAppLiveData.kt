/*
 * Exposes a Firebase Realtime Database query as LiveData of UpdateAppModel, listening only while
 * the LiveData has active observers. Each snapshot becomes a model, and missing or mistyped fields
 * fall back to false or an empty string.
 */
package com.design.space.sublimation.helpers

import androidx.lifecycle.LiveData
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener

class UpdateAppLiveData(private val query: Query): LiveData<UpdateAppModel>() {

    /**
     * One listener instance is reused, so onInactive removes the same object that onActive added.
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
            val status = (snapshot.child("status").value as? Boolean) ?: false
            val softUpdate = (snapshot.child("softUpdate").value as? Boolean) ?: false
            val version = (snapshot.child("version").value as? String) ?: ""
            value = UpdateAppModel(status, softUpdate, version)
        }

        override fun onCancelled(error: DatabaseError) {
        }
    }
}
