/*
 * Kinds an ImageModel can take; its viewType defaults to STICKER.
 */
package com.design.space.sublimation.ui.templates.model

enum class ImageType {
    BACKGROUND,
    MASKED_BACKGROUND,
    SCROLLABLE,
    STICKER;
}
