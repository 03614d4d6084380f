/*
 * Exposes one LiveData per content kind, each fed by a Firebase Realtime Database query. Every
 * content kind has two candidate nodes, a top-level one and a copy under "Android", and
 * Constants.dataSameiOS picks which one backs the LiveData. Search tags and popular categories
 * always read fixed nodes under config/android. All queries are built when the view model is
 * constructed, so the flag is read once per instance and later changes to it have no effect here.
 */
package com.design.space.sublimation.ui.templates.vm

import androidx.lifecycle.ViewModel

import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.ui.homeScreen.data.PopularCategoriesLiveData
import com.design.space.sublimation.ui.homeScreen.data.TagsLiveData
import com.design.space.sublimation.ui.templates.data.TemplatesLiveData
import com.google.firebase.database.FirebaseDatabase

class TemplatesViewModel : ViewModel() {

    /**
     * Every content query is ordered by its "index" child, so the shared node and its Android copy
     * both come back sorted the same way.
     */
    private val ref = FirebaseDatabase.getInstance().getReference("Sublimations").orderByChild("index")
    private val refAndroid = FirebaseDatabase.getInstance().getReference("Android").child("Sublimations").orderByChild("index")
    private val labelsRef = FirebaseDatabase.getInstance().getReference("Labels").orderByChild("index")
    private val labelsRefAndroid = FirebaseDatabase.getInstance().getReference("Android").child("Labels").orderByChild("index")

    private val monogramsRef = FirebaseDatabase.getInstance().getReference("Monograms").orderByChild("index")
    private val monogramsRefAndroid = FirebaseDatabase.getInstance().getReference("Android").child("Monograms").orderByChild("index")

    private val svgRef = FirebaseDatabase.getInstance().getReference("SVG").orderByChild("index")
    private val svgRefAndroid = FirebaseDatabase.getInstance().getReference("Android").child("SVG").orderByChild("index")

    private val stickersRef = FirebaseDatabase.getInstance().getReference("WatercolorStickers").orderByChild("index")
    private val stickersRefAndroid = FirebaseDatabase.getInstance().getReference("Android").child("WatercolorStickers").orderByChild("index")

    private val fontsRef = FirebaseDatabase.getInstance().getReference("Fonts").orderByChild("index")
    private val fontsRefAndroid = FirebaseDatabase.getInstance().getReference("Android").child("Fonts").orderByChild("index")

    /**
     * These config nodes have no ordering and do not depend on dataSameiOS.
     */
    private val tagsRef = FirebaseDatabase.getInstance().getReference("config").child("android").child("SearchTags")
    private val popularCats = FirebaseDatabase.getInstance().getReference("config").child("android").child("Popular")

    /**
     * When dataSameiOS is true each content LiveData reads the shared top-level node, otherwise
     * the Android copy; the lines below express the same choice with the condition negated and the
     * branches swapped.
     */
    val categories = TemplatesLiveData(if (Constants.dataSameiOS) ref else refAndroid)
    val labels = TemplatesLiveData(if (!Constants.dataSameiOS) labelsRefAndroid else labelsRef)
    val monograms = TemplatesLiveData( if (!Constants.dataSameiOS) monogramsRefAndroid else monogramsRef)
    val svgs = TemplatesLiveData(if (!Constants.dataSameiOS) svgRefAndroid else svgRef)
    val stickers = TemplatesLiveData( if (!Constants.dataSameiOS) stickersRefAndroid else stickersRef)
    val fonts = TemplatesLiveData( if (!Constants.dataSameiOS) fontsRefAndroid else fontsRef)
    val tags = TagsLiveData(tagsRef)
    val popularCategories = PopularCategoriesLiveData(popularCats)
}
