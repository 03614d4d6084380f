package com.design.space.sublimation.ui.templates.model

/** The label's runtime attribute with this key path, or null. */
fun Label.getAttribute(key: String): UserDefinedRuntimeAttribute? = userDefinedRuntimeAttributes.find(key)
