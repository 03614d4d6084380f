/*
 * Holds the bottom menu's selected index, starting at 0, plus the selected and deselected colors
 * as parsed ARGB ints.
 */
package com.design.space.sublimation.ui.widgets.bottomMenu

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SelectedPositionViewModel : ViewModel() {

    val selectedPosition = MutableLiveData<Int>(0)
    val selectedColor = Color.parseColor("#EF0100")
    val deselectedColor = Color.parseColor("#FFD833")

}
