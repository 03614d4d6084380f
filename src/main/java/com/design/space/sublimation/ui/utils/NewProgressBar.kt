package com.design.space.sublimation.ui.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import com.design.space.sublimation.R

/** A modal spinner with a message, for loads and downloads; setProgress adds the percentage. */
class NewProgressBar(context: Context) {

    val dialog = Dialog(context).apply {
        setContentView(R.layout.layout_new_progress_bar)
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
    private val text: TextView = dialog.findViewById(R.id.progressText)
    private var message: CharSequence = text.text

    fun show() {
        if (!dialog.isShowing) dialog.show()
    }

    fun show(message: String) {
        changeMessage(message)
        show()
    }

    fun changeMessage(message: String) {
        this.message = message
        text.text = message
    }

    /** progress in percent, shown after the message. */
    fun setProgress(progress: Int) {
        text.text = "$message $progress%"
    }

    fun dismiss() {
        if (dialog.isShowing) dialog.dismiss()
    }
}
