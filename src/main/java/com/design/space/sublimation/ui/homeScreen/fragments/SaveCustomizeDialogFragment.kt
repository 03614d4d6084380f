package com.design.space.sublimation.ui.homeScreen.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.design.space.sublimation.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Asks what to do with a template of a tab that the editor does not open directly: option 0 saves
 * its file to a document the user picks, option 1 customizes it in the editor. The caller loads
 * the template and dismisses the sheet.
 */
class SaveCustomizeDialogFragment : BottomSheetDialogFragment() {

    private var listener: ((option: Int) -> Unit)? = null

    fun setListener(listener: (option: Int) -> Unit) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.layout_save_customize_dialog, container, false)
        view.findViewById<View>(R.id.saveBtn).setOnClickListener { listener?.invoke(0) }
        view.findViewById<View>(R.id.customizeBtn).setOnClickListener { listener?.invoke(1) }
        return view
    }
}
