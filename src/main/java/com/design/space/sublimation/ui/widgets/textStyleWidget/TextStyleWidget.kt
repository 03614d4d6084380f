package com.design.space.sublimation.ui.widgets.textStyleWidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.design.space.sublimation.data.DataSource
import com.design.space.sublimation.databinding.LayoutTextStyleWidgetBinding

/**
 * Bold, underline, italic, capital and lower-case buttons; each tap toggles its style and reports
 * the whole style. Capital and lower case exclude each other.
 */
class TextStyleWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutTextStyleWidgetBinding.inflate(LayoutInflater.from(context), this, true)
    // The context must be a ViewModelStoreOwner and a LifecycleOwner, as for the other widgets.
    private val viewModel = ViewModelProvider(context as ViewModelStoreOwner).get(TextStyleViewModel::class.java)
    private var onValueChangeListener: ((TextStyleDataModel) -> Unit)? = null

    init {
        binding.viewModel = viewModel
        binding.lifecycleOwner = context as LifecycleOwner
        // Same order as DataSource's text style list: bold, underline, italic, capital, lower case.
        val items = DataSource.buildDataSource(DataSource.WidgetType.TEXT_STYLE, context)
        listOf(binding.boldStyle, binding.underlineStyle, binding.italicStyle, binding.capitalStyle, binding.lowerStyle)
            .forEachIndexed { index, view -> view.initWidget(items[index]) }
        binding.boldStyle.setOnClickListener { toggle(viewModel.boldStyle) }
        binding.italicStyle.setOnClickListener { toggle(viewModel.italicStyle) }
        binding.underlineStyle.setOnClickListener {
            viewModel.underlineStyle.value = viewModel.underlineStyle.value != true
            returnValue()
        }
        binding.capitalStyle.setOnClickListener { setCapitalStyle(1) }
        binding.lowerStyle.setOnClickListener { setCapitalStyle(-1) }
    }

    fun initWidget(observableValue: MutableLiveData<TextStyleDataModel>) {
        observableValue.value?.let { setWidgetValue(it) }
        observableValue.observe(context as LifecycleOwner) { setWidgetValue(it) }
    }

    fun setOnValueChangeListener(listener: (TextStyleDataModel) -> Unit) {
        onValueChangeListener = listener
    }

    private fun setWidgetValue(model: TextStyleDataModel) {
        viewModel.boldStyle.value = model.boldStyle
        viewModel.italicStyle.value = model.italicStyle
        viewModel.capitalStyle.value = model.capitalStyle
        viewModel.underlineStyle.value = model.underlineStyle
    }

    private fun toggle(style: MutableLiveData<Int>) {
        style.value = if (style.value == 1) 0 else 1
        returnValue()
    }

    /**
     * Tapping the case that is on turns it off.
     */
    private fun setCapitalStyle(style: Int) {
        viewModel.capitalStyle.value = if (viewModel.capitalStyle.value == style) 0 else style
        returnValue()
    }

    private fun returnValue() {
        onValueChangeListener?.invoke(
            TextStyleDataModel(
                viewModel.boldStyle.value ?: 0,
                viewModel.italicStyle.value ?: 0,
                viewModel.capitalStyle.value ?: 0,
                viewModel.underlineStyle.value ?: false
            )
        )
    }
}
