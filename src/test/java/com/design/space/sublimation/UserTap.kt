package com.design.space.sublimation

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * Taps [view] as a user does: lays its window out, scrolls the view into sight, then touches the
 * middle of what shows of it. Fails when the view shows nothing (an image with no picture, an empty
 * card or layout, though a colour swatch may be an empty layout with a background) or can't be
 * seen (no size, hidden, more than half of it off the screen).
 */
fun tap(view: View) {
    val looper = shadowOf(Looper.getMainLooper())
    view.rootView.requestLayout()
    looper.idleFor(Duration.ofMillis(50))
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    looper.idleFor(Duration.ofMillis(50))
    val name = if (view.id == View.NO_ID) view.toString() else view.resources.getResourceEntryName(view.id)
    val shown = Rect()
    assertTrue("$name can't be seen", view.isShown && view.getGlobalVisibleRect(shown) &&
        shown.width() * 2 >= view.width && shown.height() * 2 >= view.height)
    assertTrue("$name shows nothing", if (view is ImageView) view.drawable != null
        else view !is ViewGroup || view.childCount > 0 || view.background != null && view !is CardView)
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, shown.exactCenterX(), shown.exactCenterY(), 0))
    }
    looper.idle()
}
