/*
 * Clip menu actions, each pairing a string resource id with an English label that localized falls
 * back to.
 */
package com.design.space.sublimation.extensions

import com.design.space.sublimation.R

enum class ClipAction(val id: Int, val text: String) {
    EDIT(R.string.edit, "Edit"),
    CHANGE_TEXT(R.string.change_text, "Change Text"),
    CHANGE_IMAGE(R.string.change_image, "Change Image"),
    DELETE(R.string.delete, "Delete"),
    DUPLICATE(R.string.duplicate, "Duplicate"),
    RESET(R.string.reset, "Reset"),
    FLIP(R.string.flip, "Flip")
}
