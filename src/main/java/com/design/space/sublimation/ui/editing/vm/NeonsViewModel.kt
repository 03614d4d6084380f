/*
 * Exposes a NeonsLiveData built on one of two Firebase Realtime Database paths: the top-level
 * "NeonFonts" node when Constants.dataSameiOS is true, otherwise "Android/NeonFonts".
 */
package com.design.space.sublimation.ui.editing.vm

import androidx.lifecycle.ViewModel

import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.ui.editing.data.NeonsLiveData
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

class NeonsViewModel : ViewModel() {

    private val ref: DatabaseReference =
        FirebaseDatabase.getInstance().getReference("NeonFonts")
    private val refAndroid: DatabaseReference =
        FirebaseDatabase.getInstance().getReference("Android").child("NeonFonts")

    /**
     * The flag is read only once, at construction, so later changes to it do not switch the path.
     */
    val neons: NeonsLiveData =
        NeonsLiveData(
            query = if (Constants.dataSameiOS) {
                ref
            } else {
                refAndroid
            }
        )
}
