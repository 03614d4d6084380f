/*
 * Serializable holder of English strings; getList ignores its argument.
 */
package com.design.space.sublimation.ui.Search.model

import kotlinx.serialization.Serializable

@Serializable
data class Tag(
    val en : List<String>
) {
    fun getList(string: String) : List<String> {
        return en
    }
}
