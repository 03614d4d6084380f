/*
 * Scaling modes; toContentMode maps template strings to these and defaults to fit.
 */
package com.design.space.sublimation.extensions

enum class ContentMode {
    SCALE_ASPECT_FIT,
    SCALE_ASPECT_FILL
}
