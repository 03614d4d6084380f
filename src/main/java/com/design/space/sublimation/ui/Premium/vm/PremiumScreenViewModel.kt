/*
 * Supplies the premium screen with two kinds of slider content: a live-data stream of slides read
 * from Firebase Realtime Database, sorted by each child's index, and a fixed list of bundled
 * drawables. The database source is picked once, when the view model is built.
 */
package com.design.space.sublimation.ui.Premium.vm

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.lifecycle.ViewModel
import com.design.space.sublimation.R
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.ui.Premium.data.PremiumSliderLiveData
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query

class PremiumScreenViewModel : ViewModel() {

    /**
     * Both queries sort children by their "index" field; one reads the top-level node, the other
     * reads the copy under "Android".
     */
    private val ref: Query = FirebaseDatabase.getInstance()
        .getReference("PremiumScreenSlider").orderByChild("index")
    private val refAndroid : Query = FirebaseDatabase.getInstance()
        .getReference("Android").child("PremiumScreenSlider").orderByChild("index")

    /**
     * Constants.dataSameiOS is read only here at construction, so changing it later does not
     * switch the source.
     */
    private val slidersList = PremiumSliderLiveData(if(Constants.dataSameiOS){ref} else refAndroid)

    fun getPremiumSliders() = slidersList

    fun getPremiumSliderABTesting(context: Context) : ArrayList<Drawable> {
        val list : ArrayList<Drawable> = arrayListOf()
        list.add(context.resources.getDrawable(R.drawable.slider_1))
        list.add(context.resources.getDrawable(R.drawable.slider_2))
        list.add(context.resources.getDrawable(R.drawable.slider_3))
        list.add(context.resources.getDrawable(R.drawable.slider_5))
        list.add(context.resources.getDrawable(R.drawable.slider_6))
        list.add(context.resources.getDrawable(R.drawable.slider_7))
        list.add(context.resources.getDrawable(R.drawable.slider_8))
        list.add(context.resources.getDrawable(R.drawable.slider_9))
        list.add(context.resources.getDrawable(R.drawable.slider_10))
        return list
    }
}
