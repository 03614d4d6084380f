package com.design.space.sublimation.data

import com.design.space.sublimation.helpers.Properties
import java.io.File
import kotlinx.serialization.json.Json

/**
 * The catalogue of label fonts, fonts/fonts.json under Properties.storagePath (a list of Font),
 * which the bundled fonts.zip brings; the fonts it lists are downloaded one by one.
 */
object FontModel {
    private val json = Json { ignoreUnknownKeys = true }

    /** The fonts in catalogue order; only those on disk unless onlyDownloaded is false. */
    fun load(onlyDownloaded: Boolean = true): MutableList<Font> {
        val file = File(Properties.storagePath, "fonts/fonts.json")
        if (!file.exists()) return mutableListOf()
        val fonts = json.decodeFromString<MutableList<Font>>(file.readText())
        if (onlyDownloaded) fonts.retainAll { it.exists }
        return fonts
    }
}
