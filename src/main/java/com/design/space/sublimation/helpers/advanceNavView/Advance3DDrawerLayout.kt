package com.design.space.sublimation.helpers.advanceNavView

import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout

/**
 * A DrawerLayout whose content view, while a drawer opens, shrinks towards the drawer's side,
 * moves beside the drawer, rounds its corners and rises; the settings are kept per drawer gravity
 * and reached in full when the drawer is fully open.
 */
class Advance3DDrawerLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DrawerLayout(context, attrs, defStyleAttr) {

    private class Setting(var scale: Float = 1f, var radius: Float = 0f, var elevation: Float = 0f)

    private val settings = mutableMapOf<Int, Setting>()
    private var cornerRadius = 0f

    init {
        addDrawerListener(object : SimpleDrawerListener() {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                updateContent(drawerView, slideOffset)
            }
        })
    }

    /**
     * percentage is the content's scale with the drawer open, e.g. 0.9f.
     */
    fun setViewScale(gravity: Int, percentage: Float) {
        setting(gravity).scale = percentage
        // The scaled content shows the layout's background, not a scrim.
        setScrimColor(Color.TRANSPARENT)
    }

    fun setRadius(gravity: Int, radius: Float) {
        setting(gravity).radius = radius
    }

    fun setViewElevation(gravity: Int, elevation: Float) {
        setting(gravity).elevation = elevation
    }

    private fun setting(gravity: Int) =
        settings.getOrPut(GravityCompat.getAbsoluteGravity(gravity, layoutDirection)) { Setting() }

    private fun updateContent(drawerView: View, offset: Float) {
        val gravity = GravityCompat.getAbsoluteGravity(
            (drawerView.layoutParams as LayoutParams).gravity, layoutDirection
        ) and Gravity.HORIZONTAL_GRAVITY_MASK
        val setting = settings[gravity] ?: return
        val content = children.firstOrNull {
            (it.layoutParams as LayoutParams).gravity == Gravity.NO_GRAVITY
        } ?: return
        val fromLeft = gravity == Gravity.LEFT
        val scale = 1 - (1 - setting.scale) * offset
        content.pivotX = if (fromLeft) 0f else content.width.toFloat()
        content.pivotY = content.height / 2f
        content.scaleX = scale
        content.scaleY = scale
        content.translationX = drawerView.width * offset * if (fromLeft) 1 else -1
        content.elevation = setting.elevation * offset
        cornerRadius = setting.radius * offset
        if (content.outlineProvider !== roundedOutline) content.outlineProvider = roundedOutline
        content.clipToOutline = cornerRadius > 0
        content.invalidateOutline()
    }

    private val roundedOutline = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
        }
    }
}
