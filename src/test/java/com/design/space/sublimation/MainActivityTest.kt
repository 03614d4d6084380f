/*
 * Drives MainActivity under Robolectric the way a user would: each test opens the main screen past
 * the first-launch paywall, taps bottom tabs, drawer items or dialog buttons, and checks which
 * fragment fills the container, which activity was started next, or what was stored. The helpers
 * share the lateinit main activity, so open must run before click, touch or shown. Each
 * interaction is followed by settle, because fragment swaps, dialogs and database reads are posted
 * to the main looper. restore puts back the locale, night mode, update model and the Room
 * singleton so the next test starts from the same state.
 */
package com.design.space.sublimation

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import com.design.space.sublimation.data.room.AppDatabase
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.helpers.LocalStorage
import com.design.space.sublimation.ui.Premium.PremiumActivitySubscribe
import com.design.space.sublimation.ui.background.BackgroundsFragment
import com.design.space.sublimation.ui.customDesign.CustomTemplateActivity
import com.design.space.sublimation.ui.draft.presentation.DraftsFragment
import com.design.space.sublimation.ui.homeScreen.MainContainerActivity
import com.design.space.sublimation.ui.homeScreen.MainFragment
import com.design.space.sublimation.ui.paperCut.PaperCutFragment
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import java.util.Locale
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

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * The application context: used to seed LocalStorage before launch and, through its shadow, to
     * read which activities were started.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Captured when the test class is built, before any test switches language, so restore can put
     * it back after the Arabic selection.
     */
    private val locale = Locale.getDefault()
    private lateinit var main: MainActivity

    @After
    fun restore() {
        Locale.setDefault(locale)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        // Reset to null so the next test's launch starts from the same shared state.
        Constants.updateAppModel = null
        // Closes the shared Room database and then drops the singleton, so the next test's
        // getInstance opens a fresh database rather than handing back a closed one.
        AppDatabase.getInstance(app).close()
        AppDatabase.destroyInstance()
    }

    /**
     * Five passes of idling the main looper with a 20 ms sleep between them, about 100 ms in all,
     * let work that finishes on other threads post back and run; a single idle would miss
     * callbacks posted after it returns.
     */
    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /** The main screen of a later launch (the first launch's paywall already seen). */
    private fun open() {
        // Marks the first-launch premium screen as seen so MainActivity opens its own main screen
        // rather than the paywall.
        LocalStorage(app).setFirstTimePremiumScreenShown()
        // setup drives create, start, resume and visible, so the layout and first fragment exist
        // before settle.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
    }

    /**
     * Fires the view's click listener directly, without the visibility and content checks that
     * touch applies through tap.
     */
    private fun click(id: Int) = main.findViewById<View>(id).performClick().also { settle() }

    /** Taps the view as a user does (see [tap]). */
    private fun touch(id: Int) = tap(main.findViewById(id)).also { settle() }

    /**
     * The fragment currently in the main container, or null if none; each tab replaces this one
     * fragment.
     */
    private fun shown() = main.supportFragmentManager.findFragmentById(R.id.fragment_container_view)

    /**
     * Pops the next recorded start intent, so each call consumes one and started activities must
     * be read once each, in order.
     */
    private fun started() = shadowOf(app).nextStartedActivity

    /**
     * Walks the search field, each bottom tab and the custom button, then checks that Back opens a
     * quit dialog whose Yes finishes the activity.
     */
    @Test
    fun bottomTabsShowTheirScreensAndBackAsksToQuit() {
        open()
        assertTrue(shown() is MainFragment)
        // The search field hides the bottom bar while it has focus; Cancel shows it again.
        val search = (shown() as MainFragment).binding
        // Focus alone, with no tap, is what the test expects to hide the bottom bar.
        search.searchEdit.requestFocus()
        assertEquals(View.GONE, main.findViewById<View>(R.id.bottomMenu).visibility)
        search.searchEdit.setText("cake")
        tap(search.crossIcSearch)
        assertEquals("", search.searchEdit.text.toString())
        tap(search.cancelTxt)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.bottomMenu).visibility)
        // Each tab's picture takes the tap for its button.
        touch(R.id.draftsImg)
        assertTrue(shown() is DraftsFragment)
        touch(R.id.backgroundsImg)
        assertTrue(shown() is BackgroundsFragment)
        touch(R.id.settingsImg)
        assertTrue(shown() is PaperCutFragment)
        touch(R.id.templateImg)
        assertTrue(shown() is MainFragment)
        // This button starts another activity rather than swapping a fragment, so it is checked
        // through the started intent.
        click(R.id.customBottomBtn)
        assertEquals(CustomTemplateActivity::class.java.name, started().component!!.className)

        // On the main tab Back shows a confirmation dialog instead of finishing at once.
        main.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesBtn).performClick()
        assertTrue(main.isFinishing)
    }

    /**
     * Each drawer item is reached by first opening the drawer with the menu icon, which the local
     * item helper does before every click.
     */
    @Test
    fun drawerItemsDoTheirWork() {
        open()
        fun item(id: Int) {
            click(R.id.menuIcon)
            click(id)
        }
        item(R.id.favNavBtn)
        val favourites = started()
        assertEquals(MainContainerActivity::class.java.name, favourites.component!!.className)
        assertEquals(Constants.FAVOURITE_SCREEN, favourites.getStringExtra(Constants.WHICH_SCREEN_TO_SHOW))
        item(R.id.draftsNavBtn)
        assertTrue(shown() is DraftsFragment)

        item(R.id.upgradeToProNavBtn)
        assertEquals(PremiumActivitySubscribe::class.java.name, started().component!!.className)
        item(R.id.supportNavBtn)
        // The started intent wraps the mail intent in EXTRA_INTENT, as Intent.createChooser does;
        // the wrapped intent's data is the bare mailto scheme.
        val mail = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto:", mail.dataString)
        item(R.id.rateUsNavBtn)
        // The rating dialog is recognised only by holding a ratingBar view.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.ratingBar) != null)

        item(R.id.changeLanguageNavBtn)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        assertEquals("ar", LocalStorage(app).getString(LocalStorage.islanguage))
        val restart = started()
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        // Equality means the restart intent carries exactly these two flags, so the old task is
        // cleared and MainActivity starts over in the new language.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, restart.flags)
        assertTrue(main.isFinishing)

        // main has already finished but still takes clicks, so the theme item is tried on the same
        // instance.
        item(R.id.changeThemeNavBtn)
        assertEquals(LocalStorage.darkTheme, LocalStorage(app).currentTheme)
        // The default night mode is process-wide, which is why restore sets it back to
        // follow-system.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun updateDialogShowsForANewerVersion() {
        // The version config node in Firebase Realtime Database; because the test writes to it,
        // the current value is read first so finally can put it back.
        val version = FirebaseDatabase.getInstance().getReference("config/android/version")
        var sample: Any? = null
        // One-shot read of the current value; settle gives its callback time to arrive before the
        // node is overwritten.
        version.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { sample = snapshot.value }
            override fun onCancelled(error: DatabaseError) {}
        })
        settle()
        // status and softUpdate set to true with a version string the test treats as newer than
        // the installed app, which should make launch show the optional update dialog.
        version.setValue(mapOf("status" to true, "softUpdate" to true, "version" to "9.0"))
        try {
            open()
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            dialog.findViewById<View>(R.id.updateUpdateDialog).performClick()
            // The update button opens the store page by market URI for this package and dismisses
            // the dialog.
            assertEquals("market://details?id=${app.packageName}", started().dataString)
            assertTrue(!dialog.isShowing)
        } finally {
            // Writes back what the read returned; if nothing came back, sample is still null and
            // setValue with null removes the node.
            version.setValue(sample)
        }
    }
}
