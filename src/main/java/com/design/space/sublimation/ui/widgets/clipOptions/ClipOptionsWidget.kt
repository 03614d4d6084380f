/*
 * Shows an editing panel for the selected sticker. Picking an entry in a horizontal option list
 * builds a matching editor widget and places it in the container below. showWidget and
 * publishSticker set currentSticker, and its observer copies the sticker's values into
 * per-property LiveData that the editors are bound to. Each editor's changes leave through
 * onClipOptionChanged, tagged with the option's WidgetType, and show or hide is reported through
 * onClipOptionViewState. The hosting Context must be a LifecycleOwner, because the observer is
 * registered on it during construction.
 */
package com.design.space.sublimation.ui.widgets.clipOptions

import android.content.Context
import android.transition.Slide
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.design.space.sublimation.data.DataSource
import com.design.space.sublimation.data.Font
import com.design.space.sublimation.databinding.LayoutClipOptionsWidgetBinding
import com.design.space.sublimation.extensions.addChildOnly
import com.design.space.sublimation.ui.stickerView.DrawableSticker
import com.design.space.sublimation.ui.stickerView.Sticker
import com.design.space.sublimation.ui.stickerView.TextSticker
import com.design.space.sublimation.ui.utils.recyclerview.RecyclerRightLeftBottomSidesMargin
import com.design.space.sublimation.ui.utils.recyclerview.layout.CenterLayoutManager
import com.design.space.sublimation.ui.widgets.borderWidget.BorderDataModel
import com.design.space.sublimation.ui.widgets.borderWidget.BorderWidget
import com.design.space.sublimation.ui.widgets.colorWidget.ColorWidget
import com.design.space.sublimation.ui.widgets.fontsWidget.FontsWidget
import com.design.space.sublimation.ui.widgets.gradientColorWidget.TextGradientColorWidget
import com.design.space.sublimation.ui.widgets.gradientColorWidget.TextGradientDataModel
import com.design.space.sublimation.ui.widgets.neonText.NeonTextWidget
import com.design.space.sublimation.ui.widgets.nudge.NudgeWidget
import com.design.space.sublimation.ui.widgets.overlayWidget.OverlaysWidget
import com.design.space.sublimation.ui.widgets.seekWidget.SeekWidget
import com.design.space.sublimation.ui.widgets.shadowWidget.ShadowDataModel
import com.design.space.sublimation.ui.widgets.shadowWidget.ShadowWidget
import com.design.space.sublimation.ui.widgets.sizeWidget.SizeWidget
import com.design.space.sublimation.ui.widgets.textAlignWidget.TextAlignmentWidget
import com.design.space.sublimation.ui.widgets.textStyleWidget.TextStyleDataModel
import com.design.space.sublimation.ui.widgets.textStyleWidget.TextStyleWidget

class ClipOptionsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private lateinit var binding: LayoutClipOptionsWidgetBinding

    /**
     * Assigned by the host. Until it is set, returnValue drops every editor change without
     * reporting it.
     */
    lateinit var onClipOptionChanged: (Any, DataSource.WidgetType) -> Unit
    /**
     * Receives the panel's visibility, View.VISIBLE or View.GONE, after each showWidget and
     * hideWidget.
     */
    lateinit var onClipOptionViewState: (Int) -> Unit
    /**
     * Holds the sticker being edited. Every new value runs the observer in initViews, which
     * refreshes the property LiveData below.
     */
    private val currentSticker = MutableLiveData<Sticker>()
    private val stickerScale = MutableLiveData(0f)
    private val stickerRotation = MutableLiveData(0f)
    private val stickerAlpha = MutableLiveData(0)
    /**
     * Editors are bound to these mirrors, so they open already showing the sticker's current
     * values.
     */
    private val stickerAlignment = MutableLiveData(0)
    private val stickerFont = MutableLiveData(Font())
    private val stickerTextStyle = MutableLiveData(TextStyleDataModel())
    private val stickerBorder = MutableLiveData(BorderDataModel())
    private val stickerShadow = MutableLiveData(ShadowDataModel())
    private val stickerGradient = MutableLiveData(TextGradientDataModel())

    init {
        initViews()
    }

    private fun initViews() {
        binding = LayoutClipOptionsWidgetBinding.inflate(LayoutInflater.from(context), this, true)
        binding.recycler.layoutManager = CenterLayoutManager(binding.recycler.context, RecyclerView.HORIZONTAL, false)
        val clipOptionsAdapter = ClipOptionsAdapter()
        // The first argument is the option's WidgetType and the second is its adapter index. A
        // fresh editor is built on every tap.
        clipOptionsAdapter.clickListener = { position, item: Int ->
            with(getChildView(position) as? View) {
                // Skips the tap if the built object is not a View.
                this ?: return@with
                // Tags the editor with the WidgetType it was created for.
                tag = position
                binding.container.addChildOnly(this)
                binding.recycler.smoothScrollToPosition(item)
            }
        }
        binding.recycler.adapter = clipOptionsAdapter
        binding.recycler.addItemDecoration(
            RecyclerRightLeftBottomSidesMargin(
                15,
                15,
                12
            )
        )
        binding.done.setOnClickListener {
            hideWidget()
        }

        // Sticker properties observers
        (context as LifecycleOwner).apply {
            currentSticker.observe(this) { sticker ->
                stickerScale.value = sticker.currentScale
                stickerRotation.value = sticker.currentAngle
                stickerAlpha.value = sticker.currentAlpha
                // For an image sticker, every text-only mirror is reset to a default model. A text
                // editor opened next therefore starts blank instead of showing the previous
                // sticker's settings.
                val textSticker = sticker as? TextSticker
                stickerAlignment.value = textSticker?.stickerAlignment ?: 0
                stickerFont.value = textSticker?.fontModel ?: Font()
                stickerTextStyle.value = textSticker?.textStyleModel ?: TextStyleDataModel()
                stickerBorder.value = textSticker?.textBorder ?: BorderDataModel()
                stickerShadow.value = textSticker?.textShadow ?: ShadowDataModel()
                stickerGradient.value = textSticker?.textGradient ?: TextGradientDataModel()
            }
        }
    }

    // Public functions
    fun showWidget(sticker: Sticker, update: Boolean = false) {
        val slide = Slide()
        slide.duration = 350
        slide.addTarget(this)
        // Animates a slide-in on the parent. This requires the widget to already be attached to a
        // ViewGroup.
        TransitionManager.beginDelayedTransition(parent as ViewGroup, slide)
        visibility = View.VISIBLE
        // The host learns about the visibility before currentSticker changes.
        onClipOptionViewStateUpdate()

        // When update is false and the new sticker has the same class as the current one, only the
        // values are refreshed and the option list and open editor are kept. For example,
        // switching from one TextSticker to another returns here, while switching from a
        // TextSticker to a DrawableSticker rebuilds the list. Passing update = true always
        // rebuilds.
        if (!update && currentSticker.value != null && currentSticker.value!!::class.java == sticker::class.java) {
            currentSticker.value = sticker
            return
        }

        currentSticker.value = sticker
        // Text stickers get the text option set and every other sticker gets the image set.
        // Selection and scroll are then reset to the first entry.
        with(binding.recycler.adapter as? ClipOptionsAdapter) {
            this?.setAdapterData(
                when (sticker) {
                    is TextSticker -> DataSource.WidgetType.CLIP_TEXT_OPTIONS
                    else -> DataSource.WidgetType.CLIP_IMAGE_OPTIONS
                }
            )
            this?.setSelection(0)
        }
        binding.recycler.smoothScrollToPosition(0)
    }

    /**
     * currentSticker is kept, so a later showWidget with a sticker of the same class takes the
     * refresh-only path.
     */
    fun hideWidget() {
        visibility = View.GONE
        onClipOptionViewStateUpdate()
    }

    /**
     * Refreshes the bound values without touching visibility or the option list, so open editors
     * follow changes made elsewhere.
     */
    fun publishSticker(sticker: Sticker) {
        currentSticker.value = sticker
    }

    // Private functions
    private fun onClipOptionViewStateUpdate() {
        if (::onClipOptionViewState.isInitialized) {
            onClipOptionViewState.invoke(visibility)
        }
    }

    /**
     * The parameter named position is a WidgetType. Each branch binds the editor to the matching
     * LiveData and forwards its output with that same type.
     */
    private fun getChildView(position: DataSource.WidgetType): Any = when (position) {
        DataSource.WidgetType.RESIZE -> {
            SizeWidget(context).apply {
                // Scale editor with a minimum of 29, bound to stickerScale.
                initWidget(min = 29, observableValue = stickerScale)
                onSizeChangedListener = {
                    returnValue(it, position)
                }
            }
        }
        DataSource.WidgetType.ROTATION -> {
            SizeWidget(context).apply {
                // Rotation reuses SizeWidget with its first flag set, bound to stickerRotation.
                initWidget(true, observableValue = stickerRotation)
                onSizeChangedListener = {
                    returnValue(it, position)
                }
            }
        }
        DataSource.WidgetType.OPACITY -> {
            SeekWidget(context).apply {
                initWidget(position, stickerAlpha)
                setOnValueChangedListener {
                    returnValue(it, position)
                }
            }
        }
        DataSource.WidgetType.COLOR -> {
            // Chosen by the current sticker's type at tap time. An image sticker gets a flat
            // colour picker with a clear option, and a text sticker gets the gradient editor.
            if (currentSticker.value is DrawableSticker) {
                ColorWidget(context).apply {
                    showClearColor()
                    onColorChangedListener = {
                        returnValue(it, position)
                    }
                }
            } else {
                TextGradientColorWidget(context).apply {
                    initWidget(stickerGradient)
                    // The lambda's own position parameter shadows the outer one, so the reported
                    // type is whatever TextGradientColorWidget passes, not COLOR.
                    onValueChangedListener = { color, position ->
                        returnValue(color, position)
                    }
                }
            }
        }
        DataSource.WidgetType.TEXT_STYLE -> {
            TextStyleWidget(context).apply {
                initWidget(stickerTextStyle)
                setOnValueChangeListener {
                    returnValue(it, position)
                }
            }
        }
        DataSource.WidgetType.FONTS -> {
            FontsWidget(context).apply {
                initWidget(stickerFont)
                // Assumes the widget never reports a null font. A null value here would throw.
                onValueChangeListener = {
                    returnValue(it!!, position)
                }
            }
        }
        DataSource.WidgetType.SHADOW -> {
            ShadowWidget(context).apply {
                initViews(stickerShadow)
                setOnShadowChangedListener {
                    returnValue(it, position)
                }
            }
        }
        DataSource.WidgetType.BORDER_STYLE -> {
            BorderWidget(context).apply {
                initViews(stickerBorder)
                setOnValueChangeListener {
                    returnValue(it, position)
                }
            }
        }
        DataSource.WidgetType.TEXT_ALIGNMENT -> {
            TextAlignmentWidget(context).apply {
                initWidget(stickerAlignment)
                setOnValueChangeListener {
                    returnValue(it, position)
                }
            }
        }
        // Overlay and neon editors get no initial state from the sticker, so they only send
        // selections outward.
        DataSource.WidgetType.OVERLAY -> {
            OverlaysWidget(context).apply {
                onOverlayClickedListener = {
                    returnValue(it, position)
                }
            }
        }
        DataSource.WidgetType.NEONS -> {
            NeonTextWidget(context).apply {
                onValueChangeListener = {
                    returnValue(it, position)
                }
            }
        }
        else -> {
            // Every WidgetType not matched above, including the nudge option itself, falls through
            // to the nudge controls.
            NudgeWidget(context).apply {
                onNudgeDirectionListener = {
                    returnValue(it, position)
                }
            }
        }
    }

    /**
     * The single exit for all editor output. It forwards the value and the WidgetType only when
     * the host has assigned a listener.
     */
    private fun returnValue(any: Any, position: DataSource.WidgetType) {
        if (::onClipOptionChanged.isInitialized) {
            onClipOptionChanged.invoke(any, position)
        }
    }
}
