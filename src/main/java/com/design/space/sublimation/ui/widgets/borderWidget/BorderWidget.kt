package com.design.space.sublimation.ui.widgets.borderWidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.design.space.sublimation.data.DataSource.WidgetType
import com.design.space.sublimation.databinding.LayoutBorderWidgetBinding
import com.design.space.sublimation.extensions.addChildOnly
import com.design.space.sublimation.ui.widgets.colorWidget.ColorWidget
import com.design.space.sublimation.ui.widgets.seekWidget.SeekWidget

/**
 * Width (position 0) and colour (position 1) of the text border, each with its own control in
 * the container; every change reports the whole border.
 */
class BorderWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutBorderWidgetBinding.inflate(LayoutInflater.from(context), this, true)
    private var border = BorderDataModel()
    private val borderWidth = MutableLiveData(0)
    private var onValueChangeListener: ((BorderDataModel) -> Unit)? = null
    private val seekWidget by lazy {
        SeekWidget(context).apply {
            initWidget(WidgetType.BORDER_STYLE, borderWidth)
            setOnValueChangedListener {
                border.width = it
                returnValue()
            }
        }
    }

    init {
        binding.widthBtn.setOnClickListener { setSelection(0) }
        binding.colorBtn.setOnClickListener { setSelection(1) }
        setSelection(0)
    }

    /**
     * The context must be a LifecycleOwner.
     */
    fun initViews(observableValue: MutableLiveData<BorderDataModel>) {
        observableValue.value?.let { setWidgetValue(it) }
        observableValue.observe(context as LifecycleOwner) { setWidgetValue(it) }
    }

    fun setOnValueChangeListener(listener: (BorderDataModel) -> Unit) {
        onValueChangeListener = listener
    }

    private fun setWidgetValue(model: BorderDataModel) {
        border = model.copy()
        borderWidth.value = model.width
    }

    private fun setSelection(position: Int) {
        binding.selectedPosition = position
        binding.container.addChildOnly(
            if (position == 0) seekWidget else ColorWidget(context).apply {
                onColorChangedListener = {
                    border.color = it
                    returnValue()
                }
            }
        )
    }

    private fun returnValue() {
        onValueChangeListener?.invoke(border.copy())
    }
}
