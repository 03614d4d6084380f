package com.design.space.sublimation.ui.editing.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Size
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow

import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.design.space.sublimation.R
import com.design.space.sublimation.databinding.DragItemLayoutBinding
import com.design.space.sublimation.databinding.LayoutDialogImportBackgroundStickerBinding
import com.design.space.sublimation.extensions.swap
import com.design.space.sublimation.ui.editing.ChangeTextDialogFragment
import com.design.space.sublimation.ui.editing.NeonDialogFragment
import com.design.space.sublimation.ui.stickerView.CGRect
import com.design.space.sublimation.ui.stickerView.DrawableSticker
import com.design.space.sublimation.ui.stickerView.ScrollStickerView
import com.design.space.sublimation.ui.stickerView.Sticker
import com.design.space.sublimation.ui.stickerView.StickerView
import com.design.space.sublimation.ui.stickerView.TextSticker
import com.design.space.sublimation.ui.templates.model.ImageType

import kotlin.math.min

/**
 * Helpers for the editing screen: fitting one rect into another, building a centred text sticker,
 * opening the text, neon, layers and import popups, and copying every layer of a canvas. They keep
 * no state of their own and return results through a return value or a callback. The layers popup
 * edits the caller's list in place and calls onChange, so the caller can redraw.
 */
object EditingUtils {

    /**
     * Fits inputRect into containerRect keeping its ratio, centred, and maps rect (given in
     * inputRect's space) the same way. For example a 100×50 input in a 200×200 container scales by
     * 2 and sits 50 down, so (10, 10, 20, 20) becomes (20, 70, 40, 40).
     */
    fun resizeRect(inputRect: CGRect, containerRect: CGRect, rect: CGRect): CGRect {
        // The smaller ratio makes the whole input fit; the larger one would overflow one side of
        // the container.
        val scale = min(containerRect.width / inputRect.width, containerRect.height / inputRect.height)
        // This centres the scaled width in the container; in the example the scaled width is 200,
        // so left stays at the container's x.
        val left = containerRect.x + (containerRect.width - inputRect.width * scale) / 2
        val top = containerRect.y + (containerRect.height - inputRect.height * scale) / 2
        // rect is moved relative to inputRect's origin before scaling, so a rect at inputRect's
        // corner lands exactly at (left, top).
        return CGRect(
            left + (rect.x - inputRect.x) * scale,
            top + (rect.y - inputRect.y) * scale,
            rect.width * scale,
            rect.height * scale
        )
    }

    /**
     * A text sticker in the middle of a canvas of the given size, 70 % of its width.
     */
    fun addTextSticker(context: Context, size: Size, listener: (TextSticker) -> Unit) {
        val width = size.width * 0.7
        // The box is four times as wide as it is tall, so a 1000×2000 canvas gives 700×175 at
        // (150, 912.5).
        val height = width / 4
        val rect = CGRect((size.width - width) / 2, (size.height - height) / 2, width, height)
        val sticker = TextSticker(context)
        sticker.setBounds(rect)
        // tx and ty start at the frame's corner, so the placement built from them puts the sticker
        // where rect says.
        sticker.tx = rect.x.toFloat()
        sticker.ty = rect.y.toFloat()
        sticker.text = context.getString(R.string.text)
        // The text is fitted to the frame before storeProperties records the starting style that
        // resetSticker later returns to.
        sticker.resizeText()
        sticker.storeProperties()
        listener(sticker)
    }

    fun changeTextInSticker(text: String?, fragmentManager: FragmentManager, listener: (String) -> Unit) {
        val dialog = ChangeTextDialogFragment()
        // A null text opens the dialog with an empty field.
        dialog.previousValue = text ?: ""
        dialog.newText = listener
        dialog.show(fragmentManager, dialog.tag)
    }

    fun showNeonDialog(activity: FragmentActivity, listener: (TextSticker) -> Unit) {
        val dialog = NeonDialogFragment()
        dialog.listener = listener
        dialog.show(activity.supportFragmentManager, dialog.tag)
    }

