package com.design.space.sublimation.ui.widgets.shadowWidget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.design.space.sublimation.data.DataSource.WidgetType
import com.design.space.sublimation.databinding.LayoutShadowWidgetBinding
import com.design.space.sublimation.extensions.addChildOnly
import com.design.space.sublimation.ui.widgets.colorWidget.ColorWidget
import com.design.space.sublimation.ui.widgets.seekWidget.SeekWidget

/**
 * Offset (position 0: dx and dy together, 0..10 px) and colour (1) of the text shadow, each with
 * its own control in the container; the colour's alpha is the shadow's opacity. Every change
 * reports the whole shadow.
 */
class ShadowWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutShadowWidgetBinding.inflate(LayoutInflater.from(context), this, true)
    private var shadow = ShadowDataModel()
    private val offset = MutableLiveData(0)
    private var onShadowChangedListener: ((ShadowDataModel) -> Unit)? = null

    init {
        binding.offsetBtn.setOnClickListener { setSelection(0) }
        binding.colorBtn.setOnClickListener { setSelection(1) }
        setSelection(0)
    }

    /**
     * The context must be a LifecycleOwner.
     */
    fun initViews(observableValue: MutableLiveData<ShadowDataModel>) {
        observableValue.value?.let { setWidgetValue(it) }
        observableValue.observe(context as LifecycleOwner) { setWidgetValue(it) }
    }

    fun setOnShadowChangedListener(listener: (ShadowDataModel) -> Unit) {
        onShadowChangedListener = listener
    }

    private fun setWidgetValue(model: ShadowDataModel) {
        shadow = model.copy()
        offset.value = model.dx
    }

    private fun setSelection(position: Int) {
        binding.selectedPosition = position
        binding.container.addChildOnly(
            if (position == 0) SeekWidget(context).apply {
                initWidget(WidgetType.SHADOW_OFFSET, offset)
                setOnValueChangedListener {
                    shadow.dx = it
                    shadow.dy = it
                    // A shadow without opacity yet shows with its colour's alpha.
                    if (shadow.opacity == 0) shadow.opacity = Color.alpha(shadow.color)
                    returnValue()
                }
            } else ColorWidget(context).apply {
                onColorChangedListener = {
                    shadow.color = it
                    shadow.opacity = Color.alpha(it)
                    returnValue()
                }
            }
        )
    }

    private fun returnValue() {
        onShadowChangedListener?.invoke(shadow.copy())
    }
}
