/*
 * Sends the reminder broadcast straight to the Notification receiver with the title and text
 * extras the paywall uses, then checks that one notification was posted on the "channelID" channel
 * with those texts. The main looper is idled first, since Robolectric runs the receiver on it.
 */
package com.design.space.sublimation.helpers

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.design.space.sublimation.helpers.notifications.Notification
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationTest {

    /** The trial reminder broadcast, as the paywall schedules it, posts its notification. */
    @Test
    fun reminderBroadcastPostsNotification() {
        val context = RuntimeEnvironment.getApplication()
        context.sendBroadcast(Intent(context, Notification::class.java).apply {
            putExtra("titleExtra", "Reminder")
            putExtra("textExtra", "Trial ends soon")
        })
        shadowOf(Looper.getMainLooper()).idle()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single fails the test if no notification or more than one was posted.
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("channelID", posted.channelId)
        assertEquals("Reminder", shadowOf(posted).contentTitle)
        assertEquals("Trial ends soon", shadowOf(posted).contentText)
    }
}
