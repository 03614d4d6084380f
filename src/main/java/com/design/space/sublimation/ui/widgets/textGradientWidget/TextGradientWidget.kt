/*
 * A ConstraintLayout that lets the user switch a text gradient on or off and pick its start color,
 * end color and progress, keeping all of them in one shared TextGradientDataModel. After
 * construction, initWidget must be called: it hands an internal LiveData to the seek bar and
 * observes an external LiveData, copying each value into the model and redrawing. User edits from
 * the enable button, seek bar or color picker change that same model and report it through
 * onValueChangedListener when one is set. While disabled, a translucent overlay covers the area
 * left of the enable button, and on first construction a one-time tap-target guide points at that
 * button.
 */
package com.design.space.sublimation.ui.widgets.textGradientWidget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.design.space.sublimation.R
import com.design.space.sublimation.databinding.LayoutTextGradientWidgetBinding
import com.design.space.sublimation.extensions.addSingleView
import com.design.space.sublimation.extensions.from
import com.design.space.sublimation.extensions.generateLayoutParams
import com.design.space.sublimation.extensions.removeViewWithTag
import com.design.space.sublimation.extensions.toPx
import com.design.space.sublimation.helpers.LocalStorage
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.design.space.sublimation.ui.widgets.colorWidget.colorPicker.ColorPickerWidget
import com.design.space.sublimation.ui.widgets.gradientColorWidget.TextGradientDataModel

class TextGradientWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutTextGradientWidgetBinding
    /**
     * The one model instance every handler mutates; setWidgetValue copies fields into it instead
     * of replacing it, so the seek bar's LiveData and the listener always see this same object.
     */
    private val dataModel = TextGradientDataModel()
    /**
     * Given to the seek bar in initWidget and posted again after external updates and custom color
     * picks, so the seek bar shows colors it did not set itself.
     */
    private val dataModelSender = MutableLiveData(dataModel)
    /**
     * Created on the first disabled render and reused afterwards, so adding and removing always
     * deal with a single view and a single generated id.
     */
    private val disabledLayer: LinearLayout by lazy {
        LinearLayout(context).apply {
            id = View.generateViewId()
            layoutParams = this@TextGradientWidget.generateLayoutParams(
                0, context.resources.getDimension(R.dimen._25sdp).toInt(),
                context.resources.getDimension(R.dimen._8sdp).toInt(),
                context.resources.getDimension(R.dimen._14sdp).toInt()
            )
            background = GradientDrawable().from(
                ColorUtils.setAlphaComponent(Color.WHITE, 170),
                10.toPx() * 1f
            )
            // Lets removeViewWithTag find this overlay again when the gradient is re-enabled.
            tag = 1212
        }
    }
    /**
     * Optional: returnValue checks isInitialized, so edits made before a listener is assigned are
     * dropped instead of throwing.
     */
    lateinit var onValueChangedListener: (TextGradientDataModel) -> Unit
    lateinit var localStorage: LocalStorage

    init {
        initViews()
    }

    private fun initViews() {
        binding = LayoutTextGradientWidgetBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        localStorage = LocalStorage(context)
        onClick()
        setupListeners()

        // Show guide view
        if (localStorage.getBoolean(LocalStorage.isEnableDisableGradientGuideShown)) return
        // The flag is stored before the guide is shown, so the guide appears only once for this
        // storage even if it is dismissed or the view is recreated.
        localStorage.putBoolean(LocalStorage.isEnableDisableGradientGuideShown, true)
        // The cast requires an Activity context; any other context makes `as` throw
        // ClassCastException during construction.
        TapTargetView.showFor(
            context as Activity,
            TapTarget.forView(
                binding.enableBtn,
                context.resources.getString(R.string.enable_disable_btn),
                context.resources.getString(R.string.click_on_btn_to_enable_disable_gradient)
            ).run {
                outerCircleColor(R.color.red)
                    .outerCircleAlpha(0.9f)
                    .targetCircleColor(R.color.white)
                    .titleTextSize(30)
                    .titleTextColor(R.color.white)
                    .descriptionTextSize(20)
                    .descriptionTextColor(R.color.white)
                    .textColor(R.color.white)
                    .textTypeface(Typeface.SANS_SERIF)
                    .dimColor(R.color.black)
                    .drawShadow(true)
                    .cancelable(true)
                    .tintTarget(false)
                    .transparentTarget(true)
                    .targetRadius(60)
            },
            object : TapTargetView.Listener() {
                override fun onTargetClick(view: TapTargetView) {
                    super.onTargetClick(view)
                }
            })
    }

    // region Initiate widget
    /**
     * Call to this function will instantiate the widget
     *
     * @param observableValue data model that holds all values of widget.
     */
    fun initWidget(observableValue: MutableLiveData<TextGradientDataModel>) {
        binding.seekBar.initWidget(dataModelSender)

        // Observing data model
        observableValue.value?.let { setWidgetValue(it) }
        // The context must also be a LifecycleOwner. Each later value is copied in and redrawn,
        // and a posted null would throw at the non-null assertion.
        observableValue.observe((context as LifecycleOwner)) {
            setWidgetValue(it!!)
        }
    }

    /**
     * Copies the four fields one at a time and does not call onValueChangedListener, so values
     * pushed in from outside are not echoed back to the owner.
     */
    private fun setWidgetValue(textGradientDataModel: TextGradientDataModel) {
        dataModel.enable = textGradientDataModel.enable
        dataModel.startColor = textGradientDataModel.startColor
        dataModel.endColor = textGradientDataModel.endColor
        dataModel.progress = textGradientDataModel.progress
        // postValue delivers to the seek bar later on the main thread, while updateBindingData
        // below runs at once.
        dataModelSender.postValue(dataModel)
        updateBindingData()
    }
    // endregion

    private fun updateBindingData() {
        // Toggle single view with data model variable
        binding.selection = dataModel.enable
        binding.seekBar.setViewEnabled(dataModel.enable)

        // Create Disable layer view
        if (dataModel.enable) {
            (binding.root as ConstraintLayout).removeViewWithTag(disabledLayer.tag)
        } else {
            (binding.root as ConstraintLayout).addSingleView(disabledLayer)
            // Clones the current constraints and pins the overlay to the parent's top, bottom and
            // start, ending it at the enable button's start edge so the button stays uncovered and
            // can be tapped to re-enable.
            ConstraintSet().apply {
                clone(binding.root as ConstraintLayout)
                connect(disabledLayer.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(disabledLayer.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                connect(disabledLayer.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                connect(disabledLayer.id, ConstraintSet.END, binding.enableBtn.id, ConstraintSet.START)
            }.applyTo(binding.root as ConstraintLayout)
        }
    }

    /**
     * Only flips the flag and reports it; the overlay and selection state change only when the
     * owner writes a new value to the observed LiveData.
     */
    private fun onClick() {
        binding.enableBtn.setOnClickListener {
            dataModel.enable = !dataModel.enable
            returnValue()
        }
    }

    private fun setupListeners() {
        // The seek bar is the source of these values, so they are stored and reported without
        // being posted back to it.
        binding.seekBar.setOnValueChangeListener { startColor, endColor, progress ->
            dataModel.startColor = startColor
            dataModel.endColor = endColor
            dataModel.progress = progress
            returnValue()
        }
        binding.seekBar.setOnStartColorChoose {
            onCustomColorChoose(0)
        }
        binding.seekBar.setOnEndColorChoose {
            onCustomColorChoose(1)
        }
    }

    /**
     * Index 0 sets the start color and any other index sets the end color. Every call adds a new
     * picker to this widget, full width (-1) and wrap-content height (-2).
     */
    private fun onCustomColorChoose(index: Int) {
        ColorPickerWidget(context).apply {
            layoutParams = RelativeLayout.LayoutParams(-1, -2)
            colorListener = {
                if (index == 0) dataModel.startColor = it else dataModel.endColor = it
                dataModelSender.postValue(dataModel)
                returnValue()
            }
            this@TextGradientWidget.addView(this)
        }
    }

    /**
     * Passes the shared instance itself, so a listener that keeps it will see later changes.
     */
    private fun returnValue() {
        if (this::onValueChangedListener.isInitialized) onValueChangedListener(dataModel)
    }
}
