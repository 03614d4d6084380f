/*
 * Provides a horizontal font picker. It fills a FontsAdapter from FontModel.load(), turns a tapped
 * position back into a Font for onValueChangeListener, and follows a LiveData<Font> by selecting
 * the matching row and scrolling to it. initWidget must be called after the view is constructed,
 * and the view's context must be a LifecycleOwner.
 */
package com.design.space.sublimation.ui.widgets.fontsWidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.design.space.sublimation.data.Font
import com.design.space.sublimation.data.FontModel
import com.design.space.sublimation.databinding.LayoutFontsWidgetBinding
import com.design.space.sublimation.extensions.onUIThread
import com.design.space.sublimation.ui.utils.recyclerview.layout.CenterLayoutManager

class FontsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutFontsWidgetBinding

    lateinit var onValueChangeListener: (value: Any?) -> Unit

    init {
        initViews()
    }

    private fun initViews() {
        binding = LayoutFontsWidgetBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * Any value already in the LiveData is applied right away, and later changes are then
     * observed.
     */
    fun initWidget(observableValue: MutableLiveData<Font>) {
        val recycler: RecyclerView = binding.recycler
        recycler.layoutManager =
            CenterLayoutManager(recycler.context, RecyclerView.HORIZONTAL, false)
        val adapter = FontsAdapter()
        adapter.setAdapterData(FontModel.load())
        recycler.adapter = adapter
        // The position is looked up in a new FontModel.load() result, so this relies on load
        // returning the fonts in the same order as the list given to the adapter.
        adapter.snapListener = { pos ->
            val model: Font = FontModel.load()[pos]
            returnValue(model)
        }
        observableValue.value?.let { setWidgetValue(it) }
        // Because of it!!, posting a null Font to observableValue throws.
        observableValue.observe(context as LifecycleOwner) { setWidgetValue(it!!) }
    }

    private fun setWidgetValue(model: Font) {
        // Fonts are matched by sequenceID. A font not in the list gives -1, and then both the
        // selection and the scroll position stay as they were.
        val index = FontModel.load().indexOfFirst {
            it.sequenceID == model.sequenceID
        }
        if (index != -1) {
            // The adapter and the scroll are changed only on the UI thread, since the LiveData or
            // the caller may run on another thread.
            onUIThread {
                val recycler: RecyclerView = binding.recycler
                val adapter: FontsAdapter = recycler.adapter as FontsAdapter
                adapter.selectedIndex = index
                recycler.smoothScrollToPosition(index)
            }
        }
    }

    /**
     * If no listener is assigned, the value is dropped without any notice.
     */
    private fun returnValue(value: Any?) {
        if (::onValueChangeListener.isInitialized) {
            onValueChangeListener.invoke(value)
        }
    }


}
