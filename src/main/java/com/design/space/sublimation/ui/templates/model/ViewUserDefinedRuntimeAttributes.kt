package com.design.space.sublimation.ui.templates.model

import kotlinx.serialization.Serializable

@Serializable
data class ViewUserDefinedRuntimeAttributes(
    @Serializable(with = RuntimeAttributeDecoder::class)
    val userDefinedRuntimeAttribute: List<UserDefinedRuntimeAttribute> = emptyList(),
)

/** The first attribute with this key path, or null. */
internal fun ViewUserDefinedRuntimeAttributes?.find(keyPath: String): UserDefinedRuntimeAttribute? =
    this?.userDefinedRuntimeAttribute?.firstOrNull { it.keyPath == keyPath }
