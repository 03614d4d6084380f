/*
 * Shows category name cards. Each label comes from the stored app language, and each card's
 * colours depend on two static values in MainFragment. A tap on a card reports its adapter
 * position. Language and highlight are read only during bind, so changes to them appear once rows
 * are rebound.
 */
package com.design.space.sublimation.ui.homeScreen.presentation

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.design.space.sublimation.R
import com.design.space.sublimation.helpers.LocalStorage
import com.design.space.sublimation.ui.homeScreen.MainFragment
import com.design.space.sublimation.ui.templates.model.CategoryModel

class UpperCategoryAdapter(private val listener: (Int) -> Unit) :
    RecyclerView.Adapter<UpperCategoryAdapter.MyViewHolder>() {

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val localStorage: LocalStorage = LocalStorage(itemView.context)

        val bgCardView: CardView = itemView.findViewById(R.id.bgCard)

        val categoryName: TextView = itemView.findViewById(R.id.categoryName)


        init {
            bgCardView.setOnClickListener {
                listener(this@MyViewHolder.adapterPosition)
            }
        }
    }

    /**
     * Assigning a new list does not notify the adapter, so the caller has to trigger a refresh
     * before new items appear.
     */
    var items: MutableList<CategoryModel> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_category_top_item, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Use the translated name for the stored language when available
        if (items[position].trans.containsKey(holder.localStorage.getString(LocalStorage.islanguage))) {

            // The stored language string is the key into trans. A category with entries for en and
            // fr shows the fr text when the stored value is fr, and falls back to displayName for
            // any other value.
            holder.categoryName.text =
                items[position].trans[holder.localStorage.getString(LocalStorage.islanguage)]
        } else {
            holder.categoryName.text = items[position].displayName
        }

        // On tab 5, only the row at currentlySelectedFontsIndex gets the #A7C1FA card with white
        // text, and the rest get a white card with blueAppColor text. With index 2, rows 0, 1 and
        // 3 are white. On every other tab, all rows use the first style.
        if (MainFragment.currentTab == 5) {
            if (position == MainFragment.currentlySelectedFontsIndex) {
                holder.bgCardView.setCardBackgroundColor(Color.parseColor("#A7C1FA"))
                holder.categoryName.setTextColor(holder.itemView.context.getColor(R.color.white))

            } else {
                holder.bgCardView.setCardBackgroundColor(holder.itemView.context.getColor(R.color.white))
                holder.categoryName.setTextColor(holder.itemView.context.getColor(R.color.blueAppColor))
            }
        } else {
            holder.bgCardView.setCardBackgroundColor(Color.parseColor("#A7C1FA"))
            holder.categoryName.setTextColor(holder.itemView.context.getColor(R.color.white))
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }
}
