/*
 * Wraps a color picker view and a close icon in one layout. Each color change is passed to
 * colorListener once it has been assigned. The close icon removes this widget from its parent.
 */
package com.design.space.sublimation.ui.widgets.colorWidget.colorPicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.design.space.sublimation.databinding.LayoutColorPickerWidgetBinding

class ColorPickerWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
        ConstraintLayout(context, attrs, defStyleAttr){

    private lateinit var binding: LayoutColorPickerWidgetBinding
    lateinit var colorListener: (Int) -> Unit

    init{
        initViews()
    }

    private fun initViews() {
        binding = LayoutColorPickerWidgetBinding.inflate(LayoutInflater.from(context), this, true)
        binding.apply {
            // Only the rgb value is forwarded; changes that come before colorListener is set are
            // dropped.
            colorPicker.setOnColorChangedListener { _, rgb ->
                if ((this@ColorPickerWidget::colorListener).isInitialized) {
                    colorListener(rgb)
                } }
            // The cast fails if the widget has no parent when the close icon is tapped.
            closeIcon.setOnClickListener {
                (parent as ViewGroup).removeView(this@ColorPickerWidget)
            } }
    }
}
