/*
 * Shows a bottom sheet for editing one text value. The caller sets previousValue and the newText
 * callback before the sheet is shown. The view fills in and focuses the input and asks for the
 * keyboard. Done passes non-empty text to the callback and then dismisses. Once shown, the sheet
 * gets a transparent background, a height of 80% of SizeUtils.screenHeight, and is set to
 * expanded.
 */
package com.design.space.sublimation.ui.editing

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout

import androidx.cardview.widget.CardView

import com.design.space.sublimation.R
import com.design.space.sublimation.ui.utils.SizeUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ChangeTextDialogFragment : BottomSheetDialogFragment() {

    /**
     * Called only from the Done button, and only with non-empty text.
     */
    var newText: ((text: String) -> Unit)? = null
    /**
     * Read in onCreateView, so it must be set before the view is created to fill in the field.
     */
    var previousValue: String = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            setGravity(Gravity.BOTTOM)
        }
        // The design_bottom_sheet container is sized in the show listener, once the dialog content
        // is in place.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet.setBackgroundResource(android.R.color.transparent)
            val behavior = BottomSheetBehavior.from(bottomSheet)
            val layoutParams = bottomSheet.layoutParams
            layoutParams.height = getBottomSheetDialogDefaultHeight()
            bottomSheet.layoutParams = layoutParams
            // The sheet opens fully at the height set above.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    // 80% of the screen height
    private fun getBottomSheetDialogDefaultHeight(): Int {
        // Integer maths, e.g. 2000 * 80 / 100 = 1600 px; multiplying first keeps 80/100 from
        // truncating to 0.
        return SizeUtils.screenHeight * 80 / 100
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.layout_change_text_dialog, container, false)
        val inputEditText = view.findViewById<EditText>(R.id.textEdit)
        inputEditText.setText(previousValue)
        // Puts the cursor after the existing text; skipped when empty.
        if (previousValue.isNotEmpty()) {
            inputEditText.setSelection(previousValue.length)
        }
        val doneBtn = view.findViewById<CardView>(R.id.doneBtn)
        val cancelBtn = view.findViewById<CardView>(R.id.cancelBtn)
        // Focus comes first so that showSoftInput has a focused view to target.
        inputEditText.requestFocus()
        // Any exception while opening the keyboard is ignored, so the dialog still appears.
        try {
            // Opening keyboard
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(inputEditText, InputMethodManager.SHOW_FORCED)
        } catch (e: Exception) {
        }
        doneBtn.setOnClickListener {
            // Empty text dismisses without calling newText, just like Cancel.
            if (inputEditText.text.toString().isNotEmpty()) {
                newText?.invoke(inputEditText.text.toString())
            }
            dialog?.dismiss()
        }
        cancelBtn.setOnClickListener {
            dialog?.dismiss()
        }
        return view
    }
}
