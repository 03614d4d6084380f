/*
 * Checks the onboarding tag picker in PersonalizationActivity: taps toggle a tag's selection, and
 * Continue stores the chosen tag text in LocalStorage and starts MainActivity.
 */
package com.design.space.sublimation.ui.onBoarding

import android.os.Looper
import com.design.space.sublimation.MainActivity
import com.design.space.sublimation.helpers.LocalStorage
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PersonalizationTagsTest {

    /** A second tap deselects a tag; Continue stores the selected categories and opens the main screen. */
    @Test
    fun tappedTagsAreTheCategoriesStored() {
        val activity = Robolectric.buildActivity(PersonalizationActivity::class.java).setup().get()
        // Advances the clock one second so delayed work that fills the tag view has run before its
        // children are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val tags = activity.binding.tagView
        assertTrue(tags.childCount > 1)
        tags.getChildAt(0).performClick()
        tags.getChildAt(1).performClick()
        // A second tap on tag 0 deselects it, leaving only position 1 selected.
        tags.getChildAt(0).performClick()
        assertEquals(listOf(1), tags.selectedTagViewPositions)

        activity.binding.continueBtn.performClick()
        // With a single tag selected, the stored value equals that tag's text.
        assertEquals(tags.getTagText(1), LocalStorage(activity).getPersonalizedCategories())
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
