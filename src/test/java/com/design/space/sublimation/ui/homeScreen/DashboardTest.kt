/*
 * Tests the screens MainActivity's drawer and MainContainerActivity show: favourites, the home
 * dashboard and settings. Favourites come from LocalStorage booleans keyed by template name, set
 * before MainContainerActivity is built with the favourites screen extra. drawer builds
 * MainActivity, clicks a nav item and returns the fragment in the shared container, keeping the
 * controller so restore can tear it down. Background work is awaited by idling the main looper
 * with short sleeps, and started intents are consumed one by one from the application shadow.
 * restore closes the Room database and clears Constants.templateModel so each test starts afresh.
 */
package com.design.space.sublimation.ui.homeScreen

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.design.space.sublimation.MainActivity
import com.design.space.sublimation.R
import com.design.space.sublimation.data.room.AppDatabase
import com.design.space.sublimation.helpers.AWSClient
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.helpers.LocalStorage
import com.design.space.sublimation.tap
import com.design.space.sublimation.ui.Premium.PremiumActivitySubscribe
import com.design.space.sublimation.ui.editing.EditingActivity
import com.design.space.sublimation.ui.favourites.FavouritesFragment
import com.design.space.sublimation.ui.settings.SettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The dashboard screens the drawer reaches: favourites, the home dashboard and settings. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    /**
     * The Robolectric application of the current test, used for storage, shadows and intents.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set only by drawer; stays null in tests that open favourites alone.
     */
    private var screen: ActivityController<MainActivity>? = null

    @After
    fun restore() {
        screen?.pause()?.stop()?.destroy() // AppCompat would recreate it on a later test's theme change
        Constants.templateModel = null
        AppDatabase.getInstance(app).close()
        // Closing and then destroying the instance lets the next test's getInstance start from a
        // new database.
        AppDatabase.destroyInstance()
    }

    /**
     * Ten rounds of idling with a 30 ms sleep, about 300 ms, give work on other threads time to
     * post back.
     */
    private fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(30) }

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Each round is a full settle, so a check is retried roughly every 300 ms until 10 seconds
        // pass.
        while (!check() && System.currentTimeMillis() < end) settle()
        assertTrue(check())
    }

    /**
     * nextStartedActivity removes the intent it returns, so each call yields the next activity
     * started, not the same one again.
     */
    private fun started() = shadowOf(app).nextStartedActivity

    /** Draws frames, as the screen would, so the drawer's slide runs to its end. */
    private fun frames() = repeat(20) {
        // 20 steps of 50 ms advance the clock by one second, drawing the window into a 320x470
        // bitmap each step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        screen!!.get().window.decorView.draw(Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)))
    }

    /** MainActivity with drawer item [id] clicked; returns what its container then shows. */
    private fun drawer(id: Int): Fragment {
        // Records the first-time premium screen as already shown before MainActivity is built.
        LocalStorage(app).setFirstTimePremiumScreenShown()
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        screen!!.get().findViewById<View>(id).performClick()
        settle()
        // The !! fails if the clicked item left the container empty.
        return screen!!.get().supportFragmentManager.findFragmentById(R.id.fragment_container_view)!!
    }

    /** The favourites screen as the drawer's item starts it, with templates [hearts] hearted. */
    private fun favourites(vararg hearts: String): FavouritesFragment {
        hearts.forEach { LocalStorage(app).putBoolean(it, true) }
        // The favourites screen loads thumbnails through this client, so it is set up first.
        AWSClient.shared.initClient(app) // as the main screen did before
        val intent = Intent(app, MainContainerActivity::class.java)
            .putExtra(Constants.WHICH_SCREEN_TO_SHOW, Constants.FAVOURITE_SCREEN)
        val activity = Robolectric.buildActivity(MainContainerActivity::class.java, intent).setup().get()
        settle()
        return activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as FavouritesFragment
    }

    private fun FavouritesFragment.item(pos: Int): View {
        val list: RecyclerView = binding.favouritesRecycler
        // The list is measured and laid out at 1080x1920 by hand so the requested row is bound.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    @Test
    fun heartedTemplatesAreListedAndTheirHeartRemovesThem() {
        val fav = favourites("Birthday0", "Thanksgiving1")
        assertEquals(2, fav.binding.favouritesRecycler.adapter!!.itemCount)
        assertEquals(View.GONE, fav.binding.noFavFoundText.visibility)
        val thumb = fav.item(1).findViewById<ImageView>(R.id.thumbImage)
        // Waits for the second favourite's thumbnail to finish loading.
        waitFor { thumb.drawable is BitmapDrawable }
        // After the first heart is removed the remaining favourite shifts to position 0, so
        // clicking position 0 twice clears both.
        repeat(2) { fav.item(0).findViewById<View>(R.id.ic_fav_temp).performClick(); settle() }
        assertEquals(0, fav.binding.favouritesRecycler.adapter!!.itemCount)
        assertTrue(!LocalStorage(app).getBoolean("Birthday0") && !LocalStorage(app).getBoolean("Thanksgiving1"))
        assertEquals(View.VISIBLE, fav.binding.noFavFoundText.visibility)
    }

    @Test
    fun withNoHeartsTheEmptyMessageShows() {
        assertEquals(View.VISIBLE, favourites().binding.noFavFoundText.visibility)
    }

    @Test
    fun aFreeFavouriteOpensTheEditorAndAPremiumOneThePaywall() {
        // In this test "Birthday0" opens the editor with category fileName "1", while "Birthday3"
        // opens the paywall.
        val fav = favourites("Birthday0", "Birthday3")
        fav.item(0).performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(EditingActivity::class.java.name, started().component!!.className)
        assertEquals("1", Constants.templateModel?.category?.fileName)
        fav.item(1).performClick()
        settle()
        assertEquals(PremiumActivitySubscribe::class.java.name, started().component!!.className)
    }

    @Test
    fun theDrawersHomeItemShowsTheDashboardWhoseButtonsOpenTheirScreens() {
        val home = drawer(R.id.homeNavBtn) as HomeFragment
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing }) // the first visit's progress bar
        assertEquals(listOf("birthday", "kitchen", "floral", "animals"), home.binding.tagContainer.tags)
        with(home.binding) {
            // Each dashboard button must start MainContainerActivity with its own
            // WHICH_SCREEN_TO_SHOW value; started() consumes each intent, so every round reads the
            // intent of its own tap.
            mapOf(
                readyMadeThumbnailsBtn to Constants.MAIN_SCREEN, customLayoutBtn to Constants.CUSTOM_SCREEN,
                draftsLayoutBtn to Constants.DRAFTS_SCREEN, coverMakerLayBtn to Constants.COVER_MAKER,
                youtubeStoriesLayBtn to Constants.YOUTUBE_STORIES, youtubePostLayBtn to Constants.YOUTUBE_POSTS
            ).forEach { (button, which) ->
                tap(button)
                val next = started()
                assertEquals(MainContainerActivity::class.java.name, next.component!!.className)
                assertEquals(which, next.getStringExtra(Constants.WHICH_SCREEN_TO_SHOW))
            }
            tap(icPremiumBtn)
            assertEquals(PremiumActivitySubscribe::class.java.name, started().component!!.className)

            val drawer = screen!!.get().findViewById<DrawerLayout>(R.id.drawer_layout)
            // The drawer opens on the first press and closes on the second; frames runs the slide
            // so isDrawerOpen reflects its end state.
            tap(menuIcon); frames()
            assertTrue(drawer.isDrawerOpen(Gravity.LEFT))
            menuIcon.performClick(); frames()
            assertTrue(!drawer.isDrawerOpen(Gravity.LEFT))

            tagContainer.getTagView(0).performClick(); settle() // a tag search that finds nothing returns home
            // The clicked tag's text is put into the search box.
            assertEquals("birthday", searchEdit.text.toString())
            assertEquals(View.VISIBLE, mainLayoutHome.visibility)
        }
    }

    @Test
    fun theDrawersSettingsItemShowsSettingsWhoseItemsDoTheirWork() {
        val settings = drawer(R.id.settingsNavBtn) as SettingsFragment
        // Clicks a settings item and settles, so its started activity or dialog is in place before
        // the check.
        fun click(id: Int) = settings.requireView().findViewById<View>(id).performClick().also { settle() }
        click(R.id.upgradeToProNavBtn)
        assertEquals(PremiumActivitySubscribe::class.java.name, started().component!!.className)
        click(R.id.supportNavBtn)
        // The started intent carries the mail intent as its EXTRA_INTENT extra, and that inner
        // intent's data is the bare mailto: scheme.
        assertEquals("mailto:", started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString)
        click(R.id.rateUsNavBtn)
        // Rate us shows a dialog containing a rating bar.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.ratingBar) != null)
    }
}
