package com.design.space.sublimation.ui.widgets.textStyleWidget

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of the text style buttons: bold and italic are 0 off, 1 on (2 greys a button out);
 * capitalStyle is 1 for upper case, -1 for lower case and 0 for neither.
 */
class TextStyleViewModel : ViewModel() {
    val boldStyle = MutableLiveData(0)
    val italicStyle = MutableLiveData(0)
    val capitalStyle = MutableLiveData(0)
    val underlineStyle = MutableLiveData(false)
}
