/*
 * Builds Firebase database paths for the PaperCut, LaserCut and Sublimations printables and wraps
 * them in LiveData for the paper-cut screens. Each category has a path under the Android root and
 * one at the top level. Constants.dataSameiOS picks between them once, when the view model is
 * constructed.
 */
package com.design.space.sublimation.ui.paperCut.vm

import androidx.lifecycle.ViewModel

import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.ui.templates.data.TemplatesLiveData
import com.google.firebase.database.FirebaseDatabase

class PaperCutViewModel() : ViewModel() {
    private val paperCutRef = FirebaseDatabase.getInstance().reference.child("Printables")
        .child("PaperCut")

    private val paperCutRefAndroid = FirebaseDatabase.getInstance().reference.child("Android")
        .child("Printables")
        .child("PaperCut")

    private val laserCutRef = FirebaseDatabase.getInstance().reference.child("Printables")
        .child("LaserCut")

    private val laserCutRefAndroid=  FirebaseDatabase.getInstance().reference.child("Android")
        .child("Printables")
        .child("LaserCut")
    /**
     * Sublimations are queried sorted by their index child, so children arrive in that order.
     */
    private val sublimationCutRef = FirebaseDatabase.getInstance().reference.child("Printables")
        .child("Sublimations").orderByChild("index")

    private val sublimationCutRefAndroid =  FirebaseDatabase.getInstance().reference.child("Android")
        .child("Printables")
        .child("Sublimations").orderByChild("index")

    /**
     * The flag is read only here, so changing it later does not switch an existing view model to
     * the other path.
     */
    val paperCutCategory = PaperCutLiveData(if (!Constants.dataSameiOS) paperCutRefAndroid else paperCutRef)
    val laserCutCategory = PaperCutLiveData(if (!Constants.dataSameiOS) laserCutRefAndroid else laserCutRef)

    private val sublimationsCategories = TemplatesLiveData(if (!Constants.dataSameiOS) sublimationCutRefAndroid else sublimationCutRef)

    fun getSublimationCutCategories(): TemplatesLiveData {
        return sublimationsCategories
    }

}
