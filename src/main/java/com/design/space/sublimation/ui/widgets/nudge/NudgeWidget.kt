/*
 * Turns taps on four arrow views in the inflated layout into NudgeDirection values and passes each
 * one to a callback set by the caller. The constructor inflates the layout and wires the click
 * handlers, so the callback can be assigned any time later. Taps made before it is assigned are
 * dropped.
 */
package com.design.space.sublimation.ui.widgets.nudge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.design.space.sublimation.databinding.LayoutNudgeWidgetBinding

class NudgeWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutNudgeWidgetBinding
    lateinit var onNudgeDirectionListener: (direction: NudgeDirection) -> Unit

    init {
        initViews()
    }

    private fun initViews() {
        // Inflating with attachToRoot set to true makes the layout's views children of this
        // ConstraintLayout.
        binding = LayoutNudgeWidgetBinding.inflate(LayoutInflater.from(context), this, true)
        binding.top.setOnClickListener {
            onValueChanged(NudgeDirection.TOP)
        }
        binding.right.setOnClickListener {
            onValueChanged(NudgeDirection.RIGHT)
        }
        binding.bottom.setOnClickListener {
            onValueChanged(NudgeDirection.BOTTOM)
        }
        binding.left.setOnClickListener {
            onValueChanged(NudgeDirection.LEFT)
        }
    }

    private fun onValueChanged(direction: NudgeDirection) {
        // The isInitialized check avoids the exception that reading an unassigned lateinit
        // property would throw.
        if (::onNudgeDirectionListener.isInitialized) {
            onNudgeDirectionListener(direction)
        }
    }

}
