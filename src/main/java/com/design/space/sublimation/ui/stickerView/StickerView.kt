/*
 * Runs the editor canvas: touches, widget values and image jobs all change the shared `stickers`
 * list and `currentSticker`, then redraw. A gesture reaches onTouchEvent only after
 * onInterceptTouchEvent claims its down event. The `mode` and `down*` fields carry the gesture
 * from one event to the next: startZoom records a starting state, and zoom rebuilds the sticker's
 * matrix from it on each move. select keeps one selection across this view and its
 * ScrollStickerView children. Image decoding and saving run on `scope` off the main thread, and
 * the jobs are cancelled when the view is detached.
 */
package com.design.space.sublimation.ui.stickerView

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.core.view.children

import com.design.space.sublimation.data.DataSource
import com.design.space.sublimation.data.Font
import com.design.space.sublimation.databinding.LayoutActionItemBinding
import com.design.space.sublimation.extensions.ClipAction
import com.design.space.sublimation.extensions.checkFontExists
import com.design.space.sublimation.extensions.getBitmap
import com.design.space.sublimation.extensions.loadDrawable
import com.design.space.sublimation.extensions.localized
import com.design.space.sublimation.helpers.FileManager
import com.design.space.sublimation.helpers.Properties
import com.design.space.sublimation.ui.templates.model.ImageModel
import com.design.space.sublimation.ui.templates.model.ImageType
import com.design.space.sublimation.ui.utils.NewProgressBar
import com.design.space.sublimation.ui.widgets.borderWidget.BorderDataModel
import com.design.space.sublimation.ui.widgets.gradientColorWidget.TextGradientDataModel
import com.design.space.sublimation.ui.widgets.nudge.NudgeDirection
import com.design.space.sublimation.ui.widgets.shadowWidget.ShadowDataModel
import com.design.space.sublimation.ui.widgets.textStyleWidget.TextStyleDataModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.min

/**
 * The editor canvas. The background (tagged 1212, at index 0) and the scrollable images are
 * child views; the stickers are drawn over them in list order. A touch selects the top sticker
 * under it and moves it, the corner handle or two fingers scale and rotate it, and a tap opens
 * its row of ClipActions. A tap on empty canvas clears the selection.
 */
