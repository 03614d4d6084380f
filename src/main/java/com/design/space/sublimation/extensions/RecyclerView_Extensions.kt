/*
 * Removes every decoration at index 0, because indices shift after each removal.
 */
package com.design.space.sublimation.extensions

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.removeItemDecorations() {
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
}
