package com.design.space.sublimation.ui.widgets.textStyleWidget

import kotlinx.serialization.Serializable

/**
 * Same fields as TextStyleViewModel: bold and italic are 1 when on, capitalStyle is 1 for upper
 * case and -1 for lower case.
 */
@Serializable
data class TextStyleDataModel(
    var boldStyle: Int = 0,
    var italicStyle: Int = 0,
    var capitalStyle: Int = 0,
    var underlineStyle: Boolean = false
)
