/*
 * Shows a dialog with a three-column grid of cover sizes from DataSource and, when the user taps
 * one, closes the dialog and routes the chosen CoverModel. A model with a fixed width and height
 * opens CustomThumbnailEditingActivity with the model as an extra, while a model with a zero
 * dimension goes to the custom-size branch. The class holds no state, so the single shared
 * instance in the companion object can be reused from anywhere.
 */
package com.design.space.sublimation.ui.customThumb

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.design.space.sublimation.R
import com.design.space.sublimation.data.DataSource
import com.design.space.sublimation.ui.coverMaker.models.CoverModel
import com.design.space.sublimation.ui.customThumb.presentation.CustomRatioPickerAdapter
import com.design.space.sublimation.ui.utils.recyclerview.RecyclerAllSidesMargin
import java.io.Serializable

class CustomThumbRatioPickerDialog {




    /**
     * Builds the dialog before the adapter so the item-click lambda can capture it and dismiss it
     * before routing the choice through onSizeChoose.
     */
    fun presentPicker(context : Context) {
        val builder = AlertDialog.Builder(context)
        val viewGroup : View = LayoutInflater.from(context).inflate(R.layout.layout_dialog_custom_thumb_picker, null, false)
        builder.setView(viewGroup)
        val dialog: AlertDialog = builder.create()
        viewGroup.findViewById<RecyclerView>(R.id.recycler).layoutManager = GridLayoutManager(context, 3)
        // Each item tap first dismisses the dialog and then hands the tapped model, with the same
        // context, to onSizeChoose.
        viewGroup.findViewById<RecyclerView>(R.id.recycler).adapter = CustomRatioPickerAdapter(DataSource.buildCustomThumbDataSource()) {
            dialog.dismiss()
            onSizeChoose(context ,it)
        }
        // Applies the RecyclerAllSidesMargin decoration with arguments 0, 0, 15, 0 to the grid
        // items.
        viewGroup.findViewById<RecyclerView>(R.id.recycler).addItemDecoration(RecyclerAllSidesMargin(0 , 0 ,15,0))
        // Both buttons only dismiss the dialog, so the dialog ends with no choice unless the user
        // taps a grid item.
        viewGroup.findViewById<TextView>(R.id.continueBtn).setOnClickListener {
            dialog.dismiss()
        }
        viewGroup.findViewById<TextView>(R.id.cancelBtn).setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCancelable(true)
        // The transparent background lets the inflated layout draw its own shape; any exception
        // thrown while setting it or showing the dialog is printed and the picker simply doesn't
        // appear.
        try {
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    internal fun onSizeChoose( context: Context , model: CoverModel) {
        // A model without a fixed size needs a custom size to be picked first
        if(model.width == 0 || model.height == 0 ) {
            presentCustomSizePicker(context)
        } else {
            // The editing activity receives the model under the key "model" as a Serializable
            // extra, so this key must match the one the activity reads.
            context.startActivity(Intent(context, CustomThumbnailEditingActivity::class.java).putExtra("model", model as Serializable))
        }
    }

    private fun presentCustomSizePicker( context : Context ) {
        val list = mutableListOf(1 , 0.5 ,0.6 , 3, 1.5 , 0.75 , 4 , 1.33 , 1.25 , 1.777 , 1.99 , 2.6)
    }

    companion object {
        val shared = CustomThumbRatioPickerDialog()
    }
}