    /**
     * The layers from the top one down, in drag_item_layout rows: dragging a row swaps the places
     * and the indexes of neighbouring stickers, the eye hides or shows one, the bin removes it.
     * onChange runs after each change.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun showLayersDialog(anchor: View, stickers: MutableList<Sticker>, onChange: () -> Unit) {
        val context = anchor.context
        val recycler = RecyclerView(context)
        recycler.layoutManager = LinearLayoutManager(context)
        // Row p shows stickers[at(p)], so the top layer is the first row.
        fun at(position: Int) = stickers.size - 1 - position

        class Holder(val binding: DragItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

        // lateinit because the drag-handle listeners created in onCreateViewHolder need
        // touchHelper, which is assigned below, before the popup shows any row.
        lateinit var touchHelper: ItemTouchHelper
        recycler.adapter = object : RecyclerView.Adapter<Holder>() {
            override fun getItemCount() = stickers.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
                val holder = Holder(DragItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false))
                // The drag starts on press rather than on long press; returning false leaves the
                // touch to the button as well.
                holder.binding.dragBtn.setOnTouchListener { _, event ->
                    if (event.actionMasked == MotionEvent.ACTION_DOWN) touchHelper.startDrag(holder)
                    false
                }
                holder.binding.visibleBtn.setOnClickListener {
                    // The position is read at click time, so a row moved by dragging still maps to
                    // its current sticker.
                    val sticker = stickers[at(holder.bindingAdapterPosition)]
                    sticker.isHidden = !sticker.isHidden
                    // Rebinding the row lets its binding read the new isHidden.
                    notifyItemChanged(holder.bindingAdapterPosition)
                    onChange()
                }
                holder.binding.deleteBtn.setOnClickListener {
                    val position = holder.bindingAdapterPosition
                    // Rows above this one keep the same at() result because both size and their
                    // stickers' indexes drop by one; rows below move up a position, which matches
                    // notifyItemRemoved.
                    stickers.removeAt(at(position))
                    notifyItemRemoved(position)
                    onChange()
                }
                return holder
            }

            override fun onBindViewHolder(holder: Holder, position: Int) {
                holder.binding.data = stickers[at(position)]
                holder.binding.executePendingBindings()
            }
        }
        // The swipe directions are 0, so only vertical drags are enabled and onSwiped is never
        // triggered.
        touchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun onMove(rv: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
                // With 3 stickers, dragging row 0 onto row 1 swaps list indexes 2 and 1.
                val a = at(from.bindingAdapterPosition)
                val b = at(to.bindingAdapterPosition)
                stickers.swap(a, b)
                // The index values are swapped back, so each index stays with its list position
                // rather than its sticker: the sticker now at a gets a's old index.
                val index = stickers[a].index
                stickers[a].index = stickers[b].index
                stickers[b].index = index
                rv.adapter?.notifyItemMoved(from.bindingAdapterPosition, to.bindingAdapterPosition)
                onChange()
                // Returning true tells ItemTouchHelper the move was made, so the drag continues
                // from the new row.
                return true
            }

            override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) {}
        })
        touchHelper.attachToRecyclerView(recycler)
        // The popup is two thirds of the root view's width and focusable; together with the
        // background set below, this lets an outside touch or back press dismiss it.
        val popup = PopupWindow(recycler, anchor.rootView.width * 2 / 3, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popup.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        popup.showAsDropDown(anchor)
    }

    /**
     * A popup offering a background image or an image sticker.
     */
    fun showImportDialog(anchor: View, listener: (ImageType) -> Unit) {
        val binding = LayoutDialogImportBackgroundStickerBinding.inflate(LayoutInflater.from(anchor.context))
        val popup = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popup.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        binding.importBackground.setOnClickListener {
            // The popup is closed before the listener runs, so it is gone even if the listener
            // opens another screen.
            popup.dismiss()
            listener(ImageType.BACKGROUND)
        }
        binding.importImage.setOnClickListener {
            popup.dismiss()
            listener(ImageType.STICKER)
        }
        popup.showAsDropDown(anchor)
    }

    /**
     * Copies of every layer, bottom first: the background view as an image sticker, the stickers
     * of the scrollable images, then the canvas stickers. Being copies, they can be re-rendered
     * elsewhere (SavingActivity rescales them) without touching the canvas.
     */
    fun getTemplateStickers(stickerView: StickerView): List<Sticker> {
        val context = stickerView.context
        val layers = mutableListOf<Sticker>()
        val model = stickerView.backgroundModel
        // The background layer exists only when a child ImageView tagged 1212 has a drawable;
        // otherwise the list starts with the scroll stickers.
        stickerView.findViewWithTag<ImageView>(1212)?.drawable?.let {
            val background = DrawableSticker(context, model.viewType)
            background.setBounds(model.rect)
            background.tx = model.rect.x.toFloat()
            background.ty = model.rect.y.toFloat()
            background.id = model.id
            background.index = model.layerIndex
            // newDrawable plus mutate gives a drawable whose bounds and colour filter can change
            // without affecting the view's; without constant state the view's own drawable is
            // shared.
            background.drawable = it.constantState?.newDrawable(context.resources)?.mutate() ?: it
            background.drawablePath = model.imagePath
            // The angle here is whatever the new sticker's setBounds kept, which starts at 0, so
            // the background is placed unrotated at model.rect's corner.
            background.applyPlacement()
            layers.add(background)
        }
        stickerView.children.filterIsInstance<ScrollStickerView>().forEach { view ->
            view.stickers.forEach { layers.add(it.cloneSticker(context)) }
        }
        stickerView.stickers.forEach { layers.add(it.cloneSticker(context)) }
        return layers
    }
}
