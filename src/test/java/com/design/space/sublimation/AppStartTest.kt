/*
 * Starts the app under Robolectric from its launcher activity, follows each screen that a screen
 * starts, and checks what the first and later runs leave in local storage. Robolectric records
 * each started activity without opening it, so `started` pops the next recorded intent and `open`
 * builds and resumes it. `settle` pumps the main looper so that work from other threads can post
 * back. `show` draws each screen to a numbered PNG. The shared database is closed after every
 * test.
 */
package com.design.space.sublimation

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.design.space.sublimation.data.room.AppDatabase
import com.design.space.sublimation.helpers.LocalStorage
import com.design.space.sublimation.helpers.Properties
import com.design.space.sublimation.ui.SplashActivity
import com.design.space.sublimation.ui.onBoarding.OnBoardingActivity
import com.design.space.sublimation.ui.onBoarding.PersonalizationActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The start command (README "Start"): starts the app as Android does, the manifest's Application
 * and then its launcher activity, follows every screen that a screen starts, prints each one and
 * writes its picture to target/screens/NN-Name.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStartTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Counts the pictures taken, so file names follow the order of the `show` calls.
     */
    private var shots = 0

    @After
    fun closeDatabase() {
        AppDatabase.getInstance(app).close()
        // Drops the held database instance after closing it, so the next test's fresh application
        // opens its own.
        AppDatabase.destroyInstance()
    }

    /** Runs the main thread while work on other threads lands on it, until [done]. */
    private fun settle(done: () -> Boolean = { false }) {
        // The loop is bounded at 100 rounds of about 20 ms each, roughly two seconds. With the
        // default `done`, which is never true, every round runs.
        for (i in 1..100) {
            shadowOf(Looper.getMainLooper()).idle()
            // `done` is only asked from round four on, so at least three idles happen even when it
            // already holds.
            if (i > 3 && done()) return
            Thread.sleep(20)
        }
    }

    /** The splash waits on its own thread; interrupting that wait forwards at once, as it allows. */
    private fun endSplashWait() = Thread.getAllStackTraces().forEach { (thread, stack) ->
        if (stack.any { it.className.startsWith(SplashActivity::class.java.name) }) thread.interrupt()
    }

    /**
     * Pops the next intent that Robolectric recorded, so each call consumes one. Returns null when
     * no activity was started.
     */
    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity {
        // Only explicit intents work here, since the activity class is read from the component.
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get().also { settle() }
    }

    /** Prints the screen and writes its picture. */
    private fun show(screen: Activity, note: String = "") {
        // For example, the third picture taken of MainActivity becomes "03-MainActivity".
        val name = "%02d-%s".format(++shots, screen.javaClass.simpleName)
        val root = screen.window.decorView
        // The size comes from the layout that `setup()` ran. A zero width or height makes
        // `createBitmap` throw.
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        val file = File("target/screens/$name.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen $name $note-> $file")
    }

    /** The launcher activity of the manifest, as the home screen starts it. */
    private fun launch(): Activity = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** Leaves the splash: the screen it forwards to. */
    private fun forward(splash: Activity): Intent {
        var next: Intent? = null
        // Each round interrupts the splash thread's wait and checks for a started screen. The loop
        // stops at the first screen found.
        settle { endSplashWait(); next = started(); next != null }
        assertTrue(splash.isFinishing)
        return next!!
    }

    @Test
    fun firstRunReachesTheMainScreenThroughOnboardingAndPersonalization() {
        val splash = launch()
        assertTrue(splash is SplashActivity)
        show(splash)

        val onboarding = open(forward(splash)) as OnBoardingActivity
        show(onboarding)
        var next: Intent? = null
        // Every click either turns the page or starts the next screen. The loop ends on the first
        // click that starts one.
        while (next == null) {
            println("  page: ${onboarding.binding.headingText.text}")
            onboarding.binding.nextFinishBtn.performClick()
            settle()
            next = started()
        }

        val personalization = open(next) as PersonalizationActivity
        // The tags fill in after the screen opens, so the test waits until the first tag view
        // exists.
        settle { personalization.binding.tagView.childCount > 0 }
        val tag = personalization.binding.tagView.getTagText(0)
        personalization.binding.tagView.getTagView(0).performClick()
        show(personalization, "(picked $tag) ")
        personalization.binding.continueBtn.performClick()

        // Continue must have started the main screen by the time the click returns.
        val main = open(started()!!) as MainActivity
        show(main)
        // If the main screen starts a further screen at once, that screen is opened and pictured
        // too.
        started()?.let { show(open(it), "(started by the main screen) ") }

        val storage = LocalStorage(app)
        assertTrue(storage.isOnBoardingDone)
        assertTrue(storage.isPersonalized())
        // With one tag picked, the stored categories are exactly that tag's text.
        assertEquals(tag, storage.getPersonalizedCategories())
        // The first run also unpacks the bundled fonts and the search tags.
        settle { storage.getBoolean("fontsExtracted") }
        assertTrue(storage.getBoolean("fontsExtracted"))
        assertTrue(File(Properties.storagePath, "tags").isDirectory)
    }

    @Test
    fun laterRunGoesStraightToTheMainScreen() {
        // A finished onboarding makes the splash forward straight to MainActivity.
        LocalStorage(app).setOnboardingDone()
        val splash = launch()
        assertEquals(MainActivity::class.java.name, forward(splash).component!!.className)
    }

    @Test
    fun aSplashLeftByRetryBeforeItsWaitEndsForwardsNoMore() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        splash.binding.retryBtnSplash.performClick()
        assertEquals(SplashActivity::class.java.name, started()!!.component!!.className)
        // The lambda is always false, so all 100 rounds run, ending the old splash's wait each
        // time. Nothing may be started by the splash that retry left.
        settle { endSplashWait(); false }
        assertNull(started())
    }

    @Test
    fun continueWithoutATagShowsItsMessageAndStays() {
        val screen = Robolectric.buildActivity(PersonalizationActivity::class.java).setup().get()
        settle { screen.binding.tagView.childCount > 0 }
        screen.binding.continueBtn.performClick()
        assertEquals("Please select some categories to Continue", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        assertNull(started())
        assertFalse(LocalStorage(app).isOnBoardingDone)
    }
}
