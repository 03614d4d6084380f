/*
 * Builds a StickersLiveData over a Firebase "Stickers" node sorted by each child's "index" value.
 * It uses the top-level node when Constants.dataSameiOS is true and "Android/Stickers" otherwise.
 */
package com.design.space.sublimation.ui.editing.vm

import androidx.lifecycle.ViewModel

import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.ui.editing.data.StickersLiveData
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query

class StickersViewModel : ViewModel() {

    private val ref: Query =
        FirebaseDatabase.getInstance().getReference("Stickers").orderByChild("index")

    private val refAndroid: Query =
        FirebaseDatabase.getInstance()
            .getReference("Android")
            .child("Stickers")
            .orderByChild("index")

    /**
     * Both queries are built when the view model is created, but only the chosen one is passed to
     * StickersLiveData.
     */
    val stickers: StickersLiveData =
        StickersLiveData(
            query = if (Constants.dataSameiOS) {
                ref
            } else {
                refAndroid
            }
        )
}
