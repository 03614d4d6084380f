/*
 * Hosts the neon text style list and keeps its length in step with the "NeonFonts" node of
 * Firebase Realtime Database. The adapter is built and the database listener registered during
 * construction; onDetachedFromWindow removes that listener and onAttachedToWindow adds the same
 * object back, with isListening stopping a double registration. Each snapshot becomes a
 * CategoryModel whose count sets the adapter's rows, and a tapped style number is scrolled into
 * view and forwarded to onValueChangeListener if one has been set.
 */
package com.design.space.sublimation.ui.widgets.neonText

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.design.space.sublimation.databinding.LayoutTextStylesWidgetBinding
import com.design.space.sublimation.extensions.removeItemDecorations
import com.design.space.sublimation.ui.stickerView.CGSize
import com.design.space.sublimation.ui.templates.model.CategoryModel
import com.design.space.sublimation.ui.utils.recyclerview.RecyclerAllSidesMargin
import com.design.space.sublimation.ui.utils.recyclerview.RecyclerViewMargin
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

class NeonTextWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutTextStylesWidgetBinding
    private var categoryModel: CategoryModel? = null
    private lateinit var neonAdapter: NeonTextAdapter
    /**
     * Kept so the very same listener instance can be removed on detach and re-added on attach.
     */
    private var neonFontsListener: ValueEventListener? = null
    /**
     * True while the listener is registered; it is set during init so the first attach does not
     * add the listener a second time.
     */
    private var isListening = false
    lateinit var onValueChangeListener: (Any) -> Unit

    init {
        initViews()
    }

    private fun setCategoryModel(value: CategoryModel?) {
        categoryModel = value
        categoryModel?.apply {
            // The count arrives as a Long and is narrowed to Int for the adapter; a null model
            // leaves the previous count but still refreshes the list.
            neonAdapter.count = this.count.toInt()
        }
        neonAdapter.notifyDataSetChanged()
    }

    private fun initViews() {
        binding = LayoutTextStylesWidgetBinding.inflate(LayoutInflater.from(context),
            this, true)
        initWidget()
    }

    private fun initWidget() {
        binding.apply {
            recycler.apply {
                neonAdapter = NeonTextAdapter(){ it->
                    binding.recycler.smoothScrollToPosition(it - 1)
                    returnValue(it)
                }
                adapter = neonAdapter
                layoutManager = LinearLayoutManager(recycler.context, LinearLayoutManager.HORIZONTAL, false)
                addItemDecoration(RecyclerViewMargin(10))
            }
        }
        // While attached, this keeps listening, so each change to "NeonFonts" replaces the model and
        // refreshes the list.
        neonFontsListener = FirebaseDatabase.getInstance().reference.child("NeonFonts").addValueEventListener(object : ValueEventListener{
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // A missing or non-Long count yields 0 rows, and missing or non-String text fields
                // become empty strings.
                val count = dataSnapshot.child("count").value as? Long ?: 0L
                val name = dataSnapshot.child("name").value as? String ?: ""
                val displayName = dataSnapshot.child("displayName").value as? String ?: ""
                setCategoryModel(CategoryModel(name = name, count = count, displayName = displayName))
            }

            override fun onCancelled(databaseError: DatabaseError) {

            }
        })
        isListening = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val listener = neonFontsListener
        if (!isListening && listener != null) {
            FirebaseDatabase.getInstance().reference.child("NeonFonts").addValueEventListener(listener)
            isListening = true
        }
    }

    override fun onDetachedFromWindow() {
        neonFontsListener?.let {
            FirebaseDatabase.getInstance().reference.child("NeonFonts").removeEventListener(it)
        }
        isListening = false
        super.onDetachedFromWindow()
    }

    fun setVerticalLayout(){
        binding.apply {
            recycler.apply {
                layoutManager = GridLayoutManager(recycler.context,2,RecyclerView.VERTICAL,false)
                removeItemDecorations()
                addItemDecoration(RecyclerAllSidesMargin(10,0,10,0))
                // A zero size makes onCreateViewHolder skip its fixed params so grid cells keep
                // the inflated layout's sizing; clearing the pool stops holders already built at
                // 140 by 70 dp from being reused.
                neonAdapter.itemSize = CGSize.zero
                recycledViewPool.clear()
                neonAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun returnValue(value : Any) {
        // Taps that arrive before a listener is assigned are dropped instead of throwing on the
        // uninitialized lateinit property.
        if(::onValueChangeListener.isInitialized)  onValueChangeListener.invoke(value)
    }
}
