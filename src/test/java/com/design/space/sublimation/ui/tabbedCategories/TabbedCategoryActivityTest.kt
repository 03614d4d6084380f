package com.design.space.sublimation.ui.tabbedCategories

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.design.space.sublimation.R
import com.design.space.sublimation.helpers.AWSClient
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.tap
import com.design.space.sublimation.ui.homeScreen.MainContainerActivity
import com.design.space.sublimation.ui.homeScreen.MainFragment
import com.design.space.sublimation.ui.homeScreen.model.NewFontsModel
import com.design.space.sublimation.ui.homeScreen.presentation.MainTabsAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** "View all" and the category chips of the template browser open the tabbed category screen. */
@RunWith(RobolectricTestRunner::class)
class TabbedCategoryActivityTest {

    private val fonts = Constants.newFontsModel
    private lateinit var home: MainContainerActivity
    private lateinit var fragment: MainFragment

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            idle(); Thread.sleep(20)
        }
        assertTrue(check())
    }

    private fun RecyclerView.row(pos: Int): View {
        scrollToPosition(pos)
        measure(1080, 1920); layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(pos)!!.itemView
    }

    @Before
    fun setUp() {
        Constants.newFontsModel = NewFontsModel.load()
        home = Robolectric.buildActivity(MainContainerActivity::class.java).setup().get()
        AWSClient.shared.initClient(home)
        idle()
        fragment = home.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as MainFragment
        waitFor { (fragment.binding.recycler.adapter?.itemCount ?: 0) > 0 }
    }

    @After
    fun tearDown() {
        MainFragment.currentTab = 0
        TabbedCategoryActivity.parentTabName = "Sublimations"
        Constants.newFontsModel = fonts
    }

    /** Follows the intent [tap] started and checks the screen it builds: page, heading and grid. */
    private fun opens(tap: () -> Unit, superCat: String, cat: String, page: Int, count: Int) {
        tap()
        idle()
        val intent: Intent = shadowOf(home).nextStartedActivity
        assertEquals(TabbedCategoryActivity::class.java.name, intent.component?.className)
        assertEquals(cat, intent.getStringExtra("catName"))
        assertEquals(superCat, intent.getStringExtra("superCatName"))
        val screen = Robolectric.buildActivity(TabbedCategoryActivity::class.java, intent).setup().get()
        val pager = screen.findViewById<ViewPager>(R.id.viewPager)
        waitFor { pager.adapter != null }
        idle()
        assertEquals(page, pager.currentItem)
        assertEquals(cat, screen.findViewById<TextView>(R.id.categoryName).text.toString())
        val shown = screen.supportFragmentManager.fragments.filterIsInstance<TabbedTemplatesFragment>()
            .first { it.isVisible && it.categoryModel?.name == cat }
        val grid = shown.binding.templatesRecycler
        assertEquals(count, grid.adapter!!.itemCount)
        val thumb = grid.row(0).findViewById<ImageView>(R.id.thumbImage)
        waitFor { thumb.drawable is BitmapDrawable }
    }

    @Test
    fun viewAllOpensTheCategoryPage() = opens(
        { fragment.binding.recycler.row(1).findViewById<View>(R.id.viewAllBtn).performClick() },
        "Sublimations", "Thanksgiving", 1, 2
    )

    @Test
    fun aChipOpensItsCategoryPage() {
        (fragment.binding.tabsRecycler.adapter as MainTabsAdapter).listener(1)
        waitFor { (fragment.binding.categoriesRecycler.adapter?.itemCount ?: 0) > 1 }
        opens({ tap(fragment.binding.categoriesRecycler.row(1).findViewById(R.id.bgCard)) },
            "Labels", "Candles", 1, 2)
    }
}
