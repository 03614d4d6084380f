/*
 * Drives each premium paywall in Robolectric, from the intent the app builds to the prices, legal
 * links, package sheet and back-arrow discount offer it shows, and checks what a purchase leaves
 * behind. The paywalls table feeds the two loop tests. For each entry, open sets the Constants
 * that pick a screen, starts it and waits in settle until texts, a walk of the view tree, finds
 * the expected prices. The tests change process-wide Constants, the PlayStore flag and the
 * database singleton, so restore resets them after each test.
 */
package com.design.space.sublimation.ui.Premium

import android.app.AlarmManager
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.design.space.sublimation.R
import com.design.space.sublimation.data.room.AppDatabase
import com.design.space.sublimation.extensions.getPremiumIntent
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.helpers.PlayPurchases
import com.design.space.sublimation.helpers.Properties
import com.design.space.sublimation.stubs.PlayStore
import com.design.space.sublimation.tap
import com.design.space.sublimation.ui.SplashActivity
import com.design.space.sublimation.ui.onBoarding.OnBoardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowToast

/**
 * Runs under Robolectric, so activities, toasts, alarms and the main looper are simulated on the
 * JVM.
 */
@RunWith(RobolectricTestRunner::class)
class PaywallsTest {

    /**
     * A paywall: the premiumScreen value and A/B flag that make getPremiumIntent pick it (null: no
     * screen starts it), its buy button, the stand-in's prices (and features) it shows, those of its
     * "view more packages" sheet, and the discount sheet its back arrow opens with the offer it shows.
     */
    private class Paywall(
        val premiumScreen: String?, val ab: Boolean, val screen: Class<out AppCompatActivity>, val buy: Int,
        val shows: List<String>, val more: List<String> = listOf(),
        val discount: Class<out DialogFragment>? = null, val offer: String = ""
    )

    /**
     * Both "subscribe" entries differ only in the A/B flag: the AB screen lists $24.99 a year
     * against $29.99. The "packages" entry lists its packages on the screen itself, so its more
     * list stays empty and containsAll on it always passes. The last entry is started directly by
     * class and has no discount sheet, so closing it must finish at once.
     */
    private val paywalls = listOf(
        Paywall("subscribe", false, PremiumActivitySubscribe::class.java, R.id.ac_premium_continue_btn,
            listOf("Try 3 days free, then $29.99/Year", "Day 3"), listOf("$5.99", "$29.99", "$49.99", "Then $29.99 / Year After Trial"),
            DiscountOfferDialog::class.java, "Only $14.99 / Year"),
        Paywall("subscribe", true, PremiumActivitySubscribeAB::class.java, R.id.ac_premium_continue_btn,
            listOf("Try 3 days free, then $24.99/Year", "Day 3"), listOf("$4.99", "$24.99", "$39.99", "Then $24.99 / Year After Trial"),
            DiscountOfferDialogAB::class.java, "Only $12.99 / Year"),
        Paywall("packages", false, PremiumActivityWSubs::class.java, R.id.ac_premium_continue_btn,
            listOf("$5.99", "$29.99", "$59.99", "Then $29.99 / Year After Trial"),
            discount = DiscountOfferDialog::class.java, offer = "Only $14.99 / Year"),
        Paywall(null, false, PremiumActivity::class.java, R.id.buyPremiumBtnReal, listOf("$49.99 / Lifetime"))
    )

