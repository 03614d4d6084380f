/*
 * A compound view that lets the user pick a number from a scrolling recycler with plus and minus
 * buttons and a text label, kept in step with a MutableLiveData<Float>. After construction,
 * initWidget must be called once to wire everything. It sets the adapter and minimum, positions
 * the recycler from the current live value, and updates the label on every change. Only user-made
 * changes are forwarded to onSizeChangedListener, while an observer repositions the recycler
 * whenever the live data changes.
 */
package com.design.space.sublimation.ui.widgets.sizeWidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.design.space.sublimation.databinding.LayoutSizeWidgetBinding
import com.design.space.sublimation.extensions.onUIThread
import com.design.space.sublimation.ui.utils.recyclerview.RecyclerAllSidesMargin

class SizeWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: LayoutSizeWidgetBinding
    lateinit var onSizeChangedListener: (Int) -> Unit

    init {
        initViews()
    }

    private fun initViews() {
        binding = LayoutSizeWidgetBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun initWidget(
        typeAngle: Boolean = false,
        min: Int = 0,
        observableValue: MutableLiveData<Float>,
    ) {
        // Angle mode gives the adapter 360 and percent mode gives it 400.
        binding.recycler.adapter = SizeAdapter(if (typeAngle) 360 else 400)
        binding.recycler.setMinimumValue(min)
        observableValue.value?.let { setRecyclerValue(typeAngle, it) }
        binding.recycler.setOnValueChanged { value, isByUser ->
            binding.recycler.onUIThread {
                if (typeAngle) {
                    // The angle label is the recycler value shifted down by 180, so a value of 180
                    // shows "0°" and 0 shows "-180°".
                    binding.valueText.text = String.format("%d°", value - 180)
                } else {
                    binding.valueText.text = String.format("%d%%", value)
                }
            }
            // The isInitialized check lets the widget run with no listener set. Requiring isByUser
            // keeps repositioning driven by the live-data observer from being reported back as a
            // user edit.
            if (this::onSizeChangedListener.isInitialized && isByUser)
                onSizeChangedListener.invoke(value)
        }
        binding.recycler.addItemDecoration(RecyclerAllSidesMargin(0, 0, 16, 16))
        // The context is cast to LifecycleOwner, so hosting this widget in a context that is not
        // one throws ClassCastException here.
        observableValue.observe(context as LifecycleOwner) {
            setRecyclerValue(typeAngle, it)
        }
        onClick()
    }

    private fun onClick() {
        binding.ivPlus.setOnClickListener {
            binding.recycler.incrementValue()
        }
        binding.ivMinus.setOnClickListener {
            binding.recycler.decrementValue()
        }
    }

    /**
     * The position is one less than the shifted value. An angle of 0f gives (0+180)-1 = 179, and a
     * scale of 1.0f gives 100-1 = 99. toInt() truncates fractions.
     */
    private fun setRecyclerValue(typeAngle: Boolean, it: Float) {
        if (typeAngle) {
            binding.recycler.setPosition((it + 180).toInt() - 1)
        } else {
            binding.recycler.setPosition((it*100).toInt() - 1)
        }
    }
}
