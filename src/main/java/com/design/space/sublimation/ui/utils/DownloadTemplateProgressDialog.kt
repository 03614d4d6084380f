/*
 * Shows download progress as a dialog with a circular indicator, a percentage label and a second
 * message view. The views are bound in onCreateView, so the setters only take effect once the view
 * exists; an earlier call hits an unset lateinit field, and because each setter catches every
 * Exception, that call silently does nothing.
 */
package com.design.space.sublimation.ui.utils

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment

import com.design.space.sublimation.R
import com.design.space.sublimation.extensions.from
import com.google.android.material.progressindicator.CircularProgressIndicator

class DownloadTemplateProgressDialog : DialogFragment() {

    private lateinit var progressBar: CircularProgressIndicator
    private lateinit var textView: AppCompatTextView
    private lateinit var initialMessageText: AppCompatTextView

    /**
     * The window exists by onStart, so sizing happens here: a fixed width from the _150sdp
     * dimension, wrap-content height, and a background built with from and Color.TRANSPARENT.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply{
            val width = resources.getDimensionPixelSize(R.dimen._150sdp)
            val height = WindowManager.LayoutParams.WRAP_CONTENT
            setLayout(width, height)
            setBackgroundDrawable(GradientDrawable().from(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_download_template_dialog, container, false)
        progressBar = view.findViewById(R.id.progress)
        textView = view.findViewById(R.id.text)
        initialMessageText = view.findViewById(R.id.text2)
        return view
    }

    /**
     * The label is the downloading string, then "...", the value and "%", so 42 gives
     * "<downloading>...42%"; setProgressCompat with true animates the indicator to the new value.
     */
    fun setProgress(progress: Int){
        try {
            textView.text = resources.getString(R.string.downloading) + "..." + progress + "%"
            progressBar.setProgressCompat(progress, true)
        } catch (e: Exception){

        }
    }

    /**
     * Same indicator update, but the label holds only the number, so 42 gives "42%".
     */
    fun setProgressWithProgressTextOnly(progress: Int){
        try {
            textView.text = "$progress%"
            progressBar.setProgressCompat(progress, true)
        } catch (e: Exception){

        }
    }

    /**
     * Makes the second text view visible; nothing in this class hides it again.
     */
    fun showInitialDownloadMessage(){
        try {
            initialMessageText.visibility = View.VISIBLE
        } catch (e: Exception){

        }
    }
}
