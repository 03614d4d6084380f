package com.design.space.sublimation.ui.widgets.seekWidget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.design.space.sublimation.R
import com.design.space.sublimation.data.DataSource.WidgetType
import com.design.space.sublimation.extensions.loadColor

/**
 * A slider with its value beside it. The widget type sets the range: OPACITY 0..255 (shown in
 * per cent), BORDER_STYLE 0..100, SHADOW_OFFSET 0..10.
 */
class SeekWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val seekBar = AppCompatSeekBar(context)
    private val valueText = AppCompatTextView(context)
    private var type = WidgetType.OPACITY
    private var onValueChangedListener: ((Int) -> Unit)? = null

    init {
        gravity = Gravity.CENTER_VERTICAL
        addView(seekBar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(valueText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        valueText.setTextColor(context.loadColor(R.color.textColorMain))
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                showValue(progress)
                // Values set from the observed LiveData are not sent back.
                if (fromUser) onValueChangedListener?.invoke(progress)
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}

            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
    }

    /**
     * The context must be a LifecycleOwner.
     */
    fun initWidget(type: WidgetType, observableValue: MutableLiveData<Int>) {
        this.type = type
        seekBar.max = when (type) {
            WidgetType.SHADOW_OFFSET -> 10
            WidgetType.BORDER_STYLE -> 100
            else -> 255
        }
        observableValue.value?.let { seekBar.progress = it }
        showValue(seekBar.progress)
        observableValue.observe(context as LifecycleOwner) { seekBar.progress = it }
    }

    fun setOnValueChangedListener(listener: (Int) -> Unit) {
        onValueChangedListener = listener
    }

    private fun showValue(progress: Int) {
        valueText.text = if (type == WidgetType.OPACITY) "${progress * 100 / 255}%" else "$progress"
    }
}
