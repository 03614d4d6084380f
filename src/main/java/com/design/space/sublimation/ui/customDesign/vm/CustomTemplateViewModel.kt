/*
 * Reads the number of custom templates once, when the view model is created, and publishes it
 * through templateCount. Constants.dataSameiOS picks the source: "CustomDesign/count" when true,
 * "Android/CustomDesign/count" when false. Both listeners handle the snapshot the same way, and a
 * cancelled read posts nothing.
 */
package com.design.space.sublimation.ui.customDesign.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.design.space.sublimation.helpers.Constants
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

class CustomTemplateViewModel : ViewModel() {

    private val ref: DatabaseReference = FirebaseDatabase.getInstance().getReference("CustomDesign").child("count")
    private val refAndroid: DatabaseReference = FirebaseDatabase.getInstance().getReference("Android").child(
        "CustomDesign"
    ).child("count")

    private val _templateCount = MutableLiveData<Long>()
    /**
     * Exposes the mutable holder itself, not a read-only LiveData view.
     */
    val templateCount get() = _templateCount


    init {
        if (Constants.dataSameiOS) {
            ref.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    // A missing node or any value not decoded as Long, such as a string, yields
                    // 0L.
                    _templateCount.value = snapshot.value as? Long ?: 0L
                }

                // Nothing is posted here, so observers receive no count at all.
                override fun onCancelled(error: DatabaseError) {

                }
            })
        } else {
            refAndroid.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    _templateCount.value = snapshot.value as? Long ?: 0L
                }

                override fun onCancelled(error: DatabaseError) {

                }
            })
        }
    }

}
