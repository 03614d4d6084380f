/*
 * Opens MainActivity past the first-launch paywall, switches to one bottom tab and checks that
 * tab's screen: deleting a draft, choosing free and paid background colours, the paper-cut list
 * and the AI art prompt counter. Lists are measured and laid out by hand at 1080 by 1920 so their
 * view holders exist before items are tapped through the shared tap helper, which fails on hidden
 * or empty views. The activity and several statics are shared across tests, so restore tears the
 * activity down and resets each static the tests change.
 */
package com.design.space.sublimation.ui

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.design.space.sublimation.MainActivity
import com.design.space.sublimation.R
import com.design.space.sublimation.data.room.AppDatabase
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.helpers.LocalStorage
import com.design.space.sublimation.helpers.MyApplication
import com.design.space.sublimation.helpers.Properties
import com.design.space.sublimation.tap
import com.design.space.sublimation.ui.Premium.PremiumActivitySubscribe
import com.design.space.sublimation.ui.aiArt.AiArtFragment
import com.design.space.sublimation.ui.draft.model.DraftModel
import com.design.space.sublimation.ui.editing.EditingActivity
import com.design.space.sublimation.ui.paperCut.PaperCutFragment
import com.design.space.sublimation.ui.paperCut.presentation.CutChildAdapter
import com.design.space.sublimation.ui.templates.model.ImageModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The dashboard's tabs as MainActivity's bottom bar reaches them. */
@RunWith(RobolectricTestRunner::class)
class DashboardTabsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Read when the test class is built, before any tab changes it, so restore can put it back.
     */
    private val lastBackground = Properties.lastOpenedBackgroundCategory
    private lateinit var screen: ActivityController<MainActivity>
    private lateinit var main: MainActivity

    @After
    fun restore() {
        screen.pause().stop().destroy() // AppCompat would recreate it on a later test's theme change
        Constants.enableArtGeneration = false
        Constants.templateModel = null
        Properties.lastOpenedBackgroundCategory = lastBackground
        PaperCutFragment.currentTab = 0
        AppDatabase.getInstance(app).close()
        AppDatabase.destroyInstance()
    }

    /**
     * Ten passes with 30 ms sleeps, about 300 ms in all, give work posted back from other threads
     * time to run before the asserts.
     */
    private fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(30) }

    private fun open(tab: Int) {
        LocalStorage(app).setFirstTimePremiumScreenShown()
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = screen.get()
        settle()
        // The tab switch itself uses performClick, so only the items tapped later go through the
        // visibility checks.
        main.findViewById<View>(tab).performClick()
        settle()
    }

    /**
     * A RecyclerView binds view holders only during layout, so the list is measured exactly at
     * 1080 by 1920 and laid out; without this findViewHolderForAdapterPosition returns null.
     */
    private fun recycler(id: Int) = main.findViewById<RecyclerView>(id).also {
        it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        it.layout(0, 0, 1080, 1920)
    }

    /**
     * An id of 0 taps the whole row, any other id taps that child of the row; the non-null
     * assertion fails if the position has no laid-out holder.
     */
    private fun tap(list: RecyclerView, pos: Int, id: Int = 0) {
        val item = list.findViewHolderForAdapterPosition(pos)!!.itemView
        tap(if (id == 0) item else item.findViewById(id))
        settle()
    }

    /**
     * Class name of the next started activity, or null if none was started; the intent is
     * consumed.
     */
    private fun started() = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun aSavedDraftIsListedAndItsDialogDeletesIt() {
        // The draft is added to the in-memory app model before the screen opens, so the list
        // should show exactly one row.
        MyApplication.instance.appModel.addDraft(DraftModel().apply { image = "a.png" })
        open(R.id.draftsBottomBtn)
        val list = recycler(R.id.recycler)
        assertEquals(1, list.adapter!!.itemCount)
        tap(list, 0)
        // Tapping the row opened a dialog; its delete button must empty both the model and the
        // adapter and show the empty-list text.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.deleteBtn).performClick()
        settle()
        assertTrue(MyApplication.instance.appModel.savedDrafts.isEmpty())
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.noDraftsFoundText).visibility)
    }

    @Test
    fun aColourOpensTheEditorAndPastTheFreeOnesThePaywall() {
        open(R.id.backgroundsBottomBtn)
        val list = recycler(R.id.backgroundsRecycler)
        // The first colour is free: it opens the editor with a template whose first view is that
        // colour's image.
        tap(list, 0, R.id.bgCard)
        assertEquals(EditingActivity::class.java.name, started())
        val bg = Constants.templateModel!!.views[0] as ImageModel
        assertEquals("Backgrounds/Colors/1.png", bg.imagePath)
        // Position 3, the fourth colour, is past the free ones and starts the paywall instead.
        tap(list, 3, R.id.bgCard)
        assertEquals(PremiumActivitySubscribe::class.java.name, started())
    }

    @Test
    fun paperCutItemsLoadFromThePrintablesSample() {
        open(R.id.settingsBottomBtn)
        val adapter = recycler(R.id.recycler).adapter as CutChildAdapter
        // With art generation off, this bottom button shows the paper-cut tab, whose first
        // category the test expects to be Hearts with two items.
        assertEquals("Hearts", adapter.model.name)
        assertEquals(2, adapter.itemCount)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aiArtPromptCounterFollowsTheText() {
        // With art generation on, the same bottom button shows AiArtFragment instead of the
        // paper-cut tab.
        Constants.enableArtGeneration = true
        open(R.id.settingsBottomBtn)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragment_container_view) is AiArtFragment)
        assertEquals("0/500", main.findViewById<TextView>(R.id.lengthNumberText).text.toString())
        main.findViewById<EditText>(R.id.promptEdit).setText("a red fox")
        // The counter shows the text length over the 500 limit: "a red fox" has 9 characters.
        assertEquals("9/500", main.findViewById<TextView>(R.id.lengthNumberText).text.toString())
        tap(main.findViewById(R.id.crossBtnPromptEdit))
        assertEquals("0/500", main.findViewById<TextView>(R.id.lengthNumberText).text.toString())
    }
}
