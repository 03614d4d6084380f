package com.design.space.sublimation.ui.widgets

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.design.space.sublimation.ui.widgets.bottomMenu.BottomMenuItem
import com.design.space.sublimation.ui.widgets.textAlignWidget.FlexItemWidget

/**
 * The viewState adapters of the widget layouts; the generated bindings call them statically.
 */
object BindingAdapters {

    @JvmStatic
    @BindingAdapter("viewState")
    fun setViewState(view: FlexItemWidget, selected: Boolean) {
        view.setSelection(selected)
    }

    /**
     * state: 0 off, 1 on, 2 disabled (see FlexItemWidget.setState).
     */
    @JvmStatic
    @BindingAdapter("viewState")
    fun setViewState(view: FlexItemWidget, state: Int) {
        view.setState(state)
    }

    @JvmStatic
    @BindingAdapter("viewState", "selectedColor", "unselectedColor")
    fun setViewState(view: TextView, selected: Boolean, selectedColor: Int, unselectedColor: Int) {
        view.setTextColor(if (selected) selectedColor else unselectedColor)
    }

    /**
     * The item is checked when the selected position is its own.
     */
    @JvmStatic
    @BindingAdapter("viewState")
    fun setViewState(view: BottomMenuItem, position: Int) {
        view.isChecked = view.viewPosition == position
    }
}
