package com.design.space.sublimation.ui.templates.model

import kotlinx.serialization.Serializable

/** A label's text given as a "string" element instead of the "_text" attribute. */
@Serializable
data class MultilineText(val swiftXMLParserTextKey: String? = null)
