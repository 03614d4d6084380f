/*
 * Describes a font record, serialized with kotlinx, whose existence is checked against files under
 * the storage path and which can be copied into a fresh instance.
 */
package com.design.space.sublimation.data

import com.design.space.sublimation.helpers.Properties
import java.io.File
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Font(
    var path: String = "",
    var regular: String = "",
    var bold: String = "",
    var italic: String = "",
    var boldItalic: String = "",
    var isPro: Boolean = false,
    @SerialName(value = "sequenceId")
    var sequenceID: Int = -1,
    var fontFamily: String = "",
) {

    val exists: Boolean
        get() = File(Properties.storagePath, path).exists()

    /**
     * Builds a new instance on each access, so setting a var on the copy leaves this object
     * unchanged.
     */
    val newObject: Font
        get() = Font(path, regular, bold, italic, boldItalic, isPro, sequenceID, fontFamily)

}
