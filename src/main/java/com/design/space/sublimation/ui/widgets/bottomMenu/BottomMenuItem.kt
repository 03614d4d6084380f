/*
 * A selectable bottom-menu entry that inflates its own layout, shows the icon and label given to
 * initData, and recolors itself whenever isChecked is assigned. Assigning isChecked runs
 * updateState, which gives the card a translucent form of the state color and tints the icon and
 * text with the opaque color. Colors are applied only on assignment, so the initial false value
 * alone leaves the layout's own colors.
 */
package com.design.space.sublimation.ui.widgets.bottomMenu

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.design.space.sublimation.databinding.LayoutBottomMenuItemBinding

class BottomMenuItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutBottomMenuItemBinding

    var viewPosition = 0
    var isChecked = false
        set(value) {
            field = value
            updateState()
        }

    init {
        binding = LayoutBottomMenuItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun initData(text: String, img: Int, position: Int) {
        binding.viewImage.setImageResource(img)
        binding.viewText.text = text
        viewPosition = position
    }

    private fun updateState() {
        // The "#66" prefix adds an alpha byte, so a checked card becomes #66EF0100, red at partial
        // opacity.
        binding.backgroundView.setCardBackgroundColor(Color.parseColor("#66".plus(getColorString())))
        binding.viewImage.imageTintList = ColorStateList.valueOf(Color.parseColor("#".plus(getColorString())))
        binding.viewText.setTextColor(ColorStateList.valueOf(Color.parseColor("#".plus(getColorString()))))
    }

    private fun getColorString() = if (isChecked) "EF0100" else "FFFFFF"

}
