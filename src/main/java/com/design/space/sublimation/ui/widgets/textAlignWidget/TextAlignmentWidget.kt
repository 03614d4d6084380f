package com.design.space.sublimation.ui.widgets.textAlignWidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.design.space.sublimation.data.DataSource
import com.design.space.sublimation.data.SelectedPositionViewModel
import com.design.space.sublimation.databinding.LayoutTextAlignmentWidgetBinding

/**
 * Left, centre and right buttons; the alignment is their position, 0, 1 or 2.
 */
class TextAlignmentWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutTextAlignmentWidgetBinding.inflate(LayoutInflater.from(context), this, true)
    // The context must be a ViewModelStoreOwner and a LifecycleOwner, as for the other widgets.
    private val viewModel = ViewModelProvider(context as ViewModelStoreOwner).get(SelectedPositionViewModel::class.java)
    private var onValueChangeListener: ((Int) -> Unit)? = null

    init {
        binding.viewModel = viewModel
        binding.lifecycleOwner = context as LifecycleOwner
        val items = DataSource.buildDataSource(DataSource.WidgetType.TEXT_ALIGNMENT, context)
        listOf(binding.leftAlign, binding.normalAlign, binding.rightAlign).forEachIndexed { position, view ->
            view.initWidget(items[position])
            view.setOnClickListener {
                viewModel.selectedPosition.value = position
                onValueChangeListener?.invoke(position)
            }
        }
    }

    fun initWidget(observableValue: MutableLiveData<Int>) {
        observableValue.value?.let { viewModel.selectedPosition.value = it }
        observableValue.observe(context as LifecycleOwner) { viewModel.selectedPosition.value = it }
    }

    fun setOnValueChangeListener(listener: (Int) -> Unit) {
        onValueChangeListener = listener
    }
}
