/*
 * Lets the user switch between a solid color picker and a text gradient editor, showing one of
 * them in the container at a time. Inflation and selection of the solid picker happen during
 * construction. The solid and gradient buttons call setSelection, which builds a fresh child and
 * hands it to the container. Gradient data given to initWidget is forwarded into an internal
 * LiveData that each new gradient editor receives. Changes from either child reach
 * onValueChangedListener, tagged with their WidgetType.
 */
package com.design.space.sublimation.ui.widgets.gradientColorWidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.design.space.sublimation.data.DataSource.WidgetType
import com.design.space.sublimation.databinding.LayoutGradientColorWidgetBinding
import com.design.space.sublimation.extensions.addChildOnly
import com.design.space.sublimation.ui.widgets.colorWidget.ColorWidget
import com.design.space.sublimation.ui.widgets.textGradientWidget.TextGradientWidget

class TextGradientColorWidget@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutGradientColorWidgetBinding
    /**
     * Assigned by the host; values produced before it is set are dropped in returnValue.
     */
    lateinit var onValueChangedListener: (Any, WidgetType) -> Unit
    /**
     * Keeps the latest gradient model outside the child, so a TextGradientWidget rebuilt after
     * switching tabs receives the same data.
     */
    private val dataModelSender = MutableLiveData(TextGradientDataModel())

    init {
        initViews()
    }

    private fun initViews() {
        binding = LayoutGradientColorWidgetBinding.inflate(LayoutInflater.from(context), this, true)
        setupDefaults()
        onClick()
    }


    fun initWidget(observableValue: MutableLiveData<TextGradientDataModel>) {
        observableValue.value?.let { setWidgetValue(it) }

        (context as LifecycleOwner).apply {
            observableValue.observe(this) {
                setWidgetValue(it)
            }
        }
    }

    private fun setWidgetValue(it: TextGradientDataModel) {
        // postValue dispatches later on the main thread, so several posts before dispatch deliver
        // only the last.
        dataModelSender.postValue(it)
    }


    private fun setupDefaults() {
        setSelection(0)
    }

    private fun onClick() {
        binding.solidBtn.setOnClickListener {
            setSelection(0)
        }
        binding.gradientBtn.setOnClickListener {
            setSelection(1)
        }
    }

    private fun setSelection(position: Int) {
        binding.selectedPosition = position
        val view = getChildView(position)
        binding.container.addChildOnly(view)
    }

    /**
     * A new widget is created on every call: 0 gives ColorWidget, any other position gives
     * TextGradientWidget.
     */
    private fun getChildView(position: Int): View {
        if (position == 0) {
            return ColorWidget(context).apply {
                onColorChangedListener = {
                    returnValue(it, WidgetType.COLOR)
                }
            }
        } else {
            return TextGradientWidget(context).apply {
                initWidget(dataModelSender)
                onValueChangedListener = {
                    returnValue(it, WidgetType.TEXT_GRADIENT)
                }
            }
        }
    }


    private fun returnValue(it: Any, type: WidgetType) {
        if (this::onValueChangedListener.isInitialized) {
            onValueChangedListener(it, type)
        }
    }
}
