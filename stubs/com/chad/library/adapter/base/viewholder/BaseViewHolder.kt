package com.chad.library.adapter.base.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder: holds one row view. */
open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
