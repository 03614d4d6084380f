/*
 * Hosts a recycler of overlays that is rebuilt from the overlays stream of OverlaysViewModel. It
 * passes the chosen overlay's relative file name to a callback set by the caller. The hosting
 * context must be both a ViewModelStoreOwner and a LifecycleOwner. It is cast to the first to get
 * the view model and to the second to scope the observation.
 */
package com.design.space.sublimation.ui.widgets.overlayWidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.design.space.sublimation.databinding.LayoutOverlayWidgetBinding
import com.design.space.sublimation.ui.widgets.overlayWidget.vm.OverlaysViewModel

class OverlaysWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutOverlayWidgetBinding
    lateinit var onOverlayClickedListener: (position: String) -> Unit

    init {
        initViews()
    }

    private fun initViews() {
        binding = LayoutOverlayWidgetBinding.inflate(LayoutInflater.from(context), this, true)

        // Each emission replaces both the adapter and the layout manager, so the list is rebuilt
        // from scratch whenever the model changes.
        ViewModelProvider(context as ViewModelStoreOwner)
            .get(OverlaysViewModel::class.java)
            .overlays
            .observe(context as LifecycleOwner) { model ->
                binding.overlaysRecycler.apply {
                    // The lambda reads onOverlayClickedListener only when an overlay is tapped. It
                    // can be set after construction, but it must be assigned before the first
                    // selection.
                    adapter = OverlaysAdapter(listener = { onOverlayClickedListener(it) } , model)
                    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                }
            }
    }

}
