package com.design.space.sublimation.ui.Premium

import android.app.Application
import android.os.Looper
import android.widget.TextView
import com.design.space.sublimation.R
import com.design.space.sublimation.data.room.AppDatabase
import com.design.space.sublimation.helpers.Constants
import com.design.space.sublimation.helpers.PlayPurchases
import com.design.space.sublimation.stubs.PlayStore
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PremiumActivityWSubsTest {

    @Before
    fun free() {
        Constants.isPremiumUser = false
    }

    @After
    fun unpaid() {
        PlayStore.paid = false
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).close()
        AppDatabase.destroyInstance()
    }

    /** Billing answers on the main thread, after work on IO: runs the main thread until [done]. */
    private fun settle(done: () -> Boolean = { true }) {
        for (i in 1..100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (i > 3 && done()) return
            Thread.sleep(20)
        }
    }

    private fun open() = Robolectric.buildActivity(PremiumActivityWSubs::class.java).setup().get().also {
        settle { it.binding.acPremiumContinueBtn.isEnabled }
        it.binding.packagesRecycler.run { measure(0, 0); layout(0, 0, 1080, 1920) }
    }

    private fun PremiumActivityWSubs.price(row: Int) =
        binding.packagesRecycler.getChildAt(row).findViewById<TextView>(R.id.packagePriceText).text.toString()

    @Test
    fun showsThePricesOfBillingAndAnUnpaidPurchaseLeavesTheUserFree() {
        val screen = open()
        assertEquals(listOf("$5.99", "$29.99", "$59.99"), (0..2).map { screen.price(it) })

        screen.binding.packagesRecycler.getChildAt(0).performClick()
        screen.binding.acPremiumContinueBtn.performClick()
        settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("User Canceled", ShadowToast.getTextOfLatestToast())
        assertFalse(Constants.isPremiumUser)
        assertFalse(screen.isFinishing)

        screen.binding.restorePurchase.performClick()
        settle { ShadowToast.getTextOfLatestToast() != "User Canceled" }
        assertEquals(screen.getString(R.string.restore_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(Constants.isPremiumUser)
    }

    @Test
    fun aPaidPurchaseSticksThroughPrefData() {
        PlayStore.paid = true
        val screen = open()
        screen.binding.acPremiumContinueBtn.performClick()
        settle { screen.isFinishing }
        assertTrue(Constants.isPremiumUser)
        fun stored(): Boolean? {
            var premium: Boolean? = null
            thread { premium = AppDatabase.getInstance(screen).daoPref().prefDataModel?.isPremium }.join()
            return premium
        }
        settle { stored() == true }
        assertEquals(true, stored())

        // Next start: the status comes back from billing (it rewrites pref_data without waiting).
        Constants.isPremiumUser = false
        var premium: Boolean? = null
        PlayPurchases.shared.getCurrentPremiumStatus(screen) { premium = it }
        settle { premium != null }
        assertEquals(true, premium)
        settle { stored() == true }
        assertEquals(true, stored())
    }

    @Test
    fun leavesByTheFlags() {
        val screen = open()
        Constants.backBtnAvailableOnPremiumScreen = false
        screen.onBackPressed()
        assertFalse(screen.isFinishing)

        Constants.discountEnabled = true
        screen.binding.acBackPremium.performClick()
        settle()
        assertTrue(screen.supportFragmentManager.fragments.single() is DiscountOfferDialog)
        assertFalse(screen.isFinishing)

        Constants.discountEnabled = false
        screen.binding.acBackPremium.performClick()
        assertTrue(screen.isFinishing)
    }
}
