/*
 * Hosts a horizontal list of ColorAdapter cells and passes the chosen color to
 * onColorChangedListener. An adapter value of -1 adds a ColorPickerWidget as a child instead, and
 * that picker's colors go to the same listener. The value 0 from the clear cell is passed through
 * unchanged.
 */
package com.design.space.sublimation.ui.widgets.colorWidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.design.space.sublimation.databinding.LayoutColorWidgetBinding
import com.design.space.sublimation.ui.widgets.colorWidget.colorPicker.ColorPickerWidget

class ColorWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    RelativeLayout(context, attrs, defStyleAttr){

    lateinit var onColorChangedListener: (Int) -> Unit
    private lateinit var binding: LayoutColorWidgetBinding

    init{
        initViews()
    }

    private fun initViews() {
        // Passing true attaches the inflated layout directly to this RelativeLayout.
        binding = LayoutColorWidgetBinding.inflate(LayoutInflater.from(context), this, true).apply {
            with(recycler){
                layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
                adapter = buildAdapter()
            }
        }
    }

    /**
     * The safe cast makes this a no-op when the adapter is not a ColorAdapter. Once the clear cell
     * is turned on, nothing here turns it off again.
     */
    fun showClearColor(){
        (binding.recycler.adapter as? ColorAdapter)?.allowClearColor = true
    }

    private fun buildAdapter(): ColorAdapter {
        return ColorAdapter().apply {
            onClickListener = {
                if (it == -1) onCustomColorPicker()
                else if (this@ColorWidget::onColorChangedListener.isInitialized) onColorChangedListener(it)
            }
        }
    }

    /**
     * Each call adds a new picker view, which stays until its close icon removes it.
     */
    private fun onCustomColorPicker() {
        addView(ColorPickerWidget(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            colorListener = { color ->
                if (this@ColorWidget::onColorChangedListener.isInitialized) {
                    onColorChangedListener(color)
                }
            }
        })
    }
}
