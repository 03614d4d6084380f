/*
 * A LinearLayout that inflates a data-bound item showing an OptionDataModel. initWidget assigns
 * the model and executes pending bindings immediately, so the view reflects it at once.
 * setSelection passes the selection flag to the binding, and setState tints the image and the text
 * with one colour picked from a numeric state.
 */
package com.design.space.sublimation.ui.widgets.textAlignWidget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.design.space.sublimation.R
import com.design.space.sublimation.data.OptionDataModel
import com.design.space.sublimation.databinding.LayoutFlexItemBinding
import com.design.space.sublimation.extensions.loadColor

class FlexItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: LayoutFlexItemBinding

    init {
        initViews()
    }

    private fun initViews() {
        binding = LayoutFlexItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun initWidget(data: OptionDataModel) {
        binding.data = data
        binding.executePendingBindings()
    }

    fun setSelection(isSelected: Boolean) {
        binding.selection = isSelected
    }

    fun setState(state: Int) {
        // State 2 turns both views gray. State 0 uses white, and any other value, such as 1, uses
        // blueAppColor. These are resource ids, so loadColor resolves them to actual colours
        // before tinting.
        if (state == 2) {
            binding.image.imageTintList = ColorStateList.valueOf(Color.GRAY)
            binding.text.setTextColor(Color.GRAY)
        } else {
            val color: Int =
                if (state == 0) R.color.white else R.color.blueAppColor
            val enabledColor = context.loadColor(color)
            binding.image.imageTintList = ColorStateList.valueOf(enabledColor)
            binding.text.setTextColor(enabledColor)
        }
    }
}
