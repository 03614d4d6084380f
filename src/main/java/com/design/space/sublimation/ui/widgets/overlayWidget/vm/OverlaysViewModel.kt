package com.design.space.sublimation.ui.widgets.overlayWidget.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.design.space.sublimation.ui.widgets.overlayWidget.model.OverlaysModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

class OverlaysViewModel : ViewModel() {

    private val _overlays = MutableLiveData<OverlaysModel>()

    /**
     * Read once from the "Overlays" node (name and count); nothing is set if the read fails.
     */
    val overlays: LiveData<OverlaysModel> get() = _overlays

    init {
        FirebaseDatabase.getInstance().getReference("Overlays")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    // A missing name or count gives an empty set.
                    val name = snapshot.child("name").value as? String ?: ""
                    val count = snapshot.child("count").value as? Long ?: 0L
                    _overlays.value = OverlaysModel(name, count.toInt())
                }

                override fun onCancelled(error: DatabaseError) {
                }
            })
    }
}