open class StickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Callbacks for every selection, gesture, popup action and value change. All of them are
     * optional, because each call goes through a nullable listener.
     */
    interface OnStickerOperationListener {
        fun onStickerAdded(sticker: Sticker)
        fun onStickerClicked(sticker: Sticker, view: StickerView)
        fun onStickerEditClicked(sticker: Sticker, view: StickerView)
        fun onNoneStickerClicked(view: StickerView)
        fun onStickerTouchedDown(sticker: Sticker, view: StickerView)
        fun onStickerZoomFinished(sticker: Sticker)
        fun onStickerZoomProgress(sticker: Sticker, view: StickerView)
        fun onStickerFlipped(sticker: Sticker)
        fun onStickerValueUpdated(sticker: Sticker, view: StickerView)
        fun onStickerDeleteClicked(view: StickerView)
        fun onStickerChangeData(sticker: Sticker, view: StickerView)
        fun onStickerDuplicateClicked(sticker: Sticker, view: StickerView)
        fun onStickerResetClicked(sticker: Sticker, view: StickerView)
    }

    /**
     * Drawn in list order, so the last entry is on top and is the one findSticker picks first.
     */
    val stickers: MutableList<Sticker> = mutableListOf()
    var currentSticker: Sticker? = null

    /**
     * True from the Edit action until hideEditing.
     */
    var isEditing = false

    /**
     * Index of the ScrollStickerView child last touched, or -1.
     */
    var selectedChild = -1
    /**
     * Holds the model passed to the last addBackground; updateBackground(bitmap) reuses its
     * imagePath.
     */
    var backgroundModel = ImageModel()
    val size: Size
        get() = Size(width, height)

    private var listener: OnStickerOperationListener? = null
    private var constrained = false
    private var capturing = false
    private var actionPopup: PopupWindow? = null
    private val scope = MainScope()
    private val density = resources.displayMetrics.density
    /**
     * The corner handle is 12 dp. For example, at density 2 it is drawn with a radius of 24 px and
     * hit-tested within 36 px.
     */
    private val handleRadius = 12 * density
    private val selectionPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
        color = Color.rgb(0x21, 0x96, 0xF3)
    }
    private val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = selectionPaint.color }
    /**
     * A finger must travel more than this many pixels from the down point on either axis before
     * the gesture counts as a drag rather than a tap.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    // Touch state: mode 1 moves the sticker, 2 scales and rotates it about downCenter.
    private var mode = 0
    private var moved = false
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    /**
     * The pivot for scaling and rotation: the sticker's centre, taken when the zoom starts.
     */
    private var downCenter = FloatArray(2)
    /**
     * Finger distance at the start of a zoom, never below 1 so the ratio in zoom cannot divide by
     * zero.
     */
    private var downDistance = 1f
    private var downRotation = 0f
    private var downScale = 1f
    private var downAngle = 0f
    /**
     * A snapshot of the matrix when the zoom starts. Each zoom step starts again from it, so
     * rounding errors do not build up over many moves.
     */
    private val downMatrix = Matrix()

    fun setOnStickerOperationListener(listener: OnStickerOperationListener) {
        this.listener = listener
    }

    override fun onDetachedFromWindow() {
        // cancelChildren stops the running jobs but leaves the scope usable, so a view that is
        // attached again can still launch work.
        scope.coroutineContext.cancelChildren()
        super.onDetachedFromWindow()
    }

    /**
     * When true, a moved sticker keeps its centre on the canvas.
     */
    fun setConstrained(constrained: Boolean) {
        this.constrained = constrained
    }

    fun hideEditing() {
        isEditing = false
        select(null)
    }

    /**
     * Adds a sticker placed by its tx, ty, scale and angle.
     */
    fun addSticker(sticker: Sticker) {
        // This must run before the sticker is stored, so it is drawn at its placement from the
        // first frame.
        sticker.applyPlacement()
        stickers.add(sticker)
        invalidate()
        listener?.onStickerAdded(sticker)
    }

    /**
     * Adds a sticker with its matrix as it is (a copy) and selects it.
     */
    fun addStickerWithoutScale(sticker: Sticker) {
        stickers.add(sticker)
        select(sticker)
        listener?.onStickerAdded(sticker)
    }

    /**
     * Adds the image at path (relative to Properties.storagePath) on top of all layers, centred,
     * its longer side a third of the canvas' shorter one. Nothing is added if it can't be read.
     */
    fun addDrawableSticker(path: String) {
        val sticker = DrawableSticker(context, ImageType.STICKER)
        loadStickerImage(path, sticker)
        // An empty drawablePath after loading means the image could not be read.
        if (sticker.drawablePath.isEmpty()) return
        val ratio = sticker.drawable.intrinsicWidth.toDouble() / sticker.drawable.intrinsicHeight
        val side = min(width, height) / 3.0
        val w = if (ratio >= 1) side else side * ratio
        val h = if (ratio >= 1) side / ratio else side
        // For example, on a 900×1200 canvas with a 400×200 image: ratio 2, side 300, so w 300, h
        // 150, and the rect is (300, 525, 300, 150).
        val rect = CGRect((width - w) / 2, (height - h) / 2, w, h)
        sticker.setBounds(rect)
        sticker.tx = rect.x.toFloat()
        sticker.ty = rect.y.toFloat()
        // One above the highest index in use; on an empty canvas the first sticker gets 1.
        sticker.index = (stickers.maxOfOrNull { it.index } ?: 0) + 1
        // Records this placement as the state that resetSticker returns to.
        sticker.storeProperties()
        addSticker(sticker)
    }

    /**
     * Shows the model's image as the background view, at its rect and layer index.
     */
    fun addBackground(model: ImageModel) {
        backgroundModel = model
        val params = LayoutParams(model.rect.width.toInt(), model.rect.height.toInt()).apply {
            marginStart = model.rect.x.toInt()
            topMargin = model.rect.y.toInt()
        }
        // The image is decoded off the main thread; the loader gets the layout params it needs to
        // attach the view.
        scope.launch(Dispatchers.IO) { StickerBackgroundImageLoader(model, this@StickerView, params)(this) }
    }

    fun updateBackground(bitmap: Bitmap) {
        // The image file is saved first, then the view is updated with the path the background
        // already uses.
        saveBackgroundImage(bitmap)
        updateBackgroundImage(bitmap, backgroundModel.imagePath)
    }

    /**
     * path is relative to Properties.storagePath.
     */
    fun updateBackground(path: String) {
        // When the file cannot be decoded, decodeFile returns null and nothing changes.
        BitmapFactory.decodeFile("${Properties.storagePath}/$path")?.let { updateBackgroundImage(it, path) }
    }

    /**
     * The selected sticker, or the sticker of the selected scrollable image, takes the bitmap.
     */
    fun updateStickerImage(bitmap: Bitmap) {
        // Only image stickers take a bitmap. A selected text sticker falls through to the child
        // lookup, where getChildAt(-1) gives null when no child is selected.
        val sticker = currentSticker as? DrawableSticker
        if (sticker == null) {
            (getChildAt(selectedChild) as? ScrollStickerView)?.updateStickerImage(bitmap)
            return
        }
        scope.launch(Dispatchers.IO) { saveStickerImage(bitmap, this@StickerView, sticker) }
    }

    fun updateStickerText(text: String) {
        (currentSticker as? TextSticker)?.let {
            it.text = text
            // The new text can need a different font size to fit the frame.
            it.resizeText()
            invalidate()
        }
    }

    /**
     * Sets the selected sticker's scale, about its centre.
     */
    fun scaleSticker(value: Float) {
        val sticker = currentSticker ?: return
        if (value <= 0f) return
        val c = sticker.center()
        // postScale multiplies the scale already in the matrix, so the factor is the ratio of new
        // to old. For example, if currentScale is 2 and value is 1, the factor is 0.5 and the net
        // scale is 1. This works only while currentScale matches the matrix.
        sticker.matrix.postScale(value / sticker.currentScale, value / sticker.currentScale, c[0], c[1])
        sticker.currentScale = value
        invalidate()
    }

    /**
     * Applies a value of a ClipOptionsWidget control to the selected sticker (or to the sticker of
     * the selected scrollable image), then reports it through onStickerValueUpdated.
     */
    fun updateStickerValues(value: Any, type: DataSource.WidgetType) {
        val sticker = currentSticker
        if (sticker == null) {
            (getChildAt(selectedChild) as? ScrollStickerView)?.updateStickerValues(value, type)
            return
        }
        val text = sticker as? TextSticker
        when (type) {
            // Percent, as SizeWidget shows it.
            DataSource.WidgetType.RESIZE -> scaleSticker((value as Int) / 100f)
            // SizeWidget's angles carry a +180 offset.
            DataSource.WidgetType.ROTATION -> {
                val c = sticker.center()
                // For example, a widget value of 270 means 90°. With currentAngle 30 the matrix
                // turns a further 60°.
                sticker.matrix.postRotate((value as Int) - 180 - sticker.currentAngle, c[0], c[1])
                sticker.currentAngle = value - 180f
            }
            DataSource.WidgetType.OPACITY -> sticker.currentAlpha = value as Int
            // A solid colour replaces a text gradient.
            DataSource.WidgetType.COLOR -> {
                sticker.color = value as Int
                // The text gets a fresh gradient object, so a model shared with the widget is not
                // changed.
                text?.let { it.textGradient = it.textGradient.newObject.apply { enable = false } }
            }
            DataSource.WidgetType.TEXT_GRADIENT -> text?.textGradient = (value as TextGradientDataModel).newObject
            DataSource.WidgetType.FONTS -> (value as? Font)?.let { font ->
                val file = if (context.checkFontExists(font.path, font.regular)) font.regular else font.bold
                text?.setTypeface("${font.path}/$file", font)
            }
            DataSource.WidgetType.TEXT_STYLE -> text?.textStyleModel = (value as TextStyleDataModel).copy()
            DataSource.WidgetType.SHADOW -> text?.textShadow = (value as ShadowDataModel).copy()
            DataSource.WidgetType.BORDER_STYLE -> text?.textBorder = (value as BorderDataModel).copy()
            DataSource.WidgetType.TEXT_ALIGNMENT -> text?.stickerAlignment = value as Int
            // One dp per tap.
            DataSource.WidgetType.NUDGE -> when (value as NudgeDirection) {
                NudgeDirection.LEFT -> sticker.matrix.postTranslate(-density, 0f)
                NudgeDirection.RIGHT -> sticker.matrix.postTranslate(density, 0f)
                NudgeDirection.TOP -> sticker.matrix.postTranslate(0f, -density)
                NudgeDirection.BOTTOM -> sticker.matrix.postTranslate(0f, density)
            }
            DataSource.WidgetType.OVERLAY -> (sticker as? DrawableSticker)?.let { applyOverlay(it, value as String) }
            DataSource.WidgetType.NEONS -> {
                // The progress bar is shown before the fetch and handed to the listener, which
                // deals with it once the template arrives.
                val progressBar = NewProgressBar(context)
                progressBar.show()
                FileManager.shared.fetchNeonTemplate(value as Int, context, NeonStickerListener(progressBar, value, this))
            }
            else -> {}
        }
        // Style changes such as border, font or case can change how much text fits, so the size is
        // worked out again before the redraw.
        text?.resizeText()
        invalidate()
        valueUpdated(sticker)
    }

    /**
     * The overlay image (relative to Properties.storagePath) painted over the sticker's own image,
     * inside its shape.
     */
    private fun applyOverlay(sticker: DrawableSticker, path: String) = scope.launch(Dispatchers.IO) {
        val base = (context.loadDrawable(sticker.drawablePath) ?: sticker.drawable).getBitmap()
        val overlay = BitmapFactory.decodeFile("${Properties.storagePath}/$path")
        if (base == null || overlay == null) return@launch
        // Decoded bitmaps can be immutable, and a Canvas needs a mutable one, so the base is
        // copied first.
        val result = base.copy(Bitmap.Config.ARGB_8888, true)
        // SRC_ATOP keeps the overlay only where the base already has pixels. The overlay is
        // stretched to the base's size.
        val paint = Paint(Paint.FILTER_BITMAP_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP) }
        Canvas(result).drawBitmap(overlay, null, Rect(0, 0, result.width, result.height), paint)
        // The finished bitmap is handed to the sticker on the main thread.
        withContext(Dispatchers.Main) { StickerOverlayApplier(this@StickerView, result, sticker)() }
    }

    /**
     * Draws the canvas without selection marks or import buttons.
     */
    fun createBitmap(completion: (Bitmap) -> Unit) {
        val scrollViews = children.filterIsInstance<ScrollStickerView>().toList()
        val views = scrollViews + this
        views.forEach { it.capturing = true }
        scrollViews.forEach { it.setImportButtonVisibility(false) }
        // Bitmap.createBitmap throws on a zero width or height, as happens before layout, so each
        // side is at least 1.
        val bitmap = Bitmap.createBitmap(maxOf(width, 1), maxOf(height, 1), Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        // The flags are turned back on straight after the synchronous draw, so the next on-screen
        // frame shows the marks again.
        views.forEach { it.capturing = false }
        scrollViews.forEach { it.setImportButtonVisibility(true) }
        completion(bitmap)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The children are drawn first, so the background and scrollable images sit under every
        // sticker.
        super.dispatchDraw(canvas)
        for (sticker in stickers) {
            if (sticker.isHidden) continue
            canvas.save()
            // On the flat canvas of an export a scrollable image stays inside its frame.
            if (this !is ScrollStickerView && (sticker as? DrawableSticker)?.stickerViewType == ImageType.SCROLLABLE) {
                // When this is a ScrollStickerView itself, the clip is skipped, and the sticker
                // draws with whatever clip that view gives it.
                canvas.clipRect(sticker.x.toFloat(), sticker.y.toFloat(), (sticker.x + sticker.width).toFloat(), (sticker.y + sticker.height).toFloat())
            }
            sticker.draw(canvas)
            canvas.restore()
        }
        val selected = currentSticker
        if (selected != null && !capturing) {
            val p = selected.corners()
            for (i in 0 until 4) {
                // The edge from the last corner wraps back to the first: i=3 joins p[6],p[7] to
                // p[0],p[1] through % 8.
                canvas.drawLine(p[2 * i], p[2 * i + 1], p[(2 * i + 2) % 8], p[(2 * i + 3) % 8], selectionPaint)
            }
            // The handle sits on the third corner, the one at (width, height) in the sticker's
            // frame.
            canvas.drawCircle(p[4], p[5], handleRadius, handlePaint)
        }
    }

    /**
     * The frame corners in the order top-left, top-right, bottom-right, bottom-left, as x,y pairs.
     */
    private fun Sticker.corners() = points(0f, 0f, width.toFloat(), 0f, width.toFloat(), height.toFloat(), 0f, height.toFloat())

    private fun onHandle(x: Float, y: Float): Boolean {
        val p = currentSticker?.corners() ?: return false
        return hypot(x - p[4], y - p[5]) <= handleRadius * 1.5f
    }

    /**
     * lastOrNull searches from the top of the drawing order, so where stickers overlap the visible
     * one wins.
     */
    private fun findSticker(x: Float, y: Float) = stickers.lastOrNull { !it.isHidden && it.contains(x, y) }

    /**
     * Main stickers lie over the child views, so a touch on one is taken from the children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        ev.actionMasked == MotionEvent.ACTION_DOWN && (onHandle(ev.x, ev.y) || findSticker(ev.x, ev.y) != null)

    /**
     * Always returns true, so once this view takes a gesture it gets every event of it.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                moved = false
                downX = ev.x
                downY = ev.y
                val selected = currentSticker
                if (selected != null && onHandle(ev.x, ev.y)) {
                    downCenter = selected.center()
                    // A drag on the handle scales and rotates around the sticker's centre: the
                    // finger acts as the second point of a two-finger pinch.
                    startZoom(selected, downCenter[0], downCenter[1], ev.x, ev.y)
                } else {
                    val sticker = findSticker(ev.x, ev.y)
                    // Touching empty canvas sets mode 0 and clears the selection at once; the
                    // none-clicked callback waits for the tap to end.
                    mode = if (sticker != null) 1 else 0
                    select(sticker)
                    sticker?.let { listener?.onStickerTouchedDown(it, this) }
                }
            }
            MotionEvent.ACTION_POINTER_DOWN -> currentSticker?.let {
                // Only the second finger starts a pinch; third and later fingers are ignored.
                if (ev.pointerCount == 2) {
                    downCenter = it.center()
                    startZoom(it, ev.getX(0), ev.getY(0), ev.getX(1), ev.getY(1))
                }
            }
            MotionEvent.ACTION_POINTER_UP -> currentSticker?.let {
                if (mode == 2 && ev.pointerCount == 2) {
                    // With two pointers, actionIndex is the finger being lifted, so 1 -
                    // actionIndex is the one that stays. The zoom restarts around the centre with
                    // that finger, so the sticker does not jump, and later single-finger moves
                    // keep scaling from it.
                    val i = 1 - ev.actionIndex
                    downCenter = it.center()
                    startZoom(it, downCenter[0], downCenter[1], ev.getX(i), ev.getY(i))
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Once set, moved stays true until the next down, even if the finger comes back.
                if (abs(ev.x - downX) > touchSlop || abs(ev.y - downY) > touchSlop) moved = true
                val sticker = currentSticker
                if (sticker != null && mode == 1 && moved) {
                    // The offset is measured from the previous event, not from the down point, and
                    // lastX is updated on every event. Motion inside the slop is therefore
                    // dropped. For example, with a slop of 16, moves to 10 px and then 20 px shift
                    // the sticker by 10 px.
                    sticker.matrix.postTranslate(ev.x - lastX, ev.y - lastY)
                    if (constrained) {
                        val c = sticker.center()
                        // Shifts the sticker back by however far its centre left the canvas. Only
                        // the centre is clamped, so the sticker's edges can still go past the
                        // canvas.
                        sticker.matrix.postTranslate(c[0].coerceIn(0f, width.toFloat()) - c[0], c[1].coerceIn(0f, height.toFloat()) - c[1])
                    }
                    invalidate()
                } else if (sticker != null && mode == 2) {
                    if (ev.pointerCount >= 2) zoom(sticker, ev.getX(0), ev.getY(0), ev.getX(1), ev.getY(1))
                    else zoom(sticker, downCenter[0], downCenter[1], ev.x, ev.y)
                }
            }
            MotionEvent.ACTION_UP -> {
                val sticker = currentSticker
                // The zoom-finished callback fires even if the handle was pressed and released
                // without moving.
                if (mode == 2 && sticker != null) {
                    listener?.onStickerZoomFinished(sticker)
                } else if (!moved) {
                    if (sticker != null) {
                        listener?.onStickerClicked(sticker, this)
                        showActions(sticker)
                    } else {
                        // The selection was already cleared on down; here the child index is
                        // cleared too.
                        selectedChild = -1
                        listener?.onNoneStickerClicked(this)
                    }
                }
                mode = 0
            }
        }
        // These are updated after every event type, so the next move's offset is measured from
        // this event.
        lastX = ev.x
        lastY = ev.y
        return true
    }

    private fun startZoom(sticker: Sticker, x0: Float, y0: Float, x1: Float, y1: Float) {
        mode = 2
        downMatrix.set(sticker.matrix)
        downScale = sticker.currentScale
        downAngle = sticker.currentAngle
        // For example, fingers 100 px apart at the start and 150 px apart now give a factor of 1.5
        // in zoom.
        downDistance = maxOf(hypot(x1 - x0, y1 - y0), 1f)
        downRotation = Math.toDegrees(atan2(y1 - y0, x1 - x0).toDouble()).toFloat()
    }

    private fun zoom(sticker: Sticker, x0: Float, y0: Float, x1: Float, y1: Float) {
        val factor = hypot(x1 - x0, y1 - y0) / downDistance
        // The change in angle of the line between the two points, measured since the zoom started.
        val rotation = Math.toDegrees(atan2(y1 - y0, x1 - x0).toDouble()).toFloat() - downRotation
        sticker.matrix.set(downMatrix)
        sticker.matrix.postScale(factor, factor, downCenter[0], downCenter[1])
        sticker.matrix.postRotate(rotation, downCenter[0], downCenter[1])
        // The scale and angle are set from the starting values rather than added to, matching the
        // rebuilt matrix.
        sticker.currentScale = downScale * factor
        sticker.currentAngle = downAngle + rotation
        invalidate()
        zoomProgress(sticker)
    }

    /**
     * Makes sticker the only selection, here and in the scrollable images.
     */
    internal fun select(sticker: Sticker?) {
        currentSticker = sticker
        // Cleared on each selection; selectChild sets it again afterwards.
        selectedChild = -1
        // Each child is told to drop its selection, so at most one sticker is selected across all
        // views.
        children.filterIsInstance<ScrollStickerView>().forEach { it.select(null) }
        // A visible action row belongs to the previous selection, so it is closed.
        actionPopup?.dismiss()
        invalidate()
    }

    internal fun selectChild(child: ScrollStickerView) {
        // This must come before the assignment below, because select resets selectedChild to -1.
        select(null)
        selectedChild = indexOfChild(child)
    }

    /**
     * Text stickers offer Change Text and no Flip; image stickers offer Change Image and Flip.
     */
    protected open fun actionsFor(sticker: Sticker) = if (sticker is TextSticker) {
        listOf(ClipAction.EDIT, ClipAction.CHANGE_TEXT, ClipAction.DUPLICATE, ClipAction.RESET, ClipAction.DELETE)
    } else {
        listOf(ClipAction.EDIT, ClipAction.CHANGE_IMAGE, ClipAction.DUPLICATE, ClipAction.RESET, ClipAction.FLIP, ClipAction.DELETE)
    }

    /**
     * A row of layout_action_item entries under the sticker.
     */
    private fun showActions(sticker: Sticker) {
        val row = LinearLayout(context)
        row.setBackgroundColor(Color.WHITE)
        val popup = PopupWindow(row, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        for (action in actionsFor(sticker)) {
            LayoutActionItemBinding.inflate(LayoutInflater.from(context), row, true).root.apply {
                text = action.localized(context)
                setOnClickListener {
                    popup.dismiss()
                    onAction(action, sticker)
                }
            }
        }
        val box = sticker.mappedBounds()
        // showAsDropDown anchors at the view's bottom-left, so the y offset moves the row up to
        // the sticker's bottom. For example, a view height of 1200 and box.bottom 800 give -400.
        popup.showAsDropDown(this, box.left.toInt(), (box.bottom - height).toInt())
        actionPopup = popup
    }

    protected open fun onAction(action: ClipAction, sticker: Sticker) {
        when (action) {
            ClipAction.EDIT -> {
                isEditing = true
                listener?.onStickerEditClicked(sticker, this)
            }
            ClipAction.CHANGE_TEXT, ClipAction.CHANGE_IMAGE -> listener?.onStickerChangeData(sticker, this)
            ClipAction.DUPLICATE -> listener?.onStickerDuplicateClicked(sticker, this)
            ClipAction.RESET -> listener?.onStickerResetClicked(sticker, this)
            ClipAction.FLIP -> {
                sticker.isFlipped = !sticker.isFlipped
                invalidate()
                listener?.onStickerFlipped(sticker)
            }
            ClipAction.DELETE -> {
                // select(null) below also clears currentSticker, so the removed sticker is no
                // longer drawn as selected.
                stickers.remove(sticker)
                select(null)
                listener?.onStickerDeleteClicked(this)
            }
        }
    }

    /**
     * These are open so subclasses can send the event somewhere else.
     */
    protected open fun zoomProgress(sticker: Sticker) {
        listener?.onStickerZoomProgress(sticker, this)
    }

    protected open fun valueUpdated(sticker: Sticker) {
        listener?.onStickerValueUpdated(sticker, this)
    }
}
