package com.chad.library.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter: a RecyclerView adapter over
 * [data] that inflates [layoutResId] for every row and lets [convert] fill it. Rows are held by
 * plain [BaseViewHolder]s.
 */
abstract class BaseQuickAdapter<T, VH : BaseViewHolder>(
    @LayoutRes private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    var data: MutableList<T> = data ?: arrayListOf()
        private set

    /** The RecyclerView showing this adapter; set once the adapter is attached to one. */
    lateinit var recyclerView: RecyclerView
        private set

    val context: Context get() = recyclerView.context

    protected abstract fun convert(holder: VH, item: T)

    /** Shows [list] (the list itself, not a copy) in place of the current data. */
    open fun setNewInstance(list: MutableList<T>?) {
        data = list ?: arrayListOf()
        notifyDataSetChanged()
    }

    /** Index of [item] in [data], -1 when absent. */
    fun getItemPosition(item: T?): Int = if (item != null && data.isNotEmpty()) data.indexOf(item) else -1

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        @Suppress("UNCHECKED_CAST")
        return BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)) as VH
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        convert(holder, data[position])
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }
}
