/*
 * Lists template categories vertically, each row holding a title, an icon, a status badge and a
 * horizontal TemplatesChildAdapter of that category's thumbnails. setValue must run before any row
 * binds, because it also creates the LocalStorage used for titles, and it swaps the list through
 * DiffUtil so only changed rows update. On bind, a row gives its child adapter the tab name, a
 * template order that keeps the first three indices fixed and shuffles the rest, and the category.
 * Thumbnail taps reach onClickListener with the row's category, and the view-all button opens
 * TabbedCategoryActivity for that category.
 */
package com.design.space.sublimation.ui.templates.presentation

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.design.space.sublimation.R
import com.design.space.sublimation.extensions.circleProgressDrawable
import com.design.space.sublimation.extensions.downloadImage
import com.design.space.sublimation.extensions.toAssetTypeOrNull
import com.design.space.sublimation.helpers.AnalyticsManager
import com.design.space.sublimation.helpers.LocalStorage
import com.design.space.sublimation.helpers.MyApplication
import com.design.space.sublimation.helpers.Properties
import com.design.space.sublimation.ui.tabbedCategories.TabbedCategoryActivity
import com.design.space.sublimation.ui.templates.model.CategoryModel
import java.util.Locale

class TemplatesParentAdapter :
    RecyclerView.Adapter<TemplatesParentAdapter.MyViewHolder>() {
    private var items: MutableList<CategoryModel> = mutableListOf()
    lateinit var localStorage: LocalStorage
    var parentTabName: String = "Sublimations"
    /**
     * The diff is computed against the old list before that list is replaced, then dispatched, so
     * RecyclerView updates only the rows TemplatesCategoryDiffUtils reports as changed.
     */
    fun setValue(items: List<CategoryModel>){
        localStorage= LocalStorage(MyApplication.instance.applicationContext)
        val diffResult = DiffUtil.calculateDiff(TemplatesCategoryDiffUtils(this.items, items))
        this.items.clear()
        this.items.addAll(items)
        diffResult.dispatchUpdatesTo(this)
    }


    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: AppCompatTextView = itemView.findViewById(R.id.tv_title)
        private val viewAllBtn: TextView = itemView.findViewById(R.id.viewAllBtn)
        val recycler: RecyclerView = itemView.findViewById(R.id.recycler)
        val iv_cat_ic : AppCompatImageView = itemView.findViewById(R.id.iv_cat_ic)
        val iv_gifPlayer : AppCompatTextView = itemView.findViewById(R.id.iv_gifPlayer)
        init {
            // Child taps forward this row's category with the one-based template number; taps that
            // arrive before onClickListener is assigned are dropped.
            val adapter = TemplatesChildAdapter {
                if (::onClickListener.isInitialized) {
                    onClickListener(
                        items[adapterPosition], it
                    )
                }
            }
            recycler.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)

            recycler.adapter = adapter

            viewAllBtn.setOnClickListener {


               // Analytics fire only when the tab name converts to an asset type. The activity
               // opens either way and receives the category name as "catName" and the tab as
               // "superCatName".
               parentTabName.toAssetTypeOrNull()?.let {
                    AnalyticsManager.shared.seeAllCategoryTapped(items[adapterPosition].name,
                        it
                    )}
                itemView.context.startActivity(
                    Intent(itemView.context, TabbedCategoryActivity::class.java).putExtra(
                        "catName", items[adapterPosition].name
                    ).putExtra("superCatName", parentTabName)
                )
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): MyViewHolder {
        val itemView: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.layout_template_parent_row, viewGroup, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {


        // An empty status hides the badge, and "new" and "updated" get display text. Any other
        // value shows the badge and leaves its text as it was.
        if(items[position].status==""){
            holder.iv_gifPlayer.visibility=View.GONE

        }else{
            holder.iv_gifPlayer.visibility=View.VISIBLE
            when(items[position].status){
                "new"->{
                    holder.iv_gifPlayer.text="New"
                }
                "updated"->{
                    holder.iv_gifPlayer.text="Updated"
                }
            }
        }

        // The title uses the translation for the stored language key and falls back to displayName
        // when there is no entry.
        if (items[position].trans.containsKey(localStorage.getString(LocalStorage.islanguage))) {
            holder.title.text = items[position].trans[localStorage.getString(LocalStorage.islanguage)]
        } else {
            holder.title.text = items[position].displayName

        }
        // A set image URL loads with a circular progress placeholder. Otherwise the icon comes
        // from "<name>/Icon/<lowercase name>.png", e.g. "Birthday/Icon/birthday.png".
        if(items[position].image!=""){
            Glide.with(holder.itemView).load(items[position].image).placeholder(holder.itemView.context.circleProgressDrawable()).into(holder.iv_cat_ic)
        }else{
            holder.iv_cat_ic.downloadImage("${items[position].name}/Icon/${items[position].name.lowercase(Locale.ROOT)}.png")
        }

        Properties.premiumLocales.contains(Properties.userCountry)

        // the first items keep their order, the rest are shuffled
        val initialCount=3
        val premIndexArrayList = ArrayList<Int>()
        // For count 8 the order could be [0,1,2,6,3,7,5,4], and with a count of 3 or less the
        // shuffled part is empty. The shuffle repeats on every bind, so a rebound row can change
        // order.
        for(i in 0 until initialCount){
            premIndexArrayList.add(i)
        }
        val orderList = ArrayList<Int>()
        for (i in  initialCount until items[position].count.toInt()) {
            orderList.add(i)
        }
        orderList.shuffle()
        val finalOrder = ArrayList<Int>()
        finalOrder.addAll(premIndexArrayList)
        finalOrder.addAll(orderList)
        (holder.recycler.adapter as TemplatesChildAdapter).parentTabName = parentTabName
        (holder.recycler.adapter as TemplatesChildAdapter).itemsList = finalOrder
        (holder.recycler.adapter as TemplatesChildAdapter).model = items[position]

    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Stays uninitialized until assigned; the child click handler checks isInitialized before
     * calling it.
     */
    lateinit var onClickListener: (CategoryModel, Int) -> Unit
}
