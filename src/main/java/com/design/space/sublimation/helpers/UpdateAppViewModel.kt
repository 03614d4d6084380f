/*
 * Points a reference at config/android/version and wraps it in one UpdateAppLiveData that the
 * ViewModel holds, so its observers share a single database listener.
 */
package com.design.space.sublimation.helpers

import androidx.lifecycle.ViewModel
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

class UpdateAppViewModel : ViewModel() {

    private val ref: DatabaseReference = FirebaseDatabase
        .getInstance()
        .getReference("config")
        .child("android")
        .child("version")

    private val updateApp = UpdateAppLiveData(ref)

    fun getUpdateAppData(): UpdateAppLiveData {
        return updateApp
    }
}
