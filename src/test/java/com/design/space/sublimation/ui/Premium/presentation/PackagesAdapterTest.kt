/*
 * Checks the single-selection rule of PremiumPackageAbAdapter inside a real RecyclerView. A bare
 * Activity serves only as context, and the plain Application config keeps the app's own
 * Application class from running.
 */
package com.design.space.sublimation.ui.Premium.presentation

import android.app.Activity
import android.app.Application
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.design.space.sublimation.R
import com.design.space.sublimation.ui.Premium.model.PremiumPackageModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PackagesAdapterTest {

    /**
     * As in the view-all sheets: the yearly row starts selected, and a tap makes the tapped row the
     * only selected one, the one Continue buys (currentlySelectedPosition) and the one reported.
     */
    @Test
    fun aTapSelectsThatPackageAlone() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Only the yearly package, at position 1, passes true, and position 1 is where selection
        // must start.
        val packages = arrayListOf(
            PremiumPackageModel("$1.99", false, "Basic", "", "Monthly"),
            PremiumPackageModel("$8.99", true, "82%\nOFF", "3 days free trial", "Yearly"),
            PremiumPackageModel("$10.99", false, "50%\nOFF", "", "Lifetime")
        )
        // Collects every position the adapter's callback reports.
        val reported = mutableListOf<Int>()
        val adapter = PremiumPackageAbAdapter(packages) { reported += it }
        val recycler = RecyclerView(activity)
        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.adapter = adapter
        // Rows exist only after layout, and laying out again after the click rebinds them with the
        // new selection state.
        fun layout() = recycler.run { measure(0, 0); layout(0, 0, 1080, 1920) }
        layout()
        assertEquals(1, adapter.currentlySelectedPosition)

        recycler.getChildAt(2).performClick()
        layout()
        assertEquals(listOf(2), reported)
        assertEquals(2, adapter.currentlySelectedPosition)
        // After the tap, only the third row is selected.
        assertEquals(listOf(false, false, true), (0..2).map { recycler.getChildAt(it).isSelected })
        assertEquals("$10.99", recycler.getChildAt(2).findViewById<TextView>(R.id.packagePriceText).text)
    }
}
