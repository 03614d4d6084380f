/*
 * Drives MainContainerActivity under Robolectric, one instance per screen extra. It checks which
 * fragment and heading each extra shows and which activity a tap on a grid item starts. The open
 * helper builds the activity with the extra, initialises the shared AWS client against it and
 * drains the main looper. waitFor and tap then poll the looper until the list, which loads
 * asynchronously, reaches the expected size. Tests write the globals Constants.isPremiumUser and
 * Constants.templateModel and use the app database, so tearDown resets these after every test.
 */
package com.design.space.sublimation.ui.homeScreen

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.design.space.sublimation.R
import com.design.space.sublimation.data.room.AppDatabase
import com.design.space.sublimation.helpers.AWSClient
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.helpers.MyApplication
import com.design.space.sublimation.tap
import com.design.space.sublimation.ui.Premium.PremiumActivitySubscribe
import com.design.space.sublimation.ui.coverMaker.presentation.CoverSizeFragment
import com.design.space.sublimation.ui.customDesign.CustomTemplateFragment
import com.design.space.sublimation.ui.draft.model.DraftModel
import com.design.space.sublimation.ui.draft.presentation.DraftsFragment
import com.design.space.sublimation.ui.editing.EditingActivity
import com.design.space.sublimation.ui.favourites.FavouritesFragment
import com.design.space.sublimation.ui.stickerView.CGRect
import com.design.space.sublimation.ui.stickerView.CGSize
import com.design.space.sublimation.ui.templates.model.CategoryTemplatedModel
import com.design.space.sublimation.ui.templates.model.LabelModel
import com.design.space.sublimation.ui.youtubePosts.presentation.YoutubePostsFragment
import com.design.space.sublimation.ui.youtubeStories.presentation.YoutubeStoriesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The screens HomeFragment's buttons open: MainContainerActivity with Constants.WHICH_SCREEN_TO_SHOW. */
@RunWith(RobolectricTestRunner::class)
class MainContainerScreensTest {

    /**
     * Application context used to build the screen intents and to reach the database that tearDown
     * closes.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * JUnit runs this after every test, failed ones included, so a test that sets premium cannot
     * leave it set for the next.
     */
    @After
    fun tearDown() {
        Constants.isPremiumUser = false
        Constants.templateModel = null
        AppDatabase.getInstance(app).close()
        AppDatabase.destroyInstance()
    }

    /**
     * setup() drives the activity through create, start and resume with the WHICH_SCREEN_TO_SHOW
     * extra. The looper is then idled so posted work, such as the fragment transaction, has run
     * before callers read views.
     */
    private fun open(screen: String) = Robolectric.buildActivity(
        MainContainerActivity::class.java,
        Intent(app, MainContainerActivity::class.java).putExtra(Constants.WHICH_SCREEN_TO_SHOW, screen)
    ).setup().get().also { AWSClient.shared.initClient(it); idle() }

    /**
     * Runs the tasks due on the main looper now; posted work does not run until this is called.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls [check] for up to ten seconds, idling the looper and sleeping 20 ms between tries so
     * results posted from background threads can arrive; the final assertTrue fails the test if
     * the condition never held.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            idle(); Thread.sleep(20)
        }
        assertTrue(check())
    }

    /** Taps item [pos] of the screen's grid once it lists [count] items; returns the activity it starts. */
    private fun tap(host: MainContainerActivity, count: Int, pos: Int): String? {
        val list = host.findViewById<RecyclerView>(R.id.recycler)
        // Waits for the exact count rather than a non-null adapter, so with count 2 and pos 1 the
        // second item is tapped only after both items have loaded.
        waitFor { list.adapter?.itemCount == count }
        // RecyclerView binds no holders until measured and laid out, and
        // findViewHolderForAdapterPosition would return null without this.
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        // The start may follow asynchronous work, so the test waits for it; nextStartedActivity
        // then removes it from the queue, leaving the queue empty for the next tap.
        waitFor { shadowOf(host).peekNextStartedActivity() != null }
        return shadowOf(host).nextStartedActivity.component?.className
    }

