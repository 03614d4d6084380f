/*
 * Exercises MainFragment as MainContainerActivity hosts it when no extra is given: tabs, sorting,
 * favourites, tag search, free, premium and saved templates, font details and download failures.
 * setUp loads a fresh fonts model and builds the activity. It then initialises the AWS client and
 * waits until the category list has rows, so every test starts with the first tab filled. The
 * helpers lay out the outer recycler of category rows, and each row's inner recycler, by hand so
 * that view holders exist to click. Tests change MainFragment.currentTab and several Constants
 * globals, which tearDown puts back.
 */
package com.design.space.sublimation.ui.homeScreen

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.design.space.sublimation.R
import com.design.space.sublimation.helpers.AWSClient
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.helpers.LocalStorage
import com.design.space.sublimation.tap
import com.design.space.sublimation.ui.Search.presentation.SearchAdapter
import com.design.space.sublimation.ui.editing.EditingActivity
import com.design.space.sublimation.ui.fontDetails.FontDetailsActivity
import com.design.space.sublimation.ui.homeScreen.fragments.SaveCustomizeDialogFragment
import com.design.space.sublimation.ui.homeScreen.model.FontInfo
import com.design.space.sublimation.ui.homeScreen.model.NewFontsModel
import com.design.space.sublimation.ui.templates.model.CategoryModel
import com.design.space.sublimation.ui.templates.model.ImageModel
import com.design.space.sublimation.ui.templates.model.ImageType
import com.design.space.sublimation.ui.templates.presentation.TemplatesParentAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The template browser hosted as the app hosts it: MainFragment inside MainContainerActivity. */
@RunWith(RobolectricTestRunner::class)
class MainFragmentTest {

