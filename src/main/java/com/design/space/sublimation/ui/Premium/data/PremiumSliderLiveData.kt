package com.design.space.sublimation.ui.Premium.data

import androidx.lifecycle.LiveData
import com.design.space.sublimation.ui.Premium.model.PremiumSliderModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener

/**
 * The slides under the query's node, in the query's order. Listens only while the LiveData has
 * active observers.
 */
class PremiumSliderLiveData(private val query: Query) : LiveData<List<PremiumSliderModel>>() {

    private val listener = MyValueEventListener()

    override fun onActive() {
        query.addValueEventListener(listener)
    }

    override fun onInactive() {
        query.removeEventListener(listener)
    }

    private inner class MyValueEventListener : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            // A child that does not map onto the model is left out.
            value = snapshot.children.mapNotNull { it.getValue(PremiumSliderModel::class.java) }
        }

        override fun onCancelled(error: DatabaseError) {
        }
    }
}
