/*
 * A three-button bottom bar whose selected index lives in a SelectedPositionViewModel, not in the
 * view. The view model is fetched from the hosting context, so widgets in the same host share one
 * selected position. Data binding observes that LiveData, and each button click only posts its own
 * index: 0, 1 or 2.
 */
package com.design.space.sublimation.ui.widgets.bottomMenu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.design.space.sublimation.R
import com.design.space.sublimation.databinding.LayoutBottomMenuWidgetBinding

class BottomMenuWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutBottomMenuWidgetBinding
    lateinit var viewModel: SelectedPositionViewModel

    init {
        initViews()
    }

    private fun initViews() {
        binding = LayoutBottomMenuWidgetBinding.inflate(LayoutInflater.from(context), this, true)
        // The host context must be both a ViewModelStoreOwner and a LifecycleOwner; otherwise
        // these casts throw ClassCastException while the widget inflates.
        viewModel = ViewModelProvider(context as ViewModelStoreOwner).get(SelectedPositionViewModel::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = context as LifecycleOwner
        binding.thumbnailBtn.initData(resources.getString(R.string.thumbnails), R.drawable.ic_thumb_icon, 0)
        binding.draftBtn.initData(resources.getString(R.string.drafts), R.drawable.ic_baseline_favorite_24, 2)
        setupDefaults()
        setupEvents()
    }

    private fun setupEvents() {
        binding.thumbnailBtn.setOnClickListener {
            setSelection(0)
        }
        binding.addBtn.setOnClickListener {
            setSelection(1)
        }
        binding.draftBtn.setOnClickListener {
            setSelection(2)
        }
    }

    private fun setupDefaults() {

    }

    fun setSelection(position: Int) {
        // postValue delivers later on the main thread, so reading selectedPosition right after
        // this call can still return the previous index.
        viewModel.selectedPosition.postValue(position)
    }

}