    @Test
    fun eachExtraHostsItsFragmentUnderItsTitle() {
        // Each screen extra maps to the fragment class expected in fragment_container_view and the
        // string expected as heading; for example, DRAFTS_SCREEN should show DraftsFragment under
        // R.string.drafts.
        mapOf(
            Constants.MAIN_SCREEN to (MainFragment::class.java to R.string.yt_templates),
            Constants.CUSTOM_SCREEN to (CustomTemplateFragment::class.java to R.string.custom),
            Constants.DRAFTS_SCREEN to (DraftsFragment::class.java to R.string.drafts),
            Constants.FAVOURITE_SCREEN to (FavouritesFragment::class.java to R.string.favourites),
            Constants.COVER_MAKER to (CoverSizeFragment::class.java to R.string.choose_your_size),
            Constants.YOUTUBE_POSTS to (YoutubePostsFragment::class.java to R.string.instagram_posts),
            Constants.YOUTUBE_STORIES to (YoutubeStoriesFragment::class.java to R.string.instagram_stories),
        ).forEach { (screen, expected) ->
            val host = open(screen)
            val shown = host.supportFragmentManager.findFragmentById(R.id.fragment_container_view)
            // The screen key is the assertion message, so a failure names the extra that showed
            // the wrong fragment.
            assertEquals(screen, expected.first, shown?.javaClass)
            assertEquals(app.getString(expected.second), host.findViewById<TextView>(R.id.headingTitle).text.toString())
            // The heading's premium button shows above the screen's list and opens the paywall.
            tap(host.findViewById(R.id.icPremiumBtn))
            // Taking the intent off the queue here means each pass checks only what its own
            // premium button started.
            assertEquals(screen, PremiumActivitySubscribe::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun aPostOpensItsTemplateInTheEditor() {
        // The posts screen lists two items here, and tapping position 0 must start the editor.
        assertEquals(EditingActivity::class.java.name, tap(open(Constants.YOUTUBE_POSTS), 2, 0))
        // The tap stores the chosen template globally before the editor starts: adapter position 0
        // becomes file "1" of YouTubePosts.
        assertEquals(CategoryTemplatedModel("YouTubePosts", "1"), Constants.templateModel!!.category)
    }

    @Test
    fun pastTheFirstStoryAnUnpaidUserGetsThePaywall() {
        // Position 1 is the second story, which for an unpaid user starts the paywall instead of
        // the editor.
        assertEquals(PremiumActivitySubscribe::class.java.name, tap(open(Constants.YOUTUBE_STORIES), 2, 1))
        // The flag is set before a new screen is opened, so the same tap on position 1 now reaches
        // EditingActivity.
        Constants.isPremiumUser = true
        assertEquals(EditingActivity::class.java.name, tap(open(Constants.YOUTUBE_STORIES), 2, 1))
        // Adapter position 1 gives file "2", one above the position.
        assertEquals(CategoryTemplatedModel("YouTubeStories", "2"), Constants.templateModel!!.category)
    }

    @Test
    fun editingADraftReopensItsStickersInTheEditor() {
        // What EditingActivity.saveDraft stores: the template's category and size and its stickers.
        val id = MyApplication.instance.appModel.addDraft(DraftModel().apply {
            image = "a.png"
            category = CategoryTemplatedModel("Birthday", "1")
            size = CGSize(1000.0, 500.0)
            stickers.add(LabelModel().apply { this.id = "label"; text = "Draft"; rect = CGRect(10.0, 10.0, 200.0, 60.0) })
        })
        val host = open(Constants.DRAFTS_SCREEN)
        val list = host.findViewById<RecyclerView>(R.id.recycler)
        // The drafts screen must list exactly the one draft added above.
        waitFor { list.adapter?.itemCount == 1 }
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        // Tapping a draft opens a dialog; its editBtn, not the item itself, starts the editor.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.editBtn).performClick()
        idle()
        val started = shadowOf(host).nextStartedActivity
        assertEquals(EditingActivity::class.java.name, started.component?.className)
        val template = Constants.templateModel!!
        // The id addDraft returned, as an Int, must arrive in the template model as draftId,
        // together with the stored size.
        assertEquals(id.toInt(), template.draftId)
        assertEquals(CGSize(1000.0, 500.0), template.size)
        // Builds the editor from the very intent the drafts screen started, as the app would
        // launch it.
        val editor = Robolectric.buildActivity(EditingActivity::class.java, started).setup().get()
        idle()
        // The canvas must hold only the stored label, identified by its id "label".
        assertEquals(listOf("label"), editor.binding.stickerView.stickers.map { it.id })
        // Finishes the editor so it does not stay alive past the test.
        editor.finish()
    }
}
