package com.design.space.sublimation.ui.stickerView

import android.content.Context
import android.view.Gravity
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatImageView

import com.design.space.sublimation.extensions.ClipAction

/**
 * A scrollable image of a template: a child of StickerView, clipped to its frame, whose sticker
 * pans, zooms and rotates inside it. Its actions are Edit, Change Image and Reset; the import
 * button in its middle asks for a new image too.
 */
class ScrollStickerView(context: Context) : StickerView(context) {

    interface OnStickerOperationListener {
        fun onStickerEditClicked(sticker: Sticker, view: ScrollStickerView)
        fun onStickerZoomProgress(sticker: Sticker, view: ScrollStickerView)
        fun onStickerValueUpdated(sticker: Sticker, view: ScrollStickerView)
        fun onStickerChangeData(sticker: Sticker, view: ScrollStickerView)
        fun onStickerResetClicked(sticker: Sticker, view: ScrollStickerView)
    }

    var layerIndex = 0
    private var scrollListener: OnStickerOperationListener? = null
    private val importButton = AppCompatImageView(context).apply {
        setImageResource(android.R.drawable.ic_input_add)
        setOnClickListener {
            stickers.firstOrNull()?.let { scrollListener?.onStickerChangeData(it, this@ScrollStickerView) }
        }
    }

    init {
        addView(importButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setOnStickerOperationListener(listener: OnStickerOperationListener) {
        scrollListener = listener
    }

    fun setImportButtonVisibility(visible: Boolean) {
        importButton.visibility = if (visible) VISIBLE else INVISIBLE
    }

    /**
     * The import button is the only child and keeps its clicks.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent) = false

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) (parent as? StickerView)?.selectChild(this)
        return super.onTouchEvent(ev)
    }

    override fun actionsFor(sticker: Sticker) = listOf(ClipAction.EDIT, ClipAction.CHANGE_IMAGE, ClipAction.RESET)

    override fun onAction(action: ClipAction, sticker: Sticker) {
        when (action) {
            ClipAction.EDIT -> {
                isEditing = true
                scrollListener?.onStickerEditClicked(sticker, this)
            }
            ClipAction.CHANGE_IMAGE -> scrollListener?.onStickerChangeData(sticker, this)
            else -> scrollListener?.onStickerResetClicked(sticker, this)
        }
    }

    override fun zoomProgress(sticker: Sticker) {
        scrollListener?.onStickerZoomProgress(sticker, this)
    }

    override fun valueUpdated(sticker: Sticker) {
        scrollListener?.onStickerValueUpdated(sticker, this)
    }
}