    /**
     * Each test sets global flags, so they are put back to one fixed state. Without this, a test
     * that leaves premium or a locked paywall set would change the results of the next.
     */
    @After
    fun restore() {
        PlayStore.paid = false
        Constants.isPremiumUser = false
        Constants.premiumScreen = "subscribe"
        Constants.launchPremiumABScreens = false
        Constants.discountEnabled = true
        Constants.paywallLocked = false
        Constants.scheduleNotificationOnFreeTrial = true
        /**
         * The country goes back to the JVM's default locale.
         */
        Properties.userCountry = java.util.Locale.getDefault().country
        /**
         * Closing and destroying the cached Room instance makes the next getInstance open a new
         * one, as the restart in the last test also needs.
         */
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).close()
        AppDatabase.destroyInstance()
    }

    /** Billing answers on the main thread, after work on IO: runs the main thread until [done]. */
    private fun settle(done: () -> Boolean = { true }) {
        // At most 200 rounds of about 20 ms give background work roughly four seconds. Because
        // done is only checked from round 4, at least four idles always run, and with the default
        // done settle is just those four idles.
        for (i in 1..200) {
            // This runs everything queued on the main looper, including callbacks posted back from
            // IO threads.
            shadowOf(Looper.getMainLooper()).idle()
            if (i > 3 && done()) return
            // Sleeping gives background threads real time to post their results before the next
            // idle.
            Thread.sleep(20)
        }
    }

    /** The texts [view] shows, its lists laid out in full. */
    private fun texts(view: View): List<String> = when {
        // A hidden view adds nothing, and neither do its children, so a price in an invisible
        // layout never counts as shown.
        view.visibility != View.VISIBLE -> listOf()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> {
            // A RecyclerView creates its rows only on layout, so it is measured and laid out at
            // 1080 by 1920 before its children are read. Otherwise it may yield no rows.
            if (view is RecyclerView) view.run { measure(0, 0); layout(0, 0, 1080, 1920) }
            (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        }
        else -> listOf()
    }

    /** Starts [paywall] as the app does, and waits for the prices of billing. */
    private fun open(paywall: Paywall): AppCompatActivity {
        // The directly started entry gets an empty premiumScreen, and getPremiumIntent is not used
        // for it.
        Constants.premiumScreen = paywall.premiumScreen ?: ""
        Constants.launchPremiumABScreens = paywall.ab
        val app = RuntimeEnvironment.getApplication()
        // getPremiumIntent reads the two Constants just set; the assertion below fails if it
        // picked a different screen class.
        val intent = if (paywall.premiumScreen == null) Intent(app, paywall.screen) else app.getPremiumIntent()
        assertEquals(paywall.screen.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(paywall.screen, intent).setup().get()
        // Prices arrive from billing asynchronously, so the test waits for them. The assertion
        // then uses the class name as its message, so a failure names the paywall.
        settle { texts(screen.window.decorView).containsAll(paywall.shows) }
        assertTrue(paywall.screen.simpleName, texts(screen.window.decorView).containsAll(paywall.shows))
        return screen
    }

    /**
     * single() throws unless exactly one fragment is attached, the open sheet.
     */
    private fun AppCompatActivity.sheet() = supportFragmentManager.fragments.single() as DialogFragment

    @Test
    fun everyPaywallShowsThePricesOfBillingAndAPurchaseLeavesTheUserUnpaid() {
        for (paywall in paywalls) {
            // Clearing toasts stops the previous paywall's toast from satisfying the wait below.
            ShadowToast.reset()
            val screen = open(paywall)
            // With PlayStore.paid false, the purchase ends in a "User Canceled" toast, and the
            // user stays unpaid on an open screen.
            screen.findViewById<View>(paywall.buy).performClick()
            settle { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("User Canceled", ShadowToast.getTextOfLatestToast())
            assertFalse(Constants.isPremiumUser || screen.isFinishing)
            // Only the links this screen has are clicked. nextStartedActivity consumes each
            // ACTION_VIEW intent, so the second check reads its own.
            for (link in listOf(R.id.termsConditionsTxt, R.id.privacyPolicyTxt)) screen.findViewById<View?>(link)?.run {
                performClick()
                assertEquals(Intent.ACTION_VIEW, shadowOf(screen).nextStartedActivity.action)
            }

            // Screens without a restore view skip this block. The wait looks for a toast other
            // than the one left by the purchase above.
            screen.findViewById<View?>(R.id.restorePurchase)?.let(::tap)?.also {
                settle { ShadowToast.getTextOfLatestToast() != "User Canceled" }
                assertEquals(screen.getString(R.string.restore_failed), ShadowToast.getTextOfLatestToast())
            }
            // The sheet first has to attach as a fragment, and only then can the wait for its
            // billing prices read its view.
            screen.findViewById<View?>(R.id.view_more_packages)?.let(::tap)?.also {
                settle { screen.supportFragmentManager.fragments.isNotEmpty() }
                settle { texts(screen.sheet().requireView()).containsAll(paywall.more) }
                assertTrue(texts(screen.sheet().requireView()).containsAll(paywall.more))
            }
            assertFalse(Constants.isPremiumUser)
        }
    }

    @Test
    fun everyPaywallLeavesByTheFlags() {
        for (paywall in paywalls) {
            // A locked paywall hides the back arrow of the subscribe screens.
            if (paywall.premiumScreen == "subscribe") {
                Constants.paywallLocked = true
                assertEquals(View.INVISIBLE, open(paywall).findViewById<View>(R.id.ac_back_premium).visibility)
                Constants.paywallLocked = false
            }
            ShadowToast.reset()
            val screen = open(paywall)
            screen.onBackPressed() // backBtnAvailableOnPremiumScreen is off
            assertFalse(screen.isFinishing)
            // Screens without ac_back_premium are closed through ic_close_btn.
            val close = screen.findViewById<View?>(R.id.ac_back_premium) ?: screen.findViewById(R.id.ic_close_btn)
            close.performClick()
            // On entries with a discount sheet, the close click opens the offer instead of
            // finishing. Its Continue runs the same canceled purchase and leaves the screen open;
            // only the miss-offer button then finishes it.
            paywall.discount?.let {
                settle { screen.supportFragmentManager.fragments.isNotEmpty() }
                val offer = screen.sheet()
                assertEquals(it, offer.javaClass)
                settle { texts(offer.requireView()).contains(paywall.offer) }
                assertTrue(texts(offer.requireView()).contains(paywall.offer))
                offer.requireView().findViewById<View>(R.id.continueBtn).performClick()
                settle { ShadowToast.getTextOfLatestToast() != null }
                assertFalse(Constants.isPremiumUser || screen.isFinishing)
                offer.requireView().findViewById<View>(R.id.missOfferTxtBtn).performClick()
            }
            // For the entry without a discount, the close click alone must have finished the
            // screen.
            assertTrue(screen.isFinishing)
        }
    }

    @Test
    fun aPaidPurchaseSticksAcrossARestartThroughPrefData() {
        // This time the purchase succeeds, and exact alarms are allowed so the trial reminder can
        // be scheduled.
        PlayStore.paid = true
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val screen = open(paywalls[0])
        screen.findViewById<View>(R.id.ac_premium_continue_btn).performClick()
        settle { screen.isFinishing }
        assertTrue(Constants.isPremiumUser && screen.isFinishing)
        // Exactly one subscription purchase exists, and it has been acknowledged.
        assertTrue(PlayStore.purchases("subs").single().isAcknowledged)
        // the trial reminder, 48 hours on
        val reminder = shadowOf(screen.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        // Trigger time minus now, divided by 3,600,000 ms an hour, must be 48 within 0.02 hours,
        // about 72 seconds.
        assertEquals(48.0, (reminder.triggerAtMs - System.currentTimeMillis()) / 3600_000.0, 0.02)

        // Restart: memory and the database instance are gone; offline, pref_data alone tells.
        Constants.isPremiumUser = false
        AppDatabase.getInstance(screen).close()
        AppDatabase.destroyInstance()
        val app = RuntimeEnvironment.getApplication()
        // A null active network puts the app offline before the splash starts.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Both the premium flag and the splash's next activity come in asynchronously, so the wait
        // covers both.
        settle { Constants.isPremiumUser && shadowOf(splash).peekNextStartedActivity() != null }
        assertTrue(Constants.isPremiumUser)
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)

        // Online, billing's current status agrees.
        var premium: Boolean? = null
        // premium stays null until the callback answers, which is what the wait checks.
        PlayPurchases.shared.getCurrentPremiumStatus(app) { premium = it }
        settle { premium != null }
        assertEquals(true, premium)
    }
}