    /**
     * Captured when the test instance is built, before setUp replaces it, so tearDown can put the
     * original back.
     */
    private val fonts = Constants.newFontsModel
    private lateinit var activity: MainContainerActivity
    private lateinit var fragment: MainFragment
    /**
     * A getter rather than a stored value, so it always reads the binding of the fragment assigned
     * in setUp.
     */
    private val recycler get() = fragment.binding.recycler

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls up to ten seconds, running the looper every 20 ms, and fails if [check] still does not
     * hold.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            idle(); Thread.sleep(20)
        }
        assertTrue(check())
    }

    /**
     * Measures and lays out at 1080×1920 and returns the same recycler, because RecyclerView
     * creates no children until laid out.
     */
    private fun RecyclerView.laidOut() = apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }

    /**
     * Reads tv_title from each laid-out child, giving the category names of the visible rows in
     * display order.
     */
    private fun titles() = recycler.laidOut().let { r ->
        (0 until r.childCount).map { r.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }
    }

    /** The thumbnail of template [pos] (0-based) in category row [row]. */
    private fun template(row: Int, pos: Int): View {
        // Each child of the outer recycler is one category row whose own recycler lists that
        // category's templates.
        val child = recycler.laidOut().getChildAt(row).findViewById<RecyclerView>(R.id.recycler)
        // Scrolling first and then laying out again binds the holder for [pos] even when it lies
        // past the first visible thumbnails, as with pos 3.
        child.scrollToPosition(pos)
        child.laidOut()
        return child.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun tab(index: Int) {
        val tabs = fragment.binding.tabsRecycler
        // Scrolls the tab bar so the tab's holder is bound, and advances the clock 50 ms so
        // delayed scroll work runs before the holder is looked up.
        tabs.scrollToPosition(index)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        tap(tabs.findViewHolderForAdapterPosition(index)!!.itemView)
        // Index 5 is the tab the font tests open and is not awaited here; every other tab waits
        // until the outer list lays out at least one row.
        if (index != 5) waitFor { recycler.laidOut().childCount > 0 }
    }

    @Before
    fun setUp() {
        // Each test starts from a newly loaded fonts model; one test swaps in an extended copy.
        Constants.newFontsModel = NewFontsModel.load()
        // With no extra the container shows MainFragment, which the cast below relies on; any
        // other fragment would throw ClassCastException there.
        activity = Robolectric.buildActivity(MainContainerActivity::class.java).setup().get()
        AWSClient.shared.initClient(activity)
        idle()
        fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as MainFragment
        // Categories load asynchronously, and the ?: 0 covers the time before an adapter is set.
        waitFor { (recycler.adapter?.itemCount ?: 0) > 0 }
    }

    @After
    fun tearDown() {
        // currentTab is read through the class, not an instance, so it outlives the fragment and
        // must be reset after tests that switch tabs.
        MainFragment.currentTab = 0
        Constants.newFontsModel = fonts
        Constants.templateModel = null
    }

    @Test
    fun aTabShowsItsCategories() {
        assertEquals(listOf("Birthday", "Thanksgiving"), titles())
        // Switching tabs replaces the rows instead of adding to them: only the two categories of
        // tab 1 remain.
        tab(1)
        assertEquals(listOf("Kitchen", "Candles"), titles())
    }

    @Test
    fun sortByRecentOrdersByIndex() {
        // Storing Thanksgiving as the personalised category is what moves it ahead of Birthday
        // once the personalised sort is picked.
        LocalStorage(activity).storePersonalizedCategories("Thanksgiving")
        fun pick(item: Int) {
            // Opens the sort popup and calls its listener with the menu item of [item], as tapping
            // that entry would.
            tap(fragment.binding.sortByParentLayout)
            val menu = ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(item))
            idle()
        }
        pick(R.id.action_personalized)
        assertEquals(listOf("Thanksgiving", "Birthday"), titles())
        // Recent returns to index order with Birthday first, relabels the sort control and clears
        // the personalised flag in LocalStorage.
        pick(R.id.action_recent)
        assertEquals(listOf("Birthday", "Thanksgiving"), titles())
        assertEquals("Recent", fragment.binding.personalizedRecentText.text.toString())
        assertTrue(!LocalStorage(activity).isPersonalized())
    }

    @Test
    fun aHeartPersists() {
        // The heart on the second Birthday thumbnail sets the flag stored under "Birthday1", and
        // the second tap must clear it again.
        template(0, 1).findViewById<View>(R.id.ic_fav_temp).performClick()
        idle()
        assertTrue(LocalStorage(activity).getBoolean("Birthday1"))
        template(0, 1).findViewById<View>(R.id.ic_fav_temp).performClick()
        idle()
        assertTrue(!LocalStorage(activity).getBoolean("Birthday1"))
    }

    @Test
    fun aTagSearchListsTheMatchingTemplates() {
        // Searching only after the tag list has loaded keeps the result independent of load
        // timing.
        waitFor { fragment.allTagsOfSublimations.isNotEmpty() }
        fragment.binding.searchEdit.setText("cake")
        // Sets the text and calls the search directly; the wait then holds until the recycler's
        // adapter has become a SearchAdapter with two results.
        fragment.updateSearchResults("cake")
        waitFor { (recycler.adapter as? SearchAdapter)?.itemCount == 2 }
        // Each result is written as category name plus position, so "cake" must match Birthday1
        // and Birthday4.
        val found = (recycler.adapter as SearchAdapter).searchList.map { it.categoryModel.name + it.position }
        assertEquals(listOf("Birthday1", "Birthday4"), found)
    }

    @Test
    fun aFreeTemplateOpensTheEditor() {
        // Position 0 of the Birthday row is free, so the tap goes straight to EditingActivity with
        // no dialog.
        template(0, 0).performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(EditingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals("Birthday", Constants.templateModel?.category?.categoryName)
        // One background layer, so the editor shows the same background on every run.
        val backgrounds = listOf(ImageType.BACKGROUND, ImageType.MASKED_BACKGROUND)
        assertEquals(1, Constants.templateModel!!.views.count { (it as? ImageModel)?.viewType in backgrounds })
    }

    @Test
    fun aPremiumTemplateOpensThePaywallForAnUnpaidUser() {
        // Position 3 of the row is premium: the tap shows a dialog whose buyBtn leads to the
        // paywall.
        template(0, 3).performClick()
        idle()
        ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.buyBtn)?.performClick()
        idle()
        val started = shadowOf(activity).nextStartedActivity
        assertTrue(started.component!!.className.contains("Premium"))
        // Nothing is stored for the editor when the user is sent to the paywall.
        assertNull(Constants.templateModel)
    }

    @Test
    fun saveWritesTheFileToThePickedDocument() {
        // On tab 3 the first template opens a SaveCustomizeDialogFragment sheet instead of the
        // editor.
        tab(3)
        template(0, 0).performClick()
        idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<SaveCustomizeDialogFragment>().first()
        sheet.requireView().findViewById<View>(R.id.saveBtn).performClick()
        // Saving first asks for a destination with ACTION_CREATE_DOCUMENT, and the test waits
        // until that request is queued.
        waitFor { shadowOf(activity).peekNextStartedActivityForResult()?.intent?.action == Intent.ACTION_CREATE_DOCUMENT }
        val request = shadowOf(activity).nextStartedActivityForResult
        val out = File(activity.cacheDir, "out")
        // Answers the request with a file Uri in the cache directory as if the user had picked it;
        // the screen must then write a non-empty file there.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(out)))
        idle()
        assertTrue(out.length() > 0)
    }

    @Test
    fun aFontOpensItsDetails() {
        // Tab 5 lists fonts; thumbImage on the first one starts FontDetailsActivity.
        tab(5)
        val holder = recycler.laidOut().findViewHolderForAdapterPosition(0)!!
        holder.itemView.findViewById<View>(R.id.thumbImage).performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(FontDetailsActivity::class.java.name, details.component?.className)
        // Opening the details must also leave a file at Constants.filePath.
        assertTrue(File(Constants.filePath).exists())
        // The case and fill/outline segments restyle the preview.
        val font = Robolectric.buildActivity(FontDetailsActivity::class.java, details).setup().get()
        val preview = font.findViewById<TextView>(R.id.selectedFont)
        // Clicks child [pos] of a segmented group: in fontStyleParentGroup, 1 gives upper case and
        // 2 lower case; in cutOrDrawOptionParentGroup, 1 gives white and 0 black text.
        fun segment(group: Int, pos: Int) = font.findViewById<ViewGroup>(group).getChildAt(pos).performClick()
        segment(R.id.fontStyleParentGroup, 1)
        assertEquals("FONTS", preview.text.toString())
        segment(R.id.fontStyleParentGroup, 2)
        assertEquals("fonts", preview.text.toString())
        segment(R.id.cutOrDrawOptionParentGroup, 1)
        assertEquals(Color.WHITE, preview.currentTextColor)
        segment(R.id.cutOrDrawOptionParentGroup, 0)
        assertEquals(Color.BLACK, preview.currentTextColor)
    }

    @Test
    fun aFontNameOutsideTheListedCategoriesLeavesTheFontsAsTheyAre() {
        // Appends a font whose category, Lost Fonts, is not among the listed ones, then searches
        // its exact name.
        Constants.newFontsModel = NewFontsModel(Constants.newFontsModel!!.fonts + FontInfo("Lost Font", "Lost Fonts", "LostFont"))
        tab(5)
        val shown = recycler.adapter
        fragment.updateSearchResults("Lost Font")
        idle()
        // assertSame checks identity: the search must leave the very adapter in place rather than
        // install a new one.
        assertSame(shown, recycler.adapter)
    }

    @Test
    fun aTemplateThatFailsToDownloadReportsIt() {
        // Calls the rows' click callback directly with a category named Missing that has one
        // template and nothing to download.
        val adapter = recycler.adapter as TemplatesParentAdapter
        adapter.onClickListener(CategoryModel(name = "Missing", count = 1), 1)
        val failed = activity.getString(R.string.something_went_wrong)
        waitFor { ShadowToast.getTextOfLatestToast() == failed }
        // The dialog shown for the attempt must no longer be showing once the failure toast
        // appears.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
        // Offline, the download is not tried: the error dialog offers a retry.
        tab(1)
        val network = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
        // Keeps the current network info so it can be restored; setting it to null leaves the app
        // with no active network.
        val online = activity.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        network.setActiveNetworkInfo(null)
        // The second template of the Kitchen row on tab 1.
        template(0, 1).performClick()
        idle()
        val retry = ShadowDialog.getLatestDialog().findViewById<View>(R.id.retryBtn)
        assertTrue(retry.isShown)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(Constants.templateModel)
        // Back online, the retry fetches the same Labels template.
        network.setActiveNetworkInfo(online)
        retry.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(EditingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // Adapter position 1 of Kitchen gives file "2".
        assertEquals("Kitchen" to "2", Constants.templateModel?.category?.let { it.categoryName to it.fileName })
    }
}
