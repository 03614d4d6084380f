/*
 * Converts template values into Android ones: a Color to a packed ARGB int, alignment and
 * content-mode strings to their codes, and a ClipAction to its on-screen label.
 */
package com.design.space.sublimation.extensions

import android.content.Context
import com.design.space.sublimation.ui.templates.model.Color

fun Color.toSystemColor(): Int {
    // Each channel is scaled by 255 and truncated, so 0.5 becomes 127.
    return  android.graphics.Color.argb(
        (this.alpha.toFloat() * 255f).toInt(),
        (this.red.toFloat() * 255f).toInt(),
        (this.green.toFloat() * 255f).toInt(),
        (this.blue.toFloat() * 255f).toInt()
    )
}

/**
 * "center" maps to 1 and "right" to 2; anything else, including "left", maps to 0.
 */
fun String.toLayoutAlignment(): Int =
    when (this) {
        "center" -> 1
        "right" -> 2
        else -> {
            0
        }
    }

fun String.toContentMode(): ContentMode =
    when (this) {
        "scaleAspectFill" ->  ContentMode.SCALE_ASPECT_FILL
        else ->  ContentMode.SCALE_ASPECT_FIT
    }



fun ClipAction.localized(context: Context): String {
    return try {
        // If the resource lookup throws, the enum's English text is used instead.
        context.resources.getString(this.id)
    } catch (ignored: Exception) {
        this.text
    }
}
