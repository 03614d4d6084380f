/*
 * Exposes the background category list from one of two queries, both ordered by each child's index
 * field. Constants.dataSameiOS chooses the top-level Backgrounds node or Android/Backgrounds once,
 * when the ViewModel is created, and the choice holds for its lifetime.
 */
package com.design.space.sublimation.ui.background.vm

import androidx.lifecycle.ViewModel
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.ui.background.data.BackgroundLiveData
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query

class BackgroundsViewModel : ViewModel() {

    private val ref: Query = FirebaseDatabase.getInstance()
        .getReference("Backgrounds")
        .orderByChild("index")

    private val refAndroid: Query = FirebaseDatabase.getInstance()
        .getReference("Android")
        .child("Backgrounds")
        .orderByChild("index")

    val backgrounds: BackgroundLiveData = BackgroundLiveData(if (Constants.dataSameiOS) ref else refAndroid)
}
