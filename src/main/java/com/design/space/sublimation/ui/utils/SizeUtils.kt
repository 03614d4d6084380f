package com.design.space.sublimation.ui.utils

import android.content.res.Resources
import kotlin.math.roundToInt

object SizeUtils {
    /** The screen's size in pixels; MainActivity sets them from the display when it starts. */
    var screenWidth: Int = Resources.getSystem().displayMetrics.widthPixels
    var screenHeight: Int = Resources.getSystem().displayMetrics.heightPixels

    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    fun pxToDp(px: Int): Int = (px / Resources.getSystem().displayMetrics.density).roundToInt()
}
